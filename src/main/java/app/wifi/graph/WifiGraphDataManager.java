package app.wifi.graph;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.collections.CollectionsKt;
import kotlin.ranges.RangesKt;
import app.graph.ChartWrapper;
import app.graph.DataPoint;
import graph.LineSeries;
import wifiband.WifiChannel;
import wifi.sort.WifiDetail;
import wifi.sort.WifiSignal;

// Builds and updates the graph series of the networks.
public final class WifiGraphDataManager {

  public  void updateGraph(@NonNull ChartWrapper graphViewWrapper,
                          @NonNull Set<WifiDetail> wiFiDetails,
                          int rssi
                          ) {
      // Series are keyed by WifiDetail. Networks missing from the set keep any series they already
      // have.
      Iterator iterator = wiFiDetails.iterator();
      // create a series for each network
      while(iterator.hasNext()) {
          WifiDetail detail = (WifiDetail)iterator.next();
          // Create data points for the network
          DataPoint[] dataPoints = this.buildPoints(detail, rssi);
          // Replace an existing series, else add a new one
          if (graphViewWrapper.containsSeries(detail)){
              // Replacing keeps one series per network across refreshes instead of stacking
              // duplicates.
              graphViewWrapper.replaceSeries(detail, new LineSeries<>(dataPoints), true);
          }
          else{
              graphViewWrapper.addSeries(detail, dataPoints, true);
          }
      }

  }

    public void updateSelectedGraph(
            @NonNull ChartWrapper graphViewWrapper,
            @NonNull Set<WifiDetail> wiFiDetails,
            int rssi,
            @NonNull WifiDetail wiFiDetail) {
        Iterator iterator = wiFiDetails.iterator();
        // create a series for each network not shown yet
        while (iterator.hasNext()) {
            WifiDetail wifiDetail = (WifiDetail) iterator.next();
            // Create data points for the network
            DataPoint[] dataPoints = this.buildPoints(wifiDetail, rssi);
            // Series already shown are left untouched, even if the signal has changed.
            if (!graphViewWrapper.containsSeries(wifiDetail)) {
                graphViewWrapper.addHighlightedSeries(wifiDetail, dataPoints, wiFiDetail);
            }
        }
    }

    @NonNull
    public DataPoint[] buildPoints(@NonNull WifiDetail wiFiDetail, int rssi) {
        WifiSignal wifiSignal = wiFiDetail.getSignal();
        // The plateau starts one channel width inside each edge.
        int channelWidth = wifiSignal.getChannel().getWidth();
        int startChannel =  wifiSignal.getStart();
        int endChannel =  wifiSignal.getEnd();
        int center = wifiSignal.getCenter();
        final int level = RangesKt.coerceAtMost(wifiSignal.getStrength(), rssi);
        // Trapezoid: bottom at start, plateau at the level, bottom at end
        return new DataPoint[]{
                new DataPoint(startChannel, -100),
                new DataPoint(startChannel + channelWidth, level),
                new DataPoint(center, level),
                new DataPoint(endChannel - channelWidth, level),
                new DataPoint(endChannel, -100)};
    }

    // Keeps only the networks whose center channel lies inside the pair
    @NonNull
    public Set<WifiDetail> filterByChannel(
            @NonNull List<WifiDetail> wiFiDetails,
            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair
    ) {
        Collection<WifiDetail> filteredByChannel = new ArrayList<>();
        for (WifiDetail wifiDetail : wiFiDetails) {
            if (ChannelMatcher.isInRange(wiFiChannelPair, wifiDetail)) {
                filteredByChannel.add(wifiDetail);
            }
        }

        // toSet removes duplicates and keeps the incoming order, for example the strength order
        // from bindSeries.
        return CollectionsKt.toSet(filteredByChannel);
    }

}
