/*
 * Calls fullScroll once on the premium screen's scroll view after a layout pass, then unregisters
 * itself so later layouts leave the scroll position alone.
 */
package onboarding;

import android.view.ViewTreeObserver;

import app.databinding2.SuggestUpgradeVipBinding;

/**
 * One-shot global layout listener for the premium screen's scroll view.
 */
public final class LayoutListener implements ViewTreeObserver.OnGlobalLayoutListener {
    final SuggestUpgradeVipBinding binding;

    LayoutListener(SuggestUpgradeVipBinding binding) {
        this.binding = binding;
    }

    @Override
    public void onGlobalLayout() {
        ViewTreeObserver observer = this.binding.nestedScrollView.getViewTreeObserver();
        // Removed first, so this runs at most once even though global layout callbacks fire on
        // every pass.
        observer.removeOnGlobalLayoutListener((ViewTreeObserver.OnGlobalLayoutListener)this);
        this.binding.nestedScrollView.fullScroll(130);
    }
}
