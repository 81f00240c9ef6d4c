package wifi.sort

/**
 * Groups access points that are virtual interfaces of one radio: their BSSIDs differ only in the
 * first and last digit and they share the primary channel.
 */
object WifiVirtuals {

    class WifiVirtual(val bssid: String, val frequency: Int) {
        val key: String get() = "$bssid-$frequency"
    }

    @JvmStatic
    fun of(wifiDetail: WifiDetail): WifiVirtual {
        val bssid = wifiDetail.wifiIdentifier.bssid
        val core = if (bssid.length > 2) bssid.substring(2, bssid.length - 1) else bssid
        return WifiVirtual(core, wifiDetail.wifiSignal.wifiChannel.frequency)
    }
}
