// Stand-in for com.jjoe64.graphview.Viewport (GraphView): the visible x and y ranges, set by hand or taken from the
// series.
package com.jjoe64.graphview;

import com.jjoe64.graphview.series.Series;

public class Viewport {
    private final GraphView graphView;
    private double minX, maxX, minY, maxY;
    private boolean xAxisBoundsManual, yAxisBoundsManual;
    private boolean scalable, scrollable;
    private int backgroundColor;
    private boolean drawBorder = true;

    Viewport(GraphView graphView) {
        this.graphView = graphView;
    }

    public double getMinX(boolean completeRange) {
        return completeRange || !xAxisBoundsManual ? lowestX() : minX;
    }

    public double getMaxX(boolean completeRange) {
        return completeRange || !xAxisBoundsManual ? highestX() : maxX;
    }

    public double getMinY(boolean completeRange) {
        return completeRange || !yAxisBoundsManual ? lowestY() : minY;
    }

    public double getMaxY(boolean completeRange) {
        return completeRange || !yAxisBoundsManual ? highestY() : maxY;
    }

    private double lowestX() {
        double v = Double.NaN;
        for (Series s : graphView.getSeries()) if (!s.isEmpty()) v = Double.isNaN(v) ? s.getLowestValueX() : Math.min(v, s.getLowestValueX());
        return Double.isNaN(v) ? 0d : v;
    }

    private double highestX() {
        double v = Double.NaN;
        for (Series s : graphView.getSeries()) if (!s.isEmpty()) v = Double.isNaN(v) ? s.getHighestValueX() : Math.max(v, s.getHighestValueX());
        return Double.isNaN(v) ? 0d : v;
    }

    private double lowestY() {
        double v = Double.NaN;
        for (Series s : graphView.getSeries()) if (!s.isEmpty()) v = Double.isNaN(v) ? s.getLowestValueY() : Math.min(v, s.getLowestValueY());
        return Double.isNaN(v) ? 0d : v;
    }

    private double highestY() {
        double v = Double.NaN;
        for (Series s : graphView.getSeries()) if (!s.isEmpty()) v = Double.isNaN(v) ? s.getHighestValueY() : Math.max(v, s.getHighestValueY());
        return Double.isNaN(v) ? 0d : v;
    }

    public void setMinX(double minX) {
        this.minX = minX;
    }

    public void setMaxX(double maxX) {
        this.maxX = maxX;
    }

    public void setMinY(double minY) {
        this.minY = minY;
    }

    public void setMaxY(double maxY) {
        this.maxY = maxY;
    }

    public void setXAxisBoundsManual(boolean manual) {
        this.xAxisBoundsManual = manual;
    }

    public void setYAxisBoundsManual(boolean manual) {
        this.yAxisBoundsManual = manual;
    }

    public boolean isXAxisBoundsManual() {
        return xAxisBoundsManual;
    }

    public boolean isYAxisBoundsManual() {
        return yAxisBoundsManual;
    }

    /**
     * In GraphView, setScalable(true) also turns on manual x-axis bounds; this stub only turns on
     * scrolling, so getMinX and getMaxX keep following the series until setXAxisBoundsManual(true)
     * is called.
     */
    public void setScalable(boolean scalable) {
        this.scalable = scalable;
        if (scalable) this.scrollable = true;
    }

    public boolean isScalable() {
        return scalable;
    }

    public void setScrollable(boolean scrollable) {
        this.scrollable = scrollable;
    }

    public boolean isScrollable() {
        return scrollable;
    }

    /** Moves a manual x range so that it ends at the last data point, keeping its width. */
    public void scrollToEnd() {
        if (!xAxisBoundsManual) return;
        double width = maxX - minX;
        maxX = highestX();
        minX = maxX - width;
        graphView.invalidate();
    }

    public void setBackgroundColor(int color) {
        this.backgroundColor = color;
    }

    public int getBackgroundColor() {
        return backgroundColor;
    }

    public void setDrawBorder(boolean drawBorder) {
        this.drawBorder = drawBorder;
    }

    public boolean isDrawBorder() {
        return drawBorder;
    }
}
