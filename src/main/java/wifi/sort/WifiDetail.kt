package wifi.sort

/**
 * One scanned access point with its signal and, when grouped, the access points shown under it.
 */
class WifiDetail(
    val wifiIdentifier: WifiIdentifier,
    val wifiSignal: WifiSignal,
    val wifiConnection: WifiConnection = WifiConnection.empty,
    val children: MutableList<WifiDetail> = ArrayList()
) {
    /** Level shown in the list; the analyzer may replace it by the level the graph shows. */
    var rssi: Int = wifiSignal.level

    /** Whether the list shows this network's children, and whether it is the selected row. */
    var isExpanded: Boolean = false
    var isSelected: Boolean = false

    val network: WifiIdentifier get() = wifiIdentifier
    val info: WifiIdentifier get() = wifiIdentifier
    val identifier: WifiIdentifier get() = wifiIdentifier
    val signal: WifiSignal get() = wifiSignal
    val bandInfo: WifiSignal get() = wifiSignal

    val isConnected: Boolean
        get() = wifiConnection.connected && wifiConnection.bssid.equals(wifiIdentifier.bssid, ignoreCase = true)

    fun withChildren(children: List<WifiDetail>): WifiDetail =
        WifiDetail(wifiIdentifier, wifiSignal, wifiConnection, children.toMutableList())
}
