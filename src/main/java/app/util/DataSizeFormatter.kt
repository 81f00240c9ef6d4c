/*
 * Formats sizes, speeds and counts for display, reads Wi-Fi, location, network and process state
 * through system services, keeps the Wi-Fi scan JSON in its own preferences file, and opens system
 * settings screens. Byte, kilobyte and speed texts all go through formatSize, and every settings
 * opener goes through startSettings. lastClickTime is state of the single object, so every caller
 * of isClickAllowed shares one throttle.
 */
package app.util

import android.Manifest
import android.app.Activity
import android.app.ActivityManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.location.LocationManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.net.wifi.WifiManager
import android.os.SystemClock
import android.provider.Settings
import androidx.core.content.ContextCompat
import com.blankj.utilcode.util.Utils
import java.util.Locale

/**
 * Helpers of the speed-test and Wi-Fi screens: byte, speed and count texts, SSID clean-up, Wi-Fi,
 * location and network state, the cached Wi-Fi scan, and the system settings screens.
 */
object DataSizeFormatter {
    private const val NO_RSSI = -127
    private const val PREFS_NAME = "wifi_cache"
    private const val KEY_WIFI_DATA = "wifi_data"
    private const val CLICK_INTERVAL_MS = 500L
    private const val UNKNOWN_SSID = "<unknown ssid>"

    private var lastClickTime = 0L

    /** Byte count as text with a binary unit, e.g. 1536 gives "1.5 KB". */
    @JvmStatic
    fun formatSize(bytes: Long): String {
        // Below 1024 the raw count is shown with no decimal, and negative values land here too,
        // e.g. -5 gives "-5 B".
        if (bytes < 1024) return "$bytes B"
        val units = arrayOf("KB", "MB", "GB", "TB")
        var value = bytes / 1024.0
        var index = 0
        // Divides until the value is under 1024 or the unit is TB; 1048576 gives 1024.0 KB, one
        // step, then "1.0 MB". Values past 1024 TB stay in TB, e.g. "2048.0 TB".
        while (value >= 1024 && index < units.size - 1) {
            value /= 1024
            index++
        }
        // Locale.US keeps the dot as the decimal mark whatever the device language.
        return String.format(Locale.US, "%.1f %s", value, units[index])
    }

    @JvmStatic
    fun format(bytes: Long): String = formatSize(bytes)

    /** A list count; more than 99 shows as "99+". */
    @JvmStatic
    fun format(count: Int): String = if (isLarge(count)) "99+" else count.toString()

    /**
     * The threshold shared with format(count): 99 shows as "99", 100 as "99+".
     */
    @JvmStatic
    fun isLarge(count: Int): Boolean = count > 99

    /** Kilobytes as text, e.g. 2048 gives "2.0 MB". */
    @JvmStatic
    fun formatDataSize(kilobytes: Long): String = formatSize(kilobytes * 1024)

    /** Bytes per second as text, e.g. 1536.0 gives "1.5 KB/s". */
    @JvmStatic
    fun formatSpeed(bytesPerSecond: Double): String = formatSize(bytesPerSecond.toLong()) + "/s"

    /** The SSID without the quotes Android puts around it; "" when unknown. */
    @JvmStatic
    fun cleanSsid(ssid: String?): String {
        // The unknown marker is compared before quotes are stripped, so only that exact text maps
        // to an empty result.
        if (ssid == null || ssid == UNKNOWN_SSID) return ""
        // Strips only a matching pair: "\"Home\"" gives Home, while a lone leading quote is kept.
        return ssid.removeSurrounding("\"")
    }

    @JvmStatic
    fun formatSsid(ssid: String?): String = cleanSsid(ssid)

    @JvmStatic
    fun getNoRssi(): Int = NO_RSSI

    /** Signal level of the network with this SSID in the last scan, or getNoRssi(). */
    @JvmStatic
    fun getRssi(ssid: String?): Int {
        // Each failure path (no service, scan results refused with SecurityException, no matching
        // network) yields NO_RSSI.
        val wifiManager = Utils.getApp().applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            ?: return NO_RSSI
        val results = try {
            wifiManager.scanResults
        } catch (e: SecurityException) {
            null
        } ?: return NO_RSSI
        // The SSID is compared exactly as passed, so it must be in the scan result's form; the
        // first match wins when several access points share it.
        @Suppress("DEPRECATION")
        return results.firstOrNull { it.SSID == ssid }?.level ?: NO_RSSI
    }

