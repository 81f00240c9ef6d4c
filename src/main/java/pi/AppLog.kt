package pi

import util.common.DebugLog

/**
 * Debug log of the VPN service.
 */
object AppLog {
    fun d(message: String) {
        DebugLog.logDebug(message)
    }
}
