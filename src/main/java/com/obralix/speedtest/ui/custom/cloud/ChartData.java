package com.obralix.speedtest.ui.custom.cloud;

import java.util.ArrayList;
import java.util.List;

/**
 * The data sets of one chart and their combined value range.
 */
public class ChartData<T extends DataSet> {
    private final List<T> dataSets = new ArrayList<>();
    private float minY;
    private float maxY;

    public List<T> getDataSets() {
        return dataSets;
    }

    public void addDataSet(T dataSet) {
        if (!dataSets.contains(dataSet)) {
            dataSets.add(dataSet);
        }
    }

    public void clear() {
        dataSets.clear();
        minY = 0f;
        maxY = 0f;
    }

    /**
     * Recomputes every visible data set's range for the viewport and combines them. An empty or
     * flat range is widened by one so that values can be placed on it.
     */
    public void calcMinMax(Viewport viewport) {
        float min = Float.MAX_VALUE;
        float max = -Float.MAX_VALUE;
        for (T dataSet : dataSets) {
            if (!dataSet.isVisible() || dataSet.getEntryCount() == 0) {
                continue;
            }
            dataSet.calcMinMax(viewport);
            min = Math.min(min, dataSet.getYMin());
            max = Math.max(max, dataSet.getYMax());
        }
        if (min > max) {
            min = 0f;
            max = 1f;
        } else if (min == max) {
            max = min + 1f;
        }
        minY = min;
        maxY = max;
    }

    public float getMinY() {
        return minY;
    }

    public float getMaxY() {
        return maxY;
    }

    /** The top of the padded range: a tenth of the span above the maximum. */
    public float getAboveMaxY() {
        return maxY + (maxY - minY) * 0.1f;
    }

    /** The bottom of the padded range: a tenth of the span below the minimum. */
    public float getBelowMinY() {
        return minY - (maxY - minY) * 0.1f;
    }
}
