package wifi.sort

import wifiband.WifiBand
import wifiband.WifiChannel

/**
 * Signal of one access point: band, primary channel, the channel numbers the signal spans and its
 * level in dBm.
 */
class WifiSignal(
    val wifiBand: WifiBand,
    val wifiChannel: WifiChannel,
    val center: Int,
    val widthMhz: Int,
    val level: Int
) {
    val channel: WifiChannel get() = wifiChannel
    val strength: Int get() = level
    val rawValue: String get() = level.toString()
    fun dbm(): Int = level

    /** First channel number covered: half the width on each side of the centre, 5 MHz a number. */
    val start: Int get() = center - widthMhz / 10
    val end: Int get() = center + widthMhz / 10
}
