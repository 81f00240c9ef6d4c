package com.obralix.speedtest.ui.custom.cloud;

import android.graphics.Canvas;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.RectF;

import java.util.List;

/**
 * Draws a chart's data into its content rectangle. Subclasses draw the data sets and the
 * highlight lines.
 */
public abstract class ChartRenderer<T extends DataSet> {

    /** Drawing progress; a phase of 1 draws every point. */
    public static class ChartAnimator {
        private float phase = 1f;

        public float getPhase() {
            return phase;
        }

        public void setPhase(float phase) {
            this.phase = phase;
        }
    }

    protected final ChartView chart;
    protected final Viewport viewport = new Viewport();
    protected final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    protected final RectF contentRect = new RectF();
    protected final ChartAnimator animator = new ChartAnimator();
    protected DashPathEffect dashPathEffect = new DashPathEffect(new float[]{10f, 5f}, 0f);

    public ChartRenderer(ChartView chart) {
        this.chart = chart;
    }

    public abstract void reset();

    public abstract ChartData<T> getData();

    protected abstract void drawData(Canvas canvas, ChartData<T> data);

    public abstract void drawGridLines(Canvas canvas, Highlight[] highlights);

    /**
     * Lays the content out inside the chart's padding, updates the value range and draws the data
     * and then the highlight lines.
     */
    public void draw(Canvas canvas) {
        contentRect.set(chart.getPaddingLeft(), chart.getPaddingTop(),
                chart.getWidth() - chart.getPaddingRight(), chart.getHeight() - chart.getPaddingBottom());
        ChartData<T> data = getData();
        data.calcMinMax(viewport);
        drawData(canvas, data);
        drawGridLines(canvas, chart.getHighlights());
    }

    public void refresh() {
        chart.postInvalidate();
    }

    public int getHighlightColor() {
        return chart.getHighlightColor();
    }

    /**
     * The index of the entry slot under x, counted over the whole data, or -1 when there is no
     * data or x is outside the content.
     */
    public int getEntryIndexAt(float x, float y) {
        int count = 0;
        for (T dataSet : getData().getDataSets()) {
            count = Math.max(count, dataSet.getEntryCount());
        }
        if (count == 0 || x < contentRect.left || x > contentRect.right || contentRect.width() <= 0) {
            return -1;
        }
        float position = (x - contentRect.left) / contentRect.width() * viewport.width() + viewport.left;
        int index = count > 1 ? Math.round(position * (count - 1)) : 0;
        return Math.min(index, count - 1);
    }

    protected List<T> dataSets() {
        return getData().getDataSets();
    }
}
