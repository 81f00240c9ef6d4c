/*
 * Handles creation of an overlay activity by giving up at once: onCreate logs the invalid-overlay
 * message, sets close reason 4 and finishes the inherited activity.
 */
package app.ads.overlay;

import android.app.Activity;
import android.os.Bundle;

import logging.AdLogger;

public final class AdOverlayActivity extends BaseOverlayActivity {
    @Override
    public final void onCreate(Bundle savedInstanceState) {
        AdLogger.log("AdOverlayParcel is null or does not contain valid overlay type.");
        closeReason = 4;
        activity.finish();
    }

    public AdOverlayActivity(Activity activity) {
        super(activity);
    }
}
