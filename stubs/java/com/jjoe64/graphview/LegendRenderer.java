// Stand-in for com.jjoe64.graphview.LegendRenderer (GraphView): a box listing the titled series in their colours.
package com.jjoe64.graphview;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.jjoe64.graphview.series.Series;

public class LegendRenderer {
    public enum LegendAlign {
        TOP, MIDDLE, BOTTOM
    }

    private final GraphView graphView;
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean visible;
    private LegendAlign align = LegendAlign.MIDDLE;
    private Integer fixedX, fixedY;
    private float textSize;
    private int textColor = Color.BLACK;
    private int backgroundColor = Color.argb(180, 100, 100, 100);
    private int margin;

    public LegendRenderer(GraphView graphView) {
        this.graphView = graphView;
        this.textSize = 14f * graphView.getResources().getDisplayMetrics().scaledDensity;
        this.margin = (int) (textSize / 5);
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public void setAlign(LegendAlign align) {
        this.align = align;
    }

    public LegendAlign getAlign() {
        return align;
    }

    public void setFixedPosition(int x, int y) {
        this.fixedX = x;
        this.fixedY = y;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public void setTextColor(int textColor) {
        this.textColor = textColor;
    }

    public void setBackgroundColor(int backgroundColor) {
        this.backgroundColor = backgroundColor;
    }

    public void setMargin(int margin) {
        this.margin = margin;
    }

    public void draw(Canvas canvas) {
        if (!visible) return;
        paint.setTextSize(textSize);
        int rows = 0;
        float width = 0;
        // Counts only the main series. The library's legend also lists the series added to the
        // second scale.
        for (Series s : graphView.getSeries()) {
            if (s.getTitle() == null) continue;
            rows++;
            width = Math.max(width, paint.measureText(s.getTitle()));
        }
        if (rows == 0) return;
        float shape = textSize * 0.8f;
        float boxWidth = width + shape + margin * 3;
        float boxHeight = rows * (textSize + margin) + margin;
        float left = fixedX != null ? fixedX : graphView.getGraphContentLeft() + graphView.getGraphContentWidth() - boxWidth - margin;
        float top;
        if (fixedY != null) top = fixedY;
        else if (align == LegendAlign.TOP) top = graphView.getGraphContentTop() + margin;
        else if (align == LegendAlign.BOTTOM) top = graphView.getGraphContentTop() + graphView.getGraphContentHeight() - boxHeight - margin;
        else top = graphView.getGraphContentTop() + (graphView.getGraphContentHeight() - boxHeight) / 2f;
        paint.setColor(backgroundColor);
        canvas.drawRect(left, top, left + boxWidth, top + boxHeight, paint);
        float y = top + margin;
        for (Series s : graphView.getSeries()) {
            if (s.getTitle() == null) continue;
            paint.setColor(s.getColor());
            canvas.drawRect(left + margin, y, left + margin + shape, y + shape, paint);
            paint.setColor(textColor);
            canvas.drawText(s.getTitle(), left + margin * 2 + shape, y + textSize * 0.8f, paint);
            y += textSize + margin;
        }
    }
}
