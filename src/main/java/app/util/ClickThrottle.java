/*
 * A process-wide gate that rejects any click arriving less than 500 ms after the last accepted
 * one, measured with the time since boot.
 */
package app.util;

import android.os.SystemClock;

import util.common.DebugLog;

public class ClickThrottle {
    // The last click time
    private long lastClickTime = -1;
    private static ClickThrottle instance;

    private ClickThrottle() {
    }

    public static ClickThrottle getInstance() {
        if (instance == null) {
            instance = new ClickThrottle();
        }

        return instance;
    }

    public boolean isClickAllowed() {
        // Make sure we don't do click events too quickly
        long now = SystemClock.elapsedRealtime();
        long maxRate = 500;

        // Rejected clicks leave lastClickTime untouched: if a click is accepted at 1000 and
        // rejected at 1300, the next one is accepted at 1500 or later.
        if (now - lastClickTime < maxRate) {
            DebugLog.logDebug("Can not apply click!");
            return false;
        }

        lastClickTime = now;
        DebugLog.logDebug("Apply click!");
        return true;
    }
}
