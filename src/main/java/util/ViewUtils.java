package util;

import android.view.View;

/**
 * Shows and hides views; hide removes the view from the layout (GONE).
 */
public final class ViewUtils {

    private ViewUtils() {
    }

    public static void show(View view) {
        view.setVisibility(View.VISIBLE);
    }

    public static void hide(View view) {
        view.setVisibility(View.GONE);
    }
}
