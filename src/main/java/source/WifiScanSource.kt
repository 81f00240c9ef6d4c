/*
 * Wraps a WifiManager: startScan asks the platform for a fresh scan, and read turns the latest
 * scan results and the current connection into one WifiData. Each scan result becomes a WifiDetail
 * that carries the same connection object, so every entry can be compared with the connected
 * network. The query holds the connected SSID and BSSID, which come from WifiConnection.empty when
 * there is no connection.
 */
package source

import android.net.wifi.ScanResult
import android.net.wifi.WifiManager
import android.os.Build
import model.WifiQuery
import wifi.sort.WifiConnection
import wifi.sort.WifiData
import wifi.sort.WifiDetail
import wifi.sort.WifiIdentifier
import wifi.sort.WifiSignal
import wifiband.WifiBand

/**
 * Reads scan results and the current connection from the WifiManager and turns them into
 * WifiData.
 */
class WifiScanSource(private val wifiManager: WifiManager) {

    @Suppress("DEPRECATION")
    fun startScan() {
        wifiManager.startScan()
    }

    @Suppress("DEPRECATION")
    fun read(): WifiData {
        val info = wifiManager.connectionInfo
        // A null info, a null BSSID or a networkId of -1 each mean there is no usable connection,
        // so the shared empty connection is used instead.
        val connection = if (info != null && info.bssid != null && info.networkId != -1) {
            // Android wraps UTF-8 SSIDs in double quotes; removeSurrounding strips one pair, and
            // only when the quote is at both ends.
            WifiConnection(info.ssid.orEmpty().removeSurrounding("\""), info.bssid, ipToString(info.ipAddress), info.linkSpeed)
        } else {
            WifiConnection.empty
        }
        // A null scanResults list gives an empty network list instead of failing.
        val networks = (wifiManager.scanResults ?: emptyList()).map { toDetail(it, connection) }
        return WifiData(networks, WifiQuery(connection.ssid, connection.bssid))
    }

    private fun toDetail(scanResult: ScanResult, connection: WifiConnection): WifiDetail {
        val band = WifiBand.of(scanResult.frequency)
        val primary = band.wifiChannels.channelOf(scanResult.frequency)
        var widthMhz = 20
        var center = primary.number
        // The width and center frequency fields exist only from API 23, so older devices keep 20
        // MHz centered on the primary channel.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            widthMhz = when (scanResult.channelWidth) {
                ScanResult.CHANNEL_WIDTH_40MHZ -> 40
                ScanResult.CHANNEL_WIDTH_80MHZ -> 80
                // An 80+80 MHz channel is counted as 160 MHz, its total width.
                ScanResult.CHANNEL_WIDTH_160MHZ, ScanResult.CHANNEL_WIDTH_80MHZ_PLUS_MHZ -> 160
                else -> 20
            }
            // A centerFreq0 of 0 means the value is unset, so the center stays on the primary
            // channel.
            if (widthMhz > 20 && scanResult.centerFreq0 > 0) {
                center = band.wifiChannels.channelOf(scanResult.centerFreq0).number
            }
        }
        val identifier = WifiIdentifier(scanResult.SSID.orEmpty(), scanResult.BSSID.orEmpty(), scanResult.capabilities.orEmpty())
        val signal = WifiSignal(band, primary, center, widthMhz, scanResult.level)
        return WifiDetail(identifier, signal, connection)
    }

    /**
     * Reads the int low byte first, so 0x0100A8C0 becomes 192.168.0.1.
     */
    private fun ipToString(ip: Int): String =
        "${ip and 0xff}.${ip shr 8 and 0xff}.${ip shr 16 and 0xff}.${ip shr 24 and 0xff}"
}
