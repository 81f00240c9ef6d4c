/*
 * Base of the line chart views. onDraw hands the canvas to the renderer a subclass returns from
 * getRenderer(), and that renderer reads back this view's padding, size, highlight array and
 * highlight colour. Touches go to the registered ChartTouchListener as raw view coordinates; when
 * none is set, the normal View handling runs. setViewport keeps nothing itself and only forwards
 * the viewport to the internal listener.
 */
package com.obralix.speedtest.ui.custom.cloud;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * Base view of the line charts: the axes settings, touch highlighting and the renderer that draws
 * the data.
 */
public abstract class ChartView extends View {

    /**
     * Receives the position of every touch event in view pixels, for each action except
     * ACTION_CANCEL.
     */
    public interface ChartTouchListener {
        void onTouch(float x, float y);
    }

    /** One axis: whether it is drawn, its label colour and whether it shows labels. */
    public static class Axis {
        private boolean enabled = true;
        private int textColor = Color.GRAY;
        private boolean drawLabels = true;

        public boolean isEnabled() {
            return enabled;
        }

        public void setEnabled(boolean enabled) {
            this.enabled = enabled;
        }

        public int getTextColor() {
            return textColor;
        }

        public void setTextColor(int textColor) {
            this.textColor = textColor;
        }

        public boolean isDrawLabels() {
            return drawLabels;
        }

        public void setDrawLabels(boolean drawLabels) {
            this.drawLabels = drawLabels;
        }
    }

    private final Axis axisTop = new Axis();
    private final Axis axisBottom = new Axis();
    private final Axis axisLeft = new Axis();
    private final Axis axisRight = new Axis();
    /**
     * This is a single slot: highlightValue overwrites it, so the chart holds at most one
     * highlight at a time. It stays null until the first call.
     */
    private final Highlight[] highlights = new Highlight[1];
    private int highlightColor = Color.GRAY;
    private boolean scaleXEnable = true;
    private boolean touchLocked;
    private ViewportChangeListener internalViewportChangeListener;
    private ChartTouchListener onChartTouchListener;

    public ChartView(Context context) {
        super(context);
    }

    public ChartView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public ChartView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    protected abstract ChartRenderer<?> getRenderer();

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // This runs on every draw, so getRenderer() must already return a renderer by then;
        // LineChart creates its renderer in its constructors.
        getRenderer().draw(canvas);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Down, move and up events all reach the listener. Returning true consumes the gesture, so
        // the view keeps getting its later events. A cancel, or a missing listener, falls back to
        // View's handling.
        if (onChartTouchListener != null && event.getAction() != MotionEvent.ACTION_CANCEL) {
            onChartTouchListener.onTouch(event.getX(), event.getY());
            return true;
        }
        return super.onTouchEvent(event);
    }

    public void setInternalViewportChangeListener(ViewportChangeListener listener) {
        this.internalViewportChangeListener = listener;
    }

    public void setViewport(Viewport viewport) {
        // Without an internal listener this call has no effect.
        if (internalViewportChangeListener != null) {
            internalViewportChangeListener.onViewportChanged(viewport);
        }
    }

    public void setOnChartTouchListener(ChartTouchListener listener) {
        this.onChartTouchListener = listener;
    }

    public boolean isTouchLocked() {
        return touchLocked;
    }

    public void setTouchLocked(boolean touchLocked) {
        this.touchLocked = touchLocked;
    }

    /** Shows the highlight lines at the given entry. */
    public void highlightValue(Highlight highlight) {
        highlights[0] = highlight;
        // postInvalidate may be called from any thread; the next draw passes the updated array to
        // the renderer.
        postInvalidate();
    }

    public Highlight[] getHighlights() {
        return highlights;
    }

    public int getHighlightColor() {
        return highlightColor;
    }

    public void setHighlightColor(int highlightColor) {
        this.highlightColor = highlightColor;
    }

    public boolean isScaleXEnable() {
        return scaleXEnable;
    }

    public void setScaleXEnable(boolean scaleXEnable) {
        this.scaleXEnable = scaleXEnable;
    }

    public Axis getAxisTop() {
        return axisTop;
    }

    public Axis getAxisBottom() {
        return axisBottom;
    }

    public Axis getAxisLeft() {
        return axisLeft;
    }

    public Axis getAxisRight() {
        return axisRight;
    }
}
