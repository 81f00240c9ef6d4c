// Stand-in for the gms ads internal animator listener of the close button's fade-in (play-services-ads-lite
// internal): the button frame takes no clicks until the fade has ended.
package app.ads.overlay;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public final class FadeInListener extends AnimatorListenerAdapter {
    private final View frame;

    public FadeInListener(View frame) {
        this.frame = frame;
    }

    @Override
    public void onAnimationStart(Animator animation) {
        frame.setEnabled(false);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
        frame.setEnabled(true);
    }
}
