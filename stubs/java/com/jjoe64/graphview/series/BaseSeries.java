// Stand-in for com.jjoe64.graphview.series.BaseSeries (GraphView): holds the data points, sorted by x, and the
// points a draw pass registered for selection.
package com.jjoe64.graphview.series;

import android.graphics.Canvas;
import android.graphics.PointF;

import com.jjoe64.graphview.GraphView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public abstract class BaseSeries<E extends DataPointInterface> implements Series<E> {
    private final List<E> data = new ArrayList<>();
    private final Map<PointF, E> dataPoints = new LinkedHashMap<>();
    private final List<GraphView> graphViews = new ArrayList<>();
    private String title;
    private int color = 0xff0077cc;

    public BaseSeries() {
    }

    /**
     * Unlike GraphView, which checks that the x-values are in ascending order and throws
     * otherwise, this stub takes the array as given; getLowestValueX and getHighestValueX read
     * only the first and last point.
     */
    public BaseSeries(E[] data) {
        this.data.addAll(Arrays.asList(data));
    }

    @Override
    public double getLowestValueX() {
        return data.isEmpty() ? 0d : data.get(0).getX();
    }

    @Override
    public double getHighestValueX() {
        return data.isEmpty() ? 0d : data.get(data.size() - 1).getX();
    }

    @Override
    public double getLowestValueY() {
        if (data.isEmpty()) return 0d;
        double min = data.get(0).getY();
        for (E e : data) min = Math.min(min, e.getY());
        return min;
    }

    @Override
    public double getHighestValueY() {
        if (data.isEmpty()) return 0d;
        double max = data.get(0).getY();
        for (E e : data) max = Math.max(max, e.getY());
        return max;
    }

    /** The points from the last one before `from` to the first one after `until`, so lines reach the edges. */
    @Override
    public Iterator<E> getValues(double from, double until) {
        if (from <= getLowestValueX() && until >= getHighestValueX()) return new ArrayList<>(data).iterator();
        List<E> values = new ArrayList<>();
        E before = null;
        for (E e : data) {
            if (e.getX() < from) {
                before = e;
            } else if (e.getX() <= until) {
                if (before != null) {
                    values.add(before);
                    before = null;
                }
                values.add(e);
            } else {
                if (before != null) values.add(before);
                values.add(e);
                break;
            }
        }
        return values.iterator();
    }

    @Override
    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    @Override
    public int getColor() {
        return color;
    }

    public void setColor(int color) {
        this.color = color;
    }

    @Override
    public void onGraphViewAttached(GraphView graphView) {
        graphViews.add(graphView);
    }

    @Override
    public boolean isEmpty() {
        return data.isEmpty();
    }

    protected void resetDataPoints() {
        dataPoints.clear();
    }

    protected void registerDataPoint(float x, float y, E dp) {
        dataPoints.put(new PointF(x, y), dp);
    }

    /** The registered point nearest to (x, y) within 50 px, or null. */
    protected E findDataPoint(float x, float y) {
        E nearest = null;
        float best = 50f;
        for (Map.Entry<PointF, E> entry : dataPoints.entrySet()) {
            float d = (float) Math.hypot(entry.getKey().x - x, entry.getKey().y - y);
            if (d <= best) {
                best = d;
                nearest = entry.getValue();
            }
        }
        return nearest;
    }

    public void resetData(E[] data) {
        // The new array is taken without checking its order, as in the constructor.
        this.data.clear();
        this.data.addAll(Arrays.asList(data));
        for (GraphView graphView : graphViews) graphView.onDataChanged(true, false);
    }

    public void appendData(E dataPoint, boolean scrollToEnd, int maxDataPoints) {
        if (!data.isEmpty() && dataPoint.getX() < data.get(data.size() - 1).getX()) {
            throw new IllegalArgumentException("new x-value must be greater then the last value. x-values has to be ordered in ASC.");
        }
        data.add(dataPoint);
        while (data.size() > maxDataPoints) data.remove(0);
        for (GraphView graphView : graphViews) {
            if (scrollToEnd) graphView.getViewport().scrollToEnd();
            graphView.onDataChanged(true, scrollToEnd);
        }
    }

    public abstract void drawSelection(GraphView graphView, Canvas canvas, boolean isSecondScale, DataPointInterface value);
}
