package util;

import android.view.View;

/**
 * Visibility helpers: setVisible shows the view or removes it from the layout.
 */
public final class ViewVisibilityUtils {

    private ViewVisibilityUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void show(View view) {
        setVisible(view, true);
    }

    public static void hide(View view) {
        setVisible(view, false);
    }
}
