package hb;

import android.util.Log;

import consent.AdManager;

/**
 * Log lines of the full-screen ads; written only when ad logging is on in the ad configuration.
 */
public final class AdLogger {
    private static final String TAG = "AdLogger";

    private AdLogger() {
    }

    public static void logError(String message) {
        if (AdManager.manager.getConfig().getLogEnabled()) Log.e(TAG, message);
    }

    public static void logInfo(String message) {
        if (AdManager.manager.getConfig().getLogEnabled()) Log.i(TAG, message);
    }

    public static void logDebug(String message) {
        if (AdManager.manager.getConfig().getLogEnabled()) Log.d(TAG, message);
    }
}
