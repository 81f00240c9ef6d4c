package wifiband

/**
 * A Wi-Fi channel: its number and centre frequency in MHz. width is the number of channel numbers
 * a signal takes to rise from the noise floor to its level (5 MHz a channel number).
 */
data class WifiChannel(val number: Int, val frequency: Int) {
    val channel: Int get() = number
    val width: Int get() = 2
}
