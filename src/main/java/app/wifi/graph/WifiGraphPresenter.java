/*
 * Drives one channel pair's chart. bindSeries sorts the networks by strength under
 * WifiFilters.ghz2Filter, keeps those centered in the pair, redraws their series and stores them
 * on the wrapper. updateSelection filters a given list the same way but only adds missing series,
 * passing the selected network to addHighlightedSeries. Both then hide the legend and show the
 * chart only when isInBand holds.
 */
package app.wifi.graph;

import android.view.View;

import androidx.annotation.NonNull;

import java.util.List;
import java.util.Set;

import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.DefaultConstructorMarker;

import filter.WifiFilters;
import app.graph.ChartDelegate;
import app.graph.ChartWrapper;
import app.graph.LegendPosition;
import com.jjoe64.graphview.GraphView;
import wifiband.WifiBand;
import wifiband.WifiChannel;
import wifi.sort.SortOrder;
import wifi.sort.WifiData;
import wifi.sort.WifiDetail;

// Manager Graph for per ChannelPair
public final class WifiGraphPresenter implements ChartDelegate {
    private final WifiBand band;
    private final Pair<WifiChannel, WifiChannel> channelPair;
    private WifiGraphDataManager dataManager;
    private ChartWrapper graphView;

    public WifiGraphPresenter(
            @NonNull WifiBand wiFiBand,
            @NonNull Pair<WifiChannel, WifiChannel> wiFiChannelPair,
            @NonNull WifiGraphDataManager dataManager,
            @NonNull ChartWrapper graphViewWrapper
            ) {
        this.band = wiFiBand;
        this.channelPair = wiFiChannelPair;
        this.dataManager = dataManager;
        this.graphView = graphViewWrapper;
    }

    // Bits 4 and 8 of the mask select the default data manager and graph wrapper
    public WifiGraphPresenter(WifiBand wiFiBand, Pair wiFiChannelPair, WifiGraphDataManager dataManager,
            ChartWrapper graphViewWrapper, int defaultsMask, DefaultConstructorMarker marker) {
        // With neither bit set, the passed values are used. Mask 12 replaces both, so placeholders
        // passed for those two arguments are ignored.
        this(wiFiBand, wiFiChannelPair,
                (defaultsMask & 4) != 0 ? new WifiGraphDataManager() : dataManager,
                (defaultsMask & 8) != 0 ? WifiGraphFactory.createGraphWrapper(wiFiBand, wiFiChannelPair) : graphViewWrapper);
    }

    @Override
    @NonNull
    public GraphView getChartView() {
        return graphView.getView();
    }

    @Override
    public void bindSeries(@NonNull WifiData wiFiData) {
        // The strength order carries into the set, since Kotlin's toSet keeps iteration order.
        List<WifiDetail> sortedList = wiFiData.sortedBy(getChannelFilter(), SortOrder.STRENGTH);

        // Keep only the networks inside this channel pair
        Set<WifiDetail> filteredBySelected = dataManager.filterByChannel(sortedList, channelPair);

        // -30 caps each plateau, because buildPoints takes the lower of a network's strength and
        // this value.
        dataManager.updateGraph(graphView, filteredBySelected, -30);
        graphView.setWifiDetails(filteredBySelected);
        graphView.setLegendPosition(LegendPosition.HIDE);
        // isInBand depends only on the band, so charts for other bands stay GONE.
        graphView.setVisibility(isInBand() ? View.VISIBLE : View.GONE);
    }

    @Override
    public void updateSelection(List<WifiDetail> wiFiDetails, WifiDetail wiFiDetail) {
        Set<WifiDetail> filteredBySelected = dataManager.filterByChannel(wiFiDetails, channelPair);
        // Networks that already have a series keep their existing points; only new ones are added.
        dataManager.updateSelectedGraph(graphView, filteredBySelected, -30, wiFiDetail);
        graphView.setWifiDetails(filteredBySelected);
        graphView.setLegendPosition(LegendPosition.HIDE);
        graphView.setVisibility(isInBand() ? View.VISIBLE : View.GONE);
    }

    private Function1<WifiDetail, Boolean> getChannelFilter() {
        return WifiFilters.ghz2Filter();
    }

    public final boolean isInBand() {
        return WifiGraphFactory.isDefaultChannelPair(channelPair, band);
    }
}
