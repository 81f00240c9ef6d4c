/*
 * Keeps the state every chart data set shares: the y range that subclasses fill in calcMinMax, the
 * colours, the text size and the drawing flags. It also maps a viewport's fractional horizontal
 * range onto entry indexes. Subclasses supply the entries through getEntries(), and a null list
 * counts as empty in both getEntryCount and getEntriesInViewport.
 */
package com.obralix.speedtest.ui.custom.cloud;

import android.graphics.Color;

import java.util.ArrayList;
import java.util.List;

/**
 * Common state of a data set: its value range, colours and drawing flags.
 */
public abstract class BaseDataSet<T extends BaseEntry> implements DataSet {
    /**
     * These start inverted, with the minimum above the maximum, so the first value a
     * Math.min/Math.max pass compares replaces both of them.
     */
    protected float yMin = Float.MAX_VALUE;
    protected float yMax = -Float.MAX_VALUE;

    private int color = Color.BLACK;
    private int textColor = Color.BLACK;
    private int textSize = 10;
    private int labelCount;
    private int startIndex;
    private int rangeMode;
    private boolean visible = true;
    private boolean enabled = true;
    private boolean highlightEnabled = true;
    /**
     * Off by default, unlike the other drawing flags here, which all start enabled.
     */
    private boolean drawHorizontalHighlightLine;
    private boolean drawValues = true;
    private boolean drawPoints = true;

    public abstract List<T> getEntries();

    @Override
    public abstract void calcMinMax(Viewport viewport);

    @Override
    public int getEntryCount() {
        List<T> entries = getEntries();
        return entries == null ? 0 : entries.size();
    }

    /**
     * The entries whose index falls inside the viewport's horizontal range.
     */
    public List<T> getEntriesInViewport(Viewport viewport) {
        List<T> entries = getEntries();
        List<T> result = new ArrayList<>();
        if (entries == null || entries.isEmpty()) {
            return result;
        }
        int size = entries.size();
        // The viewport edges are fractions of the entry count. With 10 entries, left 0.25 and
        // right 0.62, from = floor(2.5) = 2 and to = ceil(6.2) = 7, so indexes 2 to 6 are
        // returned. Flooring the start and ceiling the end keeps entries that are only partly
        // visible, and the clamps keep both bounds inside 0..size.
        int from = Math.max(0, (int) Math.floor(viewport.left * size));
        int to = Math.min(size, (int) Math.ceil(viewport.right * size));
        for (int i = from; i < to; i++) {
            result.add(entries.get(i));
        }
        return result;
    }

    /**
     * Number of entry slots spanned by the viewport.
     */
    public float getXRange(Viewport viewport) {
        // With 50 entries and a viewport from 0.2 to 0.6 this gives 50 × 0.4 = 20 slots; the
        // result is fractional when the width does not split the count evenly.
        return getEntryCount() * viewport.width();
    }

    /**
     * The label count doubles as the minimum number of slots the x axis is divided into.
     */
    public int getMinEntryCount() {
        return labelCount;
    }

    /**
     * Also changes getMinEntryCount, because both read this same field.
     */
    public void setLabelCount(int labelCount) {
        this.labelCount = labelCount;
    }

    public int getStartIndex() {
        return startIndex;
    }

    public void setStartIndex(int startIndex) {
        this.startIndex = startIndex;
    }

    @Override
    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public boolean isEnabled() {
        return enabled;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public boolean isHighlightEnabled() {
        return highlightEnabled;
    }

    public void setHighlightEnabled(boolean highlightEnabled) {
        this.highlightEnabled = highlightEnabled;
    }

    public boolean isDrawHorizontalHighlightLine() {
        return drawHorizontalHighlightLine;
    }

    public void setDrawHorizontalHighlightLine(boolean drawHorizontalHighlightLine) {
        this.drawHorizontalHighlightLine = drawHorizontalHighlightLine;
    }

    public boolean isDrawValues() {
        return drawValues;
    }

    public void setDrawValues(boolean drawValues) {
        this.drawValues = drawValues;
    }

    public boolean isDrawPoints() {
        return drawPoints;
    }

    public void setDrawPoints(boolean drawPoints) {
        this.drawPoints = drawPoints;
    }

    @Override
    public float getYMin() {
        return yMin;
    }

    @Override
    public float getYMax() {
        return yMax;
    }

    @Override
    public int getRangeMode() {
        return rangeMode;
    }

    public void setRangeMode(int rangeMode) {
        this.rangeMode = rangeMode;
    }

    public int getColor() {
        return color;
    }

    @Override
    public void setColor(int lineColor) {
        this.color = lineColor;
    }

    public int getTextColor() {
        return textColor;
    }

    @Override
    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public int getTextSize() {
        return textSize;
    }

    @Override
    public void setTextSize(int textSize) {
        this.textSize = textSize;
    }
}
