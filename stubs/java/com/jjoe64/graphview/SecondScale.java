// Stand-in for com.jjoe64.graphview.SecondScale (GraphView): a second y range with its own series.
package com.jjoe64.graphview;

import com.jjoe64.graphview.series.Series;

import java.util.ArrayList;
import java.util.List;

public class SecondScale {
    private final GraphView graphView;
    private final List<Series> series = new ArrayList<>();
    private double minY, maxY;

    SecondScale(GraphView graphView) {
        this.graphView = graphView;
    }

    public void addSeries(Series s) {
        s.onGraphViewAttached(graphView);
        series.add(s);
        graphView.onDataChanged(false, false);
    }

    public List<Series> getSeries() {
        return series;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public double getMinY(boolean completeRange) {
        return minY;
    }

    public double getMaxY(boolean completeRange) {
        return maxY;
    }
}
