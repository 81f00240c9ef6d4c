/*
 * Contract for a chart that takes a WifiData series, highlights one WifiDetail of a list and
 * exposes its GraphView.
 */
package app.graph;

import com.jjoe64.graphview.GraphView;

import java.util.List;

import wifi.sort.WifiDetail;
import wifi.sort.WifiData;

public interface ChartDelegate {
    void bindSeries(WifiData series);
    void updateSelection(List<WifiDetail> data, WifiDetail mac);
    GraphView getChartView();
}
