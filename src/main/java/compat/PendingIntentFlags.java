package compat;

import android.app.PendingIntent;
import android.os.Build;

/**
 * PendingIntent flags that satisfy Android 12 and later, which require every PendingIntent to say
 * whether it is mutable.
 */
public final class PendingIntentFlags {
    private PendingIntentFlags() {
    }

    /**
     * Flags of the notification PendingIntents: update the current one, immutable where the
     * platform knows the flag.
     */
    public static int getPendingIntentFlag() {
        return withImmutable(PendingIntent.FLAG_UPDATE_CURRENT);
    }

    public static int withImmutable(int flags) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            return flags | PendingIntent.FLAG_IMMUTABLE;
        }
        return flags;
    }
}
