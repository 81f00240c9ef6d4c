package app.wifi.graph;

import com.jjoe64.graphview.LabelFormatter;
import com.jjoe64.graphview.Viewport;

import kotlin.Pair;

import wifiband.WifiBand;
import wifiband.WifiChannel;

/**
 * Labels of a channel graph: channel numbers inside the pair's range on the x axis (blank
 * outside), whole dBm on the y axis.
 */
public final class WifiLabelFormatter implements LabelFormatter {
    private final WifiBand wifiBand;
    private final Pair<WifiChannel, WifiChannel> channelPair;

    public WifiLabelFormatter(WifiBand wifiBand, Pair<WifiChannel, WifiChannel> channelPair) {
        this.wifiBand = wifiBand;
        this.channelPair = channelPair;
    }

    @Override
    public String formatLabel(double value, boolean isValueX) {
        int number = (int) Math.round(value);
        if (isValueX) {
            if (number >= channelPair.getFirst().getNumber() && number <= channelPair.getSecond().getNumber()) {
                return String.valueOf(number);
            }
            return "";
        }
        return String.valueOf(number);
    }

    @Override
    public void setViewport(Viewport viewport) {
    }
}
