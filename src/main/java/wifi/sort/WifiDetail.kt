package wifi.sort

import androidx.core.content.ContextCompat
import app.AppColors
import com.blankj.utilcode.util.Utils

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

    fun signal(): WifiSignal = wifiSignal
    fun info(): WifiIdentifier = wifiIdentifier
    fun details(): List<WifiDetail> = children
    fun size(): Int = children.size
    fun isLocked(): Boolean = wifiIdentifier.capabilities.contains(Regex("WEP|WPA|SAE|PSK|EAP"))

    /** Fill of the level badge, by the same thresholds as the signal icons. */
    fun color(): Int = ContextCompat.getColor(Utils.getApp(), when {
        wifiSignal.level >= -67 -> AppColors.signal_good
        wifiSignal.level >= -70 -> AppColors.signal_fair
        else -> AppColors.signal_weak
    })

    fun withChildren(children: List<WifiDetail>): WifiDetail =
        WifiDetail(wifiIdentifier, wifiSignal, wifiConnection, children.toMutableList())
}
