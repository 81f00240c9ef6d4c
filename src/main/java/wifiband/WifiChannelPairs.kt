package wifiband

/**
 * Named channel ranges of the analyzer graphs. DEFAULT is the whole 2.4 GHz band.
 */
enum class WifiChannelPairs(private val pair: Pair<WifiChannel, WifiChannel>) {
    DEFAULT(WifiBand.GHZ2.wifiChannels.channelPairs[0]);

    fun get(): Pair<WifiChannel, WifiChannel> = pair
}
