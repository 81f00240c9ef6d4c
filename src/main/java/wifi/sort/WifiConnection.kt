package wifi.sort

/**
 * The network the device is connected to; empty when not connected.
 */
data class WifiConnection(val ssid: String, val bssid: String, val ipAddress: String, val linkSpeed: Int) {

    val connected: Boolean get() = bssid.isNotEmpty()

    companion object {
        val empty = WifiConnection("", "", "", -1)
    }
}
