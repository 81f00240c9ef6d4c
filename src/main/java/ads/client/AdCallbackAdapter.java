/*
 * Forwards ad display events from a ContentCallbackStub to the ContentCallback given at
 * construction. A show failure's AdResponseParcel is first turned into an AdErrorInfo. Each
 * override reads the listener once and skips the call when it is null, so a null listener turns
 * every event into a no-op.
 */
package ads.client;

import adsapi.ContentCallback;

public final class AdCallbackAdapter extends ContentCallbackStub {
    private final ContentCallback listener;

    public AdCallbackAdapter(ContentCallback listener) {
        this.listener = listener;
    }

    @Override
    public final void onAdFailedToShow(AdResponseParcel parcel) {
        // Failure is the only event that converts its argument, and toAdError keeps at most one
        // level of cause.
        ContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdFailedToShow(parcel.toAdError());
        }
    }

    @Override
    public final void onAdClicked() {
        ContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdClicked();
        }
    }

    @Override
    public final void onAdDismissed() {
        ContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdDismissed();
        }
    }

    @Override
    public final void onAdImpression() {
        ContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdImpression();
        }
    }

    @Override
    public final void onAdShown() {
        ContentCallback callback = this.listener;
        if (callback != null) {
            callback.onAdShown();
        }
    }
}
