package app.settings

/**
 * Counts the VPN connections of this install and keeps the time of the last one.
 */
object ConnectionTracker {
    private const val PREFS_NAME = "connection_tracker"
    private const val KEY_COUNT = "connect_count"
    private const val KEY_LAST_TIME = "last_connected_time"

    fun onConnected() {
        val prefs = com.blankj.utilcode.util.Utils.getApp().getSharedPreferences(PREFS_NAME, android.content.Context.MODE_PRIVATE)
        prefs.edit()
            .putInt(KEY_COUNT, prefs.getInt(KEY_COUNT, 0) + 1)
            .putLong(KEY_LAST_TIME, System.currentTimeMillis())
            .apply()
    }
}
