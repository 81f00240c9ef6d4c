package utils;

import android.view.View;

/**
 * Visibility helpers for views; a null view is ignored.
 */
public final class ViewUtils {
    private ViewUtils() {
    }

    public static void show(View view) {
        visible(view);
    }

    public static void hide(View view) {
        gone(view);
    }

    public static void visible(View view) {
        if (view != null) {
            view.setVisibility(View.VISIBLE);
        }
    }

    public static void invisible(View view) {
        if (view != null) {
            view.setVisibility(View.INVISIBLE);
        }
    }

    public static void gone(View view) {
        if (view != null) {
            view.setVisibility(View.GONE);
        }
    }

    // Shows the view when visible is true, otherwise removes it from the layout.
    public static void setVisible(View view, boolean visible) {
        if (visible) {
            visible(view);
        } else {
            gone(view);
        }
    }
}
