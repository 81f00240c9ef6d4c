/*
 * Keeps one process-wide wrapper around the User Messaging Platform's ConsentInformation, created
 * lazily by the first getInstance call. canRequestAds reads the stored consent state. resetConsent
 * clears that state and also writes false to the pref_consent_accepted preference, so both stores
 * agree after a reset.
 */
package consent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.google.android.ump.ConsentInformation;
import com.google.android.ump.UserMessagingPlatform;
import util.common.PreferenceUtil;

public final class GoogleConsentManager {
    private static volatile GoogleConsentManager instance;
    public static final Companion Companion = new Companion();
    private static int counter = 1;

    private final Context appContext;
    private final ConsentInformation consentInformation;
    private final Handler mainHandler;

    public GoogleConsentManager(Context context) {
        // The instance lives in a static field for the whole process, so it keeps the application
        // context rather than the caller's.
        this.appContext = context.getApplicationContext();
        ConsentInformation info = UserMessagingPlatform.getConsentInformation(context);
        this.consentInformation = info;
        this.mainHandler = new Handler(Looper.getMainLooper());
    }

    /**
     * Same as Companion.getInstance(context), reachable from Kotlin, where Companion names the
     * nested class rather than the field.
     */
    public static GoogleConsentManager getInstance(Context context) {
        return Companion.getInstance(context);
    }

    public final boolean canRequestAds() {
        return consentInformation.canRequestAds();
    }


    public final void resetConsent() {
        Log.e("GoogleConsentManager", "reset");
        consentInformation.reset();
        PreferenceUtil.putBoolean(appContext, "pref_consent_accepted", Boolean.FALSE);
    }

    public static final class Companion {
        private Companion() {}

        public final GoogleConsentManager getInstance(Context context) {
            // The unlocked first read avoids locking once the instance exists, and the second read
            // under the lock stops two threads from both constructing one. The volatile field
            // makes the stored instance visible to every thread. Only the first caller's context
            // is ever used.
            GoogleConsentManager instance = GoogleConsentManager.Companion.getInstance();
            if (instance == null) {
                synchronized (this) {
                    instance = GoogleConsentManager.Companion.getInstance();
                    if (instance == null) {
                        instance = new GoogleConsentManager(context);
                        GoogleConsentManager.Companion.setInstance(instance);
                    }
                }
            }
            return instance;
        }

        static void setInstance(GoogleConsentManager googleConsentManager) {
            instance = googleConsentManager;
        }

        static GoogleConsentManager getInstance() {
            return instance;
        }
    }
}
