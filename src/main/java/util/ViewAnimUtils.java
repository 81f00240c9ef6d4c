package util;

import android.view.View;

/**
 * Animated visibility changes for the search toolbar: fades and a collapse, each ending in the
 * target visibility.
 */
public final class ViewAnimUtils {

    private static final long DURATION_MS = 200L;

    private ViewAnimUtils() {
    }

    public static void setVisible(View view, boolean visible) {
        view.setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    public static void fadeIn(View view) {
        view.animate().cancel();
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate().alpha(1f).setDuration(DURATION_MS).setListener(null);
    }

    public static void fadeOut(View view) {
        view.animate().cancel();
        view.animate().alpha(0f).setDuration(DURATION_MS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setAlpha(1f);
        });
    }

    /** Shrinks the view horizontally to nothing, then removes it from the layout. */
    public static void collapse(View view) {
        view.animate().cancel();
        view.setPivotX(view.getWidth());
        view.animate().scaleX(0f).setDuration(DURATION_MS).withEndAction(() -> {
            view.setVisibility(View.GONE);
            view.setScaleX(1f);
        });
    }
}
