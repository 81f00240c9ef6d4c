package com.obralix.speedtest.ui.custom.cloud;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A chart of line data sets, drawn by LineChartRenderer.
 */
public class LineChart extends ChartView {

    private LineChartRenderer renderer;

    public LineChart(Context context) {
        super(context);
        init();
    }

    public LineChart(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public LineChart(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        init();
    }

    private void init() {
        renderer = new LineChartRenderer(this);
    }

    @Override
    protected ChartRenderer<?> getRenderer() {
        return renderer;
    }

    /** Adds the data set to the chart, if it is not shown yet, and redraws. */
    public void setData(LineDataSet dataSet) {
        renderer.getData().addDataSet(dataSet);
        renderer.refresh();
    }

    /** Replaces everything the chart shows by the given data set. */
    public void setLine(LineDataSet dataSet) {
        ChartData<LineDataSet> data = renderer.getData();
        data.clear();
        data.addDataSet(dataSet);
        renderer.refresh();
    }

    /** Sets the number of slots of every data set now shown. */
    public void setMaxVisibleCount(int maxVisibleCount) {
        for (LineDataSet dataSet : renderer.getData().getDataSets()) {
            dataSet.setMaxVisibleCount(maxVisibleCount);
        }
        renderer.refresh();
    }
}
