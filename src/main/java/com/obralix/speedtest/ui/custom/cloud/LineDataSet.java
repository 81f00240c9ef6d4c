/*
 * Line series holding its entry list, fill shaders, baseline and line width, and tracking
 * yMin/yMax from entry values. calcMinMax rebuilds the range from the entries in a viewport, while
 * addEntry only widens it, so the range can stay wider than the data until the next calcMinMax.
 */
package com.obralix.speedtest.ui.custom.cloud;

import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends BaseDataSet<LineEntry> {
    private Shader aboveShader;
    private Shader belowShader;
    private int lineWidth = 2;
    private int maxVisibleCount = -1;
    private float baseline = Float.NaN;
    private boolean drawLines = true;

    protected List<LineEntry> entries;

    public LineDataSet(List<LineEntry> list) {
        this(list, 25);
    }

    public LineDataSet(List<LineEntry> list, int labelCount) {
        this.entries = list;
        // A null list is replaced, so later calls can add to and read entries.
        if (entries == null) {
            entries = new ArrayList<>();
        }
        setLabelCount(labelCount);
    }

    public Shader getFillShader() {
        return fillShader;
    }

    private Shader fillShader;

    public float getBaseline() {
        return baseline;
    }


    public Shader getAboveShader() {
        return aboveShader;
    }

    public Shader getBelowShader() {
        return belowShader;
    }

    public boolean isDrawLines() {
        return drawLines;
    }

    @Override
    public int getEntryCount() {
        if (entries == null) {
            return 0;
        }
        // A positive maxVisibleCount overrides the real size. Otherwise the count is at least
        // getMinEntryCount, so 3 entries with a minimum of 10 report 10 and the renderer spaces
        // points for 10.
        if (maxVisibleCount > 0) {
            return maxVisibleCount;
        }
        int size = entries.size();
        return getMinEntryCount() > size ? getMinEntryCount() : size;
    }

    public void setMaxVisibleCount(int maxVisibleCount) {
        this.maxVisibleCount = maxVisibleCount;
    }

    @Override
    public void calcMinMax(Viewport viewport) {
        // An empty list leaves yMin and yMax as they were.
        if (entries == null || entries.isEmpty()) {
            return;
        } else {
            resetRange(viewport);
        }
    }

    private void resetRange(Viewport viewport) {
        // Inverted sentinels, so the first finite value sets both bounds; if the viewport holds no
        // finite value, they stay inverted.
        yMax = -Float.MAX_VALUE;
        yMin = Float.MAX_VALUE;
        List<LineEntry> lineEntries = getEntriesInViewport(viewport);
        for (LineEntry entry : lineEntries) {
            expandRange(entry);
        }
    }

    private void expandRange(LineEntry entry) {
        // NaN values (empty entries) and infinite values never affect the range.
        if (!Float.isNaN(entry.getValue()) && !Float.isInfinite(entry.getValue())) {
            if (entry.getValue() < yMin) {
                yMin = entry.getValue();
            }
            if (entry.getValue() > yMax) {
                yMax = entry.getValue();
            }
        }
    }

    public boolean addEntry(LineEntry entry) {
        if (entry == null) {
            return false;
        }
        if (entries == null) {
            entries = new ArrayList<>();
        }
        expandRange(entry);
        return entries.add(entry);
    }

    public void setFillShader(Shader fillShader) {
        this.fillShader = fillShader;
    }

    @Override
    public List<LineEntry> getEntries() {
        return entries;
    }

    public LineEntry getEntry(int index) {
        return entries.get(index);
    }

    public int getLineWidth() {
        return lineWidth;
    }
}
