package scanner

import wifi.sort.WifiData

/**
 * Keeps the latest scan result.
 */
class WifiDataStore {
    var wifiData: WifiData? = null
}
