package wifiband

/**
 * The Wi-Fi bands with their channel ranges. Each channel pair is one graph: first and last
 * channel shown.
 */
enum class WifiBand(val wifiChannels: WifiChannels) {
    GHZ2(WifiChannels(2407, listOf(Pair(1, 14)))),
    GHZ5(WifiChannels(5000, listOf(Pair(36, 64), Pair(100, 144), Pair(149, 177)))),
    GHZ6(WifiChannels(5950, listOf(Pair(1, 93), Pair(97, 233))));

    /** Whether a frequency in MHz belongs to this band. */
    fun contains(frequency: Int): Boolean = when (this) {
        GHZ2 -> frequency in 2400..2499
        GHZ5 -> frequency in 4900..5899
        GHZ6 -> frequency in 5925..7125
    }

    class WifiChannels(private val baseFrequency: Int, ranges: List<Pair<Int, Int>>) {
        val channelPairs: List<Pair<WifiChannel, WifiChannel>> =
            ranges.map { Pair(channel(it.first), channel(it.second)) }

        /** Channel 14 sits 12 MHz above channel 13; every other channel is 5 MHz apart. */
        fun channel(number: Int): WifiChannel =
            WifiChannel(number, if (baseFrequency == 2407 && number == 14) 2484 else baseFrequency + number * 5)

        fun channelOf(frequency: Int): WifiChannel =
            if (frequency == 2484) WifiChannel(14, 2484) else WifiChannel((frequency - baseFrequency) / 5, frequency)
    }

    companion object {
        @JvmStatic
        fun of(frequency: Int): WifiBand = values().firstOrNull { it.contains(frequency) } ?: GHZ2
    }
}
