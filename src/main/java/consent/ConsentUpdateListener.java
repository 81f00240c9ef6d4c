/*
 * Passes a consent form dismissal and its FormError, null when there was none, to
 * ViewEffects.handleUpdateResult together with the owner and request time captured at
 * construction.
 */
package consent;

import com.google.android.ump.ConsentForm;
import com.google.android.ump.FormError;

public final class ConsentUpdateListener implements ConsentForm.OnConsentFormDismissedListener {
    public final ViewEffects owner;
    public final long requestTime;

    public ConsentUpdateListener(ViewEffects owner, long requestTime, ViewEffects.ConsentCallback callback) {
        this.owner = owner;
        this.requestTime = requestTime;
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        ViewEffects.handleUpdateResult(this.owner, this.requestTime, null, error);
    }
}
