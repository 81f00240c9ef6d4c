/*
 * Builds the chart for one channel pair. createGraphView sizes a GraphView from channelWidth and
 * formats its labels for the band. createGraphWrapper wraps that view, sets an x range starting
 * ten channels below the first channel, and adds a flat limit series at -100 across it.
 * isDefaultChannelPair supplies the presenter's visibility test.
 */
package app.wifi.graph;

import android.content.Context;

import androidx.annotation.NonNull;

import app.graph.ChartWrapper;
import app.graph.ColorsKt;
import app.graph.DataPoint;
import app.graph.GraphBuilder;
import app.graph.LegendPosition;
import app.init.AppManager;
import com.jjoe64.graphview.GraphView;
import graph.LineSeries;
import kotlin.Pair;
import wifiband.WifiBand;
import wifiband.WifiChannel;
import wifiband.WifiChannelPairs;

// Builds the graph views for a channel pair.
public final class WifiGraphFactory {
    public static ChartWrapper createGraphWrapper(
            @NonNull WifiBand wiFiBand,
            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair) {
        // The context comes from the app-wide singleton, so AppManager must be set up before any
        // graph is created.
        Context context = AppManager.getInstance().getContext();
        // -30 is passed as the graph's rssi, the same value the presenter passes when building
        // series.
        GraphView graphView = createGraphView(context, -30, wiFiBand, wiFiChannelPair);
        ChartWrapper graphViewWrapper = new ChartWrapper(graphView, LegendPosition.HIDE, null, null, 12, null);
        final int min = wiFiChannelPair.getFirst().getNumber() - 10;
        // For a first channel of 1 and a wrapper span s, the range runs from -9 to -9 + 5s.
        final int max = min + graphViewWrapper.getSpan() * 5;
        graphViewWrapper.setRange(min, max);
        // Limit series spanning the visible channels
        graphViewWrapper.addLimitSeries(createLimitSeries(wiFiChannelPair.getSecond().getNumber(), min));
        return graphViewWrapper;
    }

    @NonNull
    public static GraphView createGraphView(@NonNull Context context,
                                            final int rssi,
                                            @NonNull WifiBand wiFiBand,
                                            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair) {
        int channelWidth = channelWidth(wiFiChannelPair);
        return new GraphBuilder(channelWidth, rssi, true)
                .setFormatter(new WifiLabelFormatter(wiFiBand, wiFiChannelPair))
                .setXLabel("")
                .setYLabel("")
                .build(context);
    }



    @NonNull
    public static LineSeries<DataPoint> createLimitSeries(
            int secondChannel,
            int minChannel) {
        // Two points at -100, from minChannel to ten past the second channel. For the pair 1 to 13
        // this gives a flat line from -9 to 23.
        final DataPoint[] dataPoints = new DataPoint[]{
                new DataPoint(minChannel, -100),
                new DataPoint(secondChannel + 10, -100)
        };
        LineSeries<DataPoint> limitSeries = new LineSeries<>(dataPoints);
        limitSeries.setColor((int) ColorsKt.getDefaultColor().getPrimary());
        limitSeries.setThickness(0);
        return limitSeries;

    }

    public static boolean isDefaultChannelPair(
            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair,
            @NonNull WifiBand wiFiBand) {
        WifiBand ghz2 = WifiBand.GHZ2;
        Pair<WifiChannel, WifiChannel> channelPair = WifiChannelPairs.DEFAULT.get();
      // The result depends only on the band. GHZ2 gives true and any other band gives false,
      // whatever the pair.
      return (wiFiBand == ghz2) && (ghz2 == wiFiBand || wiFiChannelPair.equals(channelPair));
    }


    // Calculate channel span seen on the screen.
    // +- 2 on each side of the pair's frequencies
    public static int channelWidth(@NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair) {
        int channelPairFistFreq = wiFiChannelPair.getFirst().getFrequency();
        int firstFreq = channelPairFistFreq - 2;
        int secondFreq = wiFiChannelPair.getSecond().getFrequency();
        int lastFreq = secondFreq + 2;
        int span = lastFreq - firstFreq;
        // Example: frequencies 2412 and 2472 widen to 2410 through 2474, a span of 64. Adding 1
        // counts both ends, giving 65.
        return span + 1;
    }
}
