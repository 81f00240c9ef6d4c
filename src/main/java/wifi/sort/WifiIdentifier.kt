package wifi.sort

/**
 * Network name and access-point address.
 */
data class WifiIdentifier(val ssid: String, val bssid: String, val capabilities: String = "") {
    fun title(): String = ssid
    fun subtitle(): String = bssid

    /** Identifies one access point across scans. */
    val key: String get() = "$ssid-$bssid"
}
