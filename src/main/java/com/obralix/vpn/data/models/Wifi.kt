/*
 * Holds a Wi-Fi SSID and a scanned flag; both secondary constructors set the flag to false.
 */
package com.obralix.vpn.data.models

data class Wifi(
    var SSID: String,
    var isScanned: Boolean
) {
    constructor() : this("", false)

    constructor(SSID: String) : this(SSID, false)
}
