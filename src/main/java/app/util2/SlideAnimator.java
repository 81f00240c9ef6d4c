/*
 * Slides views vertically by animating translationY: slideIn moves a view from minus startY to
 * zero, and slideOut moves it from its current offset to minus endY. A duration of 0 means the 300
 * ms default. A shared instance is created lazily through Companion.getInstance, though the public
 * constructor still allows other instances.
 */
package app.util2;

import android.animation.ObjectAnimator;
import android.view.View;

import kotlin.Unit;

public final class SlideAnimator {

    public static final Companion Companion = new Companion();
    private static SlideAnimator instance;
    private final long defaultDuration = 300;

    public SlideAnimator() {
    }

    public final void slideIn(View view, long duration, float startY) {
        if (view == null) return;
        // Already fully shown
        if (view.getTranslationY() == 0) return;

        // The animation always starts at minus startY rather than at the current offset, so a view
        // caught partway jumps before it moves.
        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                -startY,
                0f
        );
        animator.setDuration(duration != 0L ? duration : defaultDuration);
        animator.start();
    }

    public final void slideOut(View view, long duration, float endY) {
        if (view == null) return;
        // Already fully hidden
        if (view.getTranslationY() == -endY) return;

        ObjectAnimator animator = ObjectAnimator.ofFloat(
                view,
                "translationY",
                view.getTranslationY(),
                -endY
        );
        animator.setDuration(duration != 0L ? duration : defaultDuration);
        animator.start();
    }

    public static final SlideAnimator getInstance() {
        return instance;
    }

    public static final void setInstance(SlideAnimator instance) {
        SlideAnimator.instance = instance;
    }

    public static final class Companion {
        private Companion() {
        }

        public final SlideAnimator getInstance() {
            SlideAnimator result = SlideAnimator.getInstance();
            if (result == null) {
                // The null check is repeated under the class lock so that two threads racing past
                // the first check create only one instance.
                synchronized (SlideAnimator.class) {
                    result = SlideAnimator.getInstance();
                    if (result == null) {
                        SlideAnimator.setInstance(new SlideAnimator());
                        result = SlideAnimator.getInstance();
                    }
                    kotlin.Unit unit = Unit.INSTANCE;
                }
            }
            kotlin.jvm.internal.Intrinsics.checkNotNull(result);
            return result;
        }
    }
}
