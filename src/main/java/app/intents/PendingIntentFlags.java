package app.intents;

import android.app.PendingIntent;
import android.os.Build;

/**
 * Flags for the notification's PendingIntents: update the extras in place, immutable where the
 * platform supports it (required from Android 12).
 */
public final class PendingIntentFlags {

    private PendingIntentFlags() {
    }

    public static int pendingIntentFlags() {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return PendingIntent.FLAG_UPDATE_CURRENT | PendingIntent.FLAG_IMMUTABLE;
        }
        return PendingIntent.FLAG_UPDATE_CURRENT;
    }
}
