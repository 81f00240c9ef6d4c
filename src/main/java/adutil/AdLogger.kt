package adutil

import android.util.Log
import consent.AdManager

/**
 * Log lines of the banner ads; written only when ad logging is on in the ad configuration.
 */
object AdLogger {
    private const val TAG = "AdLogger"

    fun error(message: String) {
        if (AdManager.getConfig().logEnabled) Log.e(TAG, message)
    }

    fun debug(message: String) {
        if (AdManager.getConfig().logEnabled) Log.d(TAG, message)
    }
}
