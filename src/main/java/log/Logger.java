/*
 * Static wrappers over android.util.Log under the fixed tag; String.valueOf turns a null message
 * into the text "null".
 */
package log;

import android.util.Log;

/**
 * Debug logging of the main screen under one tag.
 */
public final class Logger {
    private static final String TAG = "VPN";

    private Logger() {
    }

    public static void d(String message) {
        Log.d(TAG, String.valueOf(message));
    }

    public static void w(String message) {
        Log.w(TAG, String.valueOf(message));
    }

    /**
     * The message is the throwable's own message, or "null" when either is null.
     */
    public static void e(Throwable throwable) {
        Log.e(TAG, String.valueOf(throwable != null ? throwable.getMessage() : null), throwable);
    }
}