    @JvmStatic
    fun getCachedWifiData(): String =
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).getString(KEY_WIFI_DATA, "") ?: ""

    @JvmStatic
    fun saveCache(json: String) {
        // apply writes in the background, so getCachedWifiData sees the value at once but it may
        // not be on disk yet.
        Utils.getApp().getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE).edit().putString(KEY_WIFI_DATA, json).apply()
    }

    /** Dotted IPv4 text of an address as WifiManager gives it (little-endian int). */
    @JvmStatic
    fun intToIp(address: Int): String =
        String.format(Locale.US, "%d.%d.%d.%d", address and 0xff, address shr 8 and 0xff, address shr 16 and 0xff, address shr 24 and 0xff)

    /** False when called again within 500 ms, to ignore double taps. */
    @JvmStatic
    fun isClickAllowed(): Boolean {
        val now = SystemClock.elapsedRealtime()
        // Only accepted clicks move lastClickTime: taps at 1000, 1300 and 1600 ms give true,
        // false, true, since 1600 is 600 ms after the last accepted one. elapsedRealtime keeps
        // counting in sleep and ignores wall-clock changes.
        if (now - lastClickTime < CLICK_INTERVAL_MS) return false
        lastClickTime = now
        return true
    }

    @JvmStatic
    fun isWifiEnabled(context: Context): Boolean {
        val wifiManager = context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
        return wifiManager?.isWifiEnabled == true
    }

    @JvmStatic
    fun hasLocationPermission(context: Context): Boolean =
        ContextCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED

    @JvmStatic
    fun isLocationEnabled(context: Context): Boolean {
        val manager = context.getSystemService(Context.LOCATION_SERVICE) as LocationManager? ?: return false
        // Either GPS or the network provider being on counts as enabled.
        return manager.isProviderEnabled(LocationManager.GPS_PROVIDER) || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
    }

    @JvmStatic
    fun isNetworkAvailable(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        // With no active network, or no capabilities for it, the answer is false.
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        // Asks only for the internet capability, not validation, so a network behind a captive
        // portal counts here while isOnline says false.
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }

    /** Online means a network with validated internet access. */
    @JvmStatic
    fun isOnline(context: Context): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager? ?: return false
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET) &&
                capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
    }

    @JvmStatic
    fun isServiceRunning(context: Context, serviceClass: Class<out Service>): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        // Matches by class name only; from Android 8 this list holds only the caller's own
        // services.
        @Suppress("DEPRECATION")
        return manager.getRunningServices(Int.MAX_VALUE).any { it.service.className == serviceClass.name }
    }

    @JvmStatic
    fun isAppInForeground(context: Context): Boolean {
        val manager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager? ?: return false
        // A null process list counts as not in the foreground, and only the exact foreground
        // importance matches, not visible or service.
        return manager.runningAppProcesses?.any {
            it.processName == context.packageName && it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
        } == true
    }

    /** The activity the launcher starts, or null when there is none. */
    @JvmStatic
    fun getLaunchActivityClass(): Class<*>? {
        val context = Utils.getApp()
        val className = context.packageManager.getLaunchIntentForPackage(context.packageName)?.component?.className ?: return null
        return try {
            // The class is loaded by name; a class that cannot be found gives null instead of
            // throwing.
            Class.forName(className)
        } catch (e: ClassNotFoundException) {
            null
        }
    }

    @JvmStatic
    fun openUsageAccess(context: Context) = startSettings(context, Intent(Settings.ACTION_USAGE_ACCESS_SETTINGS))

    @JvmStatic
    fun openLocationSettings(context: Context) = startSettings(context, Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS))

    @JvmStatic
    fun openWifiSettings(context: Context) = startSettings(context, Intent(Settings.ACTION_WIFI_SETTINGS))

    @JvmStatic
    fun openSettings(context: Context) = startSettings(context, Intent(Settings.ACTION_SETTINGS))

    @JvmStatic
    fun openAppSettings(context: Context) =
        startSettings(context, Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", context.packageName, null)))

    /** Opens the share sheet with a link to this app's store page. */
    @JvmStatic
    fun shareApp(activity: Activity) {
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "text/plain"
        intent.putExtra(Intent.EXTRA_TEXT, "https://play.google.com/store/apps/details?id=" + activity.packageName)
        activity.startActivity(Intent.createChooser(intent, null))
    }

    private fun startSettings(context: Context, intent: Intent) {
        // Starting an activity from a non-activity context needs a new task.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Failures, such as no screen for the action, are only printed, so callers never learn
        // that nothing opened.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
