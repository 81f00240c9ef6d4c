// Stand-in for com.jjoe64.graphview.GraphView (GraphView): a View that holds series, a viewport, grid and legend
// settings, and draws a plain grid, its title and each series.
package com.jjoe64.graphview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import com.jjoe64.graphview.series.Series;

import java.util.ArrayList;
import java.util.List;

public class GraphView extends View {
    private final List<Series> series = new ArrayList<>();
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Viewport viewport;
    private GridLabelRenderer gridLabelRenderer;
    private LegendRenderer legendRenderer;
    private SecondScale secondScale;
    private String title;
    private float titleTextSize;
    private int titleColor = Color.BLACK;

    public GraphView(Context context) {
        super(context);
        init();
    }

    public GraphView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public GraphView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    private void init() {
        viewport = new Viewport(this);
        gridLabelRenderer = new GridLabelRenderer(this);
        legendRenderer = new LegendRenderer(this);
        titleTextSize = gridLabelRenderer.getTextSize();
    }

    public List<Series> getSeries() {
        return series;
    }

    public void addSeries(Series s) {
        s.onGraphViewAttached(this);
        series.add(s);
        onDataChanged(false, false);
    }

    public void removeSeries(Series s) {
        series.remove(s);
        onDataChanged(false, false);
    }

    public void removeAllSeries() {
        series.clear();
        onDataChanged(false, false);
    }

    /**
     * Both flags are ignored and the view is only redrawn, whereas the library also recomputes the
     * viewport bounds and label sizes from the series.
     */
    public void onDataChanged(boolean keepLabelsSize, boolean keepViewport) {
        invalidate();
    }

    public Viewport getViewport() {
        return viewport;
    }

    public GridLabelRenderer getGridLabelRenderer() {
        return gridLabelRenderer;
    }

    public LegendRenderer getLegendRenderer() {
        return legendRenderer;
    }

    public void setLegendRenderer(LegendRenderer legendRenderer) {
        this.legendRenderer = legendRenderer;
    }

    public SecondScale getSecondScale() {
        if (secondScale == null) secondScale = new SecondScale(this);
        return secondScale;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
        invalidate();
    }

    public float getTitleTextSize() {
        return titleTextSize;
    }

    public void setTitleTextSize(float titleTextSize) {
        this.titleTextSize = titleTextSize;
    }

    public int getTitleColor() {
        return titleColor;
    }

    public void setTitleColor(int titleColor) {
        this.titleColor = titleColor;
    }

    private int titleHeight() {
        return title != null && !title.isEmpty() ? (int) titleTextSize : 0;
    }

    private int labelWidth() {
        return gridLabelRenderer.isVerticalLabelsVisible() ? (int) (gridLabelRenderer.getTextSize() * 2.5f) : 0;
    }

    private int labelHeight() {
        return gridLabelRenderer.isHorizontalLabelsVisible() ? (int) gridLabelRenderer.getTextSize() : 0;
    }

    public int getGraphContentLeft() {
        return gridLabelRenderer.getPadding() + labelWidth();
    }

    public int getGraphContentTop() {
        return gridLabelRenderer.getPadding() + titleHeight();
    }

    public int getGraphContentWidth() {
        return Math.max(0, getWidth() - getGraphContentLeft() - gridLabelRenderer.getPadding());
    }

    public int getGraphContentHeight() {
        return Math.max(0, getHeight() - getGraphContentTop() - gridLabelRenderer.getPadding() - labelHeight());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        int left = getGraphContentLeft();
        int top = getGraphContentTop();
        int width = getGraphContentWidth();
        int height = getGraphContentHeight();
        if (viewport.getBackgroundColor() != 0) {
            paint.setColor(viewport.getBackgroundColor());
            canvas.drawRect(left, top, left + width, top + height, paint);
        }
        if (title != null && !title.isEmpty()) {
            paint.setColor(titleColor);
            paint.setTextSize(titleTextSize);
            paint.setTextAlign(Paint.Align.CENTER);
            canvas.drawText(title, getWidth() / 2f, titleTextSize, paint);
        }
        drawGrid(canvas, left, top, width, height);
        for (Series s : series) s.draw(this, canvas, false);
        if (secondScale != null) for (Series s : secondScale.getSeries()) s.draw(this, canvas, true);
        legendRenderer.draw(canvas);
    }

    /**
     * Lines and labels are spaced evenly over the raw viewport range, with no rounding to friendly
     * steps. Unlike the library, it draws no highlighted zero lines and no axis titles.
     */
    private void drawGrid(Canvas canvas, int left, int top, int width, int height) {
        GridLabelRenderer grid = gridLabelRenderer;
        paint.setTextSize(grid.getTextSize());
        paint.setStrokeWidth(1f);
        double minX = viewport.getMinX(false), maxX = viewport.getMaxX(false);
        double minY = viewport.getMinY(false), maxY = viewport.getMaxY(false);
        int nx = Math.max(2, grid.getNumHorizontalLabels());
        int ny = Math.max(2, grid.getNumVerticalLabels());
        GridLabelRenderer.GridStyle style = grid.getGridStyle();
        for (int i = 0; i < nx; i++) {
            float x = left + width * i / (float) (nx - 1);
            if (style == GridLabelRenderer.GridStyle.BOTH || style == GridLabelRenderer.GridStyle.VERTICAL) {
                paint.setColor(grid.getGridColor());
                canvas.drawLine(x, top, x, top + height, paint);
            }
            if (grid.isHorizontalLabelsVisible()) {
                paint.setColor(grid.getHorizontalLabelsColor());
                paint.setTextAlign(Paint.Align.CENTER);
                String label = grid.getLabelFormatter().formatLabel(minX + (maxX - minX) * i / (nx - 1), true);
                if (label != null) canvas.drawText(label, x, top + height + grid.getTextSize(), paint);
            }
        }
        for (int i = 0; i < ny; i++) {
            float y = top + height - height * i / (float) (ny - 1);
            if (style == GridLabelRenderer.GridStyle.BOTH || style == GridLabelRenderer.GridStyle.HORIZONTAL) {
                paint.setColor(grid.getGridColor());
                canvas.drawLine(left, y, left + width, y, paint);
            }
            if (grid.isVerticalLabelsVisible()) {
                paint.setColor(grid.getVerticalLabelsColor());
                paint.setTextAlign(Paint.Align.RIGHT);
                String label = grid.getLabelFormatter().formatLabel(minY + (maxY - minY) * i / (ny - 1), false);
                if (label != null) canvas.drawText(label, left - grid.getTextSize() / 4, y, paint);
            }
        }
    }
}
