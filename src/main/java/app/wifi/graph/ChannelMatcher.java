/*
 * Tests whether a network's center channel lies within a channel pair.
 */
package app.wifi.graph;

import androidx.annotation.NonNull;

import kotlin.Pair;
import wifiband.WifiChannel;
import wifi.sort.WifiDetail;

public final class ChannelMatcher {

    public static boolean isInRange(
            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair,
            @NonNull WifiDetail wiFiDetail
    ) {
        int wiFiStart = wiFiChannelPair.getFirst().getNumber();
        int wiFiEnd = wiFiChannelPair.getSecond().getNumber();
        int wiFiDetailCenter = wiFiDetail.getSignal().getCenter();
        // Both ends are inclusive. For a pair from 1 to 13, centers 1 and 13 match, while 14 does
        // not.
        return wiFiStart <= wiFiDetailCenter && wiFiDetailCenter <= wiFiEnd;
    }
}
