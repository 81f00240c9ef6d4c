package app.util

/**
 * Wi-Fi text helpers.
 */
object WifiInfoUtils {

    /** The SSID without surrounding quotes; "" for a missing or unknown SSID. */
    @JvmStatic
    fun normalizeSsid(ssid: String?): String = DataSizeFormatter.cleanSsid(ssid)
}
