package app.graph;

import com.obralix.speedtest.ui.custom.graphview.ChartView;

import java.util.List;

import wifi.sort.WifiDetail;
import wifi.sort.WifiSeries;

/**
 * Lets a chart take Wi-Fi series data and follow the selected item.
 */
public interface ChartDelegate {
    void bindSeries(WifiSeries series);
    void updateSelection(List<WifiDetail> data, WifiDetail mac);
    ChartView getChartView();
}
