package model

/**
 * What a scan was asked for: the network the device was connected to at the time, if any.
 */
class WifiQuery(val ssid: String = "", val bssid: String = "")
