package scanner

import wifi.sort.WifiData

/**
 * Receives every finished Wi-Fi scan.
 */
interface WifiScanListener {
    fun onWifiData(wiFiData: WifiData)
}
