/*
 * Wraps one GraphView and keeps a map from each network to the line series drawn for it, so a
 * later scan can tell whether a network is already plotted. addSeries creates a series, takes the
 * next colour pair from the ColorPicker, caches the series and adds it to the view. replaceSeries
 * gives an existing cached series new points. setWifiDetails removes from both view and cache
 * every series whose network is not in the given set. Map lookups depend on the equals and
 * hashCode of the WifiDetail keys.
 */
package app.graph;

import android.view.View;

import com.jjoe64.graphview.GraphView;

import graph.LineSeries;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Map;
import java.util.Set;

import kotlin.jvm.internal.DefaultConstructorMarker;

import wifi.sort.WifiDetail;

/**
 * One channel graph: a series per access point, each with its own colour pair, and the networks
 * currently shown. Series of networks that disappear from a scan are removed.
 */
public final class ChartWrapper {
    private final GraphView view;
    private LegendPosition legendPosition;
    /**
     * One series per network. An entry exists from addSeries until setWifiDetails drops it, and
     * containsSeries reads it.
     */
    private final Map<WifiDetail, LineSeries<DataPoint>> seriesCache;
    private final ColorPicker colorPicker;
    private Set<WifiDetail> wifiDetails = new HashSet<>();

    public ChartWrapper(GraphView view, LegendPosition legendPosition,
                        Map<WifiDetail, LineSeries<DataPoint>> seriesCache, ColorPicker colorPicker) {
        this.view = view;
        this.legendPosition = legendPosition;
        this.seriesCache = seriesCache;
        this.colorPicker = colorPicker;
    }

    /** Bits 4 and 8 of the mask give a new series cache and a new colour picker. */
    public ChartWrapper(GraphView view, LegendPosition legendPosition,
                        Map<WifiDetail, LineSeries<DataPoint>> seriesCache, ColorPicker colorPicker,
                        int defaultsMask, DefaultConstructorMarker marker) {
        // The mask bits pick defaults. A mask of 12 sets both bits, so the given cache and picker
        // are ignored and fresh ones are made; a mask of 0 keeps both arguments.
        this(view, legendPosition,
                (defaultsMask & 4) != 0 ? new HashMap<>() : seriesCache,
                (defaultsMask & 8) != 0 ? new ColorPicker() : colorPicker);
    }

    public GraphView getView() {
        return view;
    }

    public boolean containsSeries(WifiDetail wifiDetail) {
        return seriesCache.containsKey(wifiDetail);
    }

    public void addSeries(WifiDetail wifiDetail, DataPoint[] dataPoints, boolean drawBackground) {
        LineSeries<DataPoint> series = new LineSeries<>(dataPoints);
        ColorPair colorPair = colorPicker.nextColor();
        // The colours are held as long ARGB values and narrowed to int, which keeps the low 32
        // bits; for example, 0xFFFF0000L becomes the int -65536 that colour setters take.
        series.setColor((int) colorPair.getPrimary());
        series.setColor2((int) colorPair.getSecondary());
        series.setDrawBackground(drawBackground);
        series.setTitle(wifiDetail.getWifiIdentifier().getSsid());
        series.setSsid(wifiDetail.getWifiIdentifier().getSsid());
        series.setRssi(wifiDetail.getWifiSignal().getLevel());
        seriesCache.put(wifiDetail, series);
        view.addSeries(series);
    }

    /** Adds the network's series; only the selected network keeps its fill and a bold title. */
    public void addHighlightedSeries(WifiDetail wifiDetail, DataPoint[] dataPoints, WifiDetail selected) {
        // Networks are matched by identifier, not by WifiDetail equality. selected must be
        // non-null, since its identifier is read directly.
        boolean isSelected = wifiDetail.getWifiIdentifier().equals(selected.getWifiIdentifier());
        addSeries(wifiDetail, dataPoints, isSelected);
        LineSeries<DataPoint> series = seriesCache.get(wifiDetail);
        if (series != null) {
            series.setBoldTitle(isSelected);
        }
    }

    /** Replaces the points of the network's series, keeping its colours. */
    public void replaceSeries(WifiDetail wifiDetail, LineSeries<DataPoint> newSeries, boolean drawBackground) {
        LineSeries<DataPoint> series = seriesCache.get(wifiDetail);
        // A network without a cached series is skipped, so this method never adds a series;
        // addSeries must have run for that network first.
        if (series == null) {
            return;
        }
        // Gathers every point of newSeries from its lowest to its highest x into a list, because
        // resetData takes an array.
        Iterator<DataPoint> values = newSeries.getValues(newSeries.getLowestValueX(), newSeries.getHighestValueX());
        java.util.List<DataPoint> points = new java.util.ArrayList<>();
        while (values.hasNext()) {
            points.add(values.next());
        }
        series.resetData(points.toArray(new DataPoint[0]));
        series.setDrawBackground(drawBackground);
    }

    /** Remembers the shown networks and drops the series of any other network. */
    public void setWifiDetails(Set<WifiDetail> wifiDetails) {
        this.wifiDetails = wifiDetails;
        // Removal goes through the iterator, so entries can be dropped during the loop without a
        // ConcurrentModificationException.
        Iterator<Map.Entry<WifiDetail, LineSeries<DataPoint>>> iterator = seriesCache.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<WifiDetail, LineSeries<DataPoint>> entry = iterator.next();
            if (!wifiDetails.contains(entry.getKey())) {
                view.removeSeries(entry.getValue());
                colorPicker.markUsed(entry.getValue().getColor());
                iterator.remove();
            }
        }
    }

    public void addLimitSeries(LineSeries<DataPoint> series) {
        view.addSeries(series);
    }

    public void setLegendPosition(LegendPosition legendPosition) {
        this.legendPosition = legendPosition;
        legendPosition.apply(view.getLegendRenderer());
    }

    public void setVisibility(int visibility) {
        view.setVisibility(visibility);
    }

    /** Number of label steps on the x axis. */
    public int getSpan() {
        // With 5 horizontal labels, for example, this gives 4 spaces between them.
        return view.getGridLabelRenderer().getNumHorizontalLabels() - 1;
    }

    public void setRange(int min, int max) {
        view.getViewport().setXAxisBoundsManual(true);
        view.getViewport().setMinX(min);
        view.getViewport().setMaxX(max);
    }

    public boolean isVisible() {
        return view.getVisibility() == View.VISIBLE;
    }
}
