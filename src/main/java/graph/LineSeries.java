/*
 * Draws a GraphView series by mapping each visible data point from viewport units into pixels of
 * the content area. Each segment is clipped against the content rectangle. New points can be
 * animated in from the left, with frames requested until the animation ends. Segments are drawn
 * one by one, or gathered into a single path when drawAsLine is set. An optional filled area is
 * drawn below the line, and the title is placed above the highest point. The style, paints and
 * paths live in fields created by initPaints and are reused on every draw, so draw resets the
 * paths and recolours the paints each time.
 */
package graph;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.text.TextPaint;
import android.view.animation.AccelerateInterpolator;

import androidx.core.view.ViewCompat;

import com.jjoe64.graphview.GraphView;

import java.util.Iterator;

import com.jjoe64.graphview.series.BaseSeries;
import com.jjoe64.graphview.series.DataPointInterface;

/**
 * a line series of values.
 * this series draws a line series with the data from the values.
 * you can style the series with {@link #setThickness(int)}, {@link #setColor2(int)}
 * and {@link #setDrawBackground(boolean)}.
 */
public class LineSeries<E extends DataPointInterface> extends BaseSeries<E> {
    /**
     * style
     */
    private SeriesStyle style;

    /**
     * paint to draw the line
     */
    private Paint paint;

    /**
     * paint to draw the highlighted value
     */
    private Paint highlightPaint;

    /**
     * paint for the area background
     */
    private Paint backgroundPaint;

    /**
     * path for the area background
     */
    private Path areaPath;

    /**
     * path for the line
     */
    private Path linePath;

    /**
     * When non-null, this paint replaces paint for segments and dots; draw only reads it.
     */
    private Paint seriesPaint;

    /**
     * whether the series should be animated or not
     * when this is set to true, the lastAnimatedX will be used
     */
    private boolean animated;

    /**
     * Time origin in milliseconds of the current animation; 0 means no animation has started yet.
     */
    private long animationStartTime;

    private AccelerateInterpolator interpolator;

    /**
     * Counts restarts of animationStartTime; while it is below 15, the start time keeps moving to
     * the current time.
     */
    private int animationSteps;

    /**
     * paint for the title
     */
    private TextPaint titlePaint;

    /**
     * Largest data x whose animation has completed; NaN until the first one finishes. Points at or
     * left of it are drawn in their final position.
     */
    private double lastAnimatedX = Double.NaN;

    /**
     * false as initialized; when true, segments are gathered into linePath and drawn once after
     * the loop instead of one drawLines call each.
     */
    private boolean drawAsLine = false;

    private boolean boldTitle = false;

    /** Network this series draws, and the level (dBm) it is drawn at. */
    private String ssid;
    /**
     * Starts at the formatter's no-RSSI value until setRssi is called.
     */
    private int rssi = app.util.DataSizeFormatter.INSTANCE.getNoRssi();

    public String getSsid() {
        return ssid;
    }

    public void setSsid(String ssid) {
        this.ssid = ssid;
    }

    public int getRssi() {
        return rssi;
    }

    public void setRssi(int rssi) {
        this.rssi = rssi;
    }

    public LineSeries() {

        initPaints();
    }

    /**
     * draws only a line for one segment, skipping segments of zero length.
     */
    private void drawSegment(Canvas c, float[] coordinates, Paint paint) {
        // Only 4-value arrays, that is single segments, are checked; a zero-length segment would
        // otherwise still be drawn as a dot by the round stroke cap.
        if (coordinates.length == 4) {
            if (coordinates[0] == coordinates[2] && (coordinates[1] == coordinates[3])) {
                return;
            }
        }
        c.drawLines(coordinates, paint);
    }

    @Override
    public void draw(GraphView graphView, Canvas canvas, boolean isSecondScale) {
        // Clears previously registered points so that tap selection only matches points registered
        // during this draw.
        resetDataPoints();

        // get data
        double maxX = graphView.getViewport().getMaxX(false);
        double minX = graphView.getViewport().getMinX(false);
        double maxY;
        double minY;
        if (isSecondScale) {
            maxY = graphView.getSecondScale().getMaxY(false);
            minY = graphView.getSecondScale().getMinY(false);
        } else {
            maxY = graphView.getViewport().getMaxY(false);
            minY = graphView.getViewport().getMinY(false);
        }
        Iterator<E> values = getValues(minX, maxX);

        // Style values are applied on every draw, so setThickness and setColor2 take effect on the
        // next redraw.
        paint.setStrokeWidth(style.thickness);
        paint.setColor(getColor());
        backgroundPaint.setColor(style.color);

        // paint
        Paint usingPaint = seriesPaint != null ? seriesPaint : paint;

        linePath.reset();
        if (style.drawBackground) areaPath.reset();

        // If maxY equals minY, ratY below is NaN or infinite; segments whose canvas y is NaN are
        // skipped by the isNaN test further down.
        double diffY = maxY - minY;
        double diffX = maxX - minX;
        float graphheight = graphView.getGraphContentHeight();
        float graphwidth = graphView.getGraphContentWidth();
        float graphleft = graphView.getGraphContentLeft();
        float graphtop = graphView.getGraphContentTop();

        // x of the last drawn segment end, used to merge segments closer than 0.3px
        float prevX = Float.NaN;
        // x from which new points are animated in
        float lastX = graphleft;
        double previousDataPointX = 0;
        double previousDataPointY = 0;
        double lastEndY = 0;
        double lastEndX = 0;
        double maxYWithOffset = 0;

        // draw data
        int i = 0;
        float scaledEndYMin = 0;
        float scaledEndYMax = 0;
        float startAreaX = -1;
        float startAreaY = -1;
        boolean notDrawnYet = false;
        while (values.hasNext()) {
            // next data point
            E value = values.next();

            // calculate point on viewport
            double valY = value.getY() - minY;
            double ratY = valY / diffY;
            // x and y are pixel offsets from the content area's left and bottom edges. Example:
            // minY 0, maxY 100, height 200, getY 25 gives y = 50.
            double y = graphheight * ratY;
            double dataX = value.getX();
            double ratX = (dataX - minX) / diffX;
            double x = graphwidth * ratX;
            // The first point has no predecessor, so no segment is formed; it can only appear as a
            // dot, in the branch further down.
            if (i > 0) {
                double clippedEndX = graphwidth;
                double clippedEndY;
                boolean clippedX;
                // overhang right
                if (x > clippedEndX) {
                    // Linear interpolation at the right edge. Example: previous (100, 20), current
                    // (300, 60), width 200 gives clippedEndY = 20 + 100 * 40 / 200 = 40.
                    clippedEndY = previousDataPointY + (clippedEndX - previousDataPointX) * (y - previousDataPointY) / (x - previousDataPointX);
                    clippedX = true;
                } else {
                    clippedEndX = x;
                    clippedEndY = y;
                    clippedX = false;
                }

                // overhang bottom
                boolean equalX;
                boolean clippedY;
                if (clippedEndY < 0) {
                    // If the previous point is also below the area, the whole segment is
                    // invisible, and equalX marks it as not drawable.
                    if (previousDataPointY < 0) {
                        equalX = true;
                    } else {
                        clippedEndX = previousDataPointX + (0 - previousDataPointY) * (clippedEndX - previousDataPointX) / (clippedEndY - previousDataPointY);
                        equalX = false;
                    }
                    clippedEndY = 0;
                    clippedY = true;
                    clippedX = true;
                } else {
                    clippedY = false;
                    equalX = false;
                }

                // overhang top
                if (clippedEndY > graphheight) {
                    // Same rule as the bottom case: both ends above the area means nothing to
                    // draw; otherwise the end moves to where the segment crosses the top.
                    if (previousDataPointY > graphheight) {
                        equalX = true;
                    } else {
                        clippedEndX = previousDataPointX + (graphheight - previousDataPointY) * (clippedEndX - previousDataPointX) / (clippedEndY - previousDataPointY);
                    }
                    clippedEndY = graphheight;
                    clippedY = true;
                    clippedX = true;
                }

                // overhang left
                if (previousDataPointX < 0) {
                    // The start is slid along the segment to x = 0, so a point left of the
                    // viewport still gives the correct entry height.
                    previousDataPointY = clippedEndY - (0 - clippedEndX) * (clippedEndY - previousDataPointY) / (previousDataPointX - clippedEndX);
                    previousDataPointX = 0;
                }

                // The content area's left edge plus 1 pixel is the horizontal origin for every
                // converted x.
                float offsetX = graphleft + 1;
                // Captured before the vertical start clipping below moves previousDataPointX, so
                // the area fill can begin at the segment's unclipped start column.
                float areaStartX = (float) previousDataPointX + offsetX;

                // start point below the graph
                if (previousDataPointY < 0) {
                    if (!equalX) {
                        // When equalX is set, the segment is already known to be invisible, so the
                        // start x is left alone and only y is clamped.
                        previousDataPointX = clippedEndX - (0 - clippedEndY) * (clippedEndX - previousDataPointX) / (previousDataPointY - clippedEndY);
                    }
                    previousDataPointY = 0;
                    clippedY = true;
                }

                // start point above the graph
                double clippedStartY;
                if (previousDataPointY > graphheight) {
                    if (!equalX) {
                        previousDataPointX = clippedEndX - (graphheight - clippedEndY) * (clippedEndX - previousDataPointX) / (previousDataPointY - clippedEndY);
                    }
                    clippedY = true;
                    clippedStartY = graphheight;
                } else {
                    clippedStartY = previousDataPointY;
                }

                float startX = (float) previousDataPointX + offsetX;
                // Canvas y grows downward, so the pixel height is flipped. Example: top 10, height
                // 200, y 50 gives 10 + 200 - 50 = 160.
                float startY = (float) (graphtop - clippedStartY) + graphheight;
                float endX = (float) clippedEndX + offsetX;
                float endY = (float) (graphtop - clippedEndY) + graphheight;

                // A segment whose end lies left of its start after clipping is treated as not
                // drawable.
                if (endX < startX) equalX = true;

                // draw data points
                if (!equalX && !Float.isNaN(startY) && !Float.isNaN(endY)) {
                    float animatedEndX;
                    if (this.animated) {
                        // animated drawing
                        if (!Double.isNaN(this.lastAnimatedX) && !(this.lastAnimatedX < dataX)) {
                            // animation already finished
                            lastX = endX;
                            animatedEndX = lastX;
                        } else {
                            // animation
                            long curTime = System.currentTimeMillis();
                            if (this.animationStartTime == 0) {
                                // start animation
                                this.animationStartTime = curTime;
                                this.animationSteps = 0;
                            } else if (this.animationSteps < 15) {
                                // Each of the next 15 evaluations, counted per segment rather than
                                // per frame, moves the start to now, so progress stays at 0 until
                                // they are used up.
                                this.animationStartTime = curTime;

                                this.animationSteps++;
                            }

                            // calculate process from animation
                            float reslElapsed = (curTime - this.animationStartTime) / 333.0F;
                            float animation = this.interpolator.getInterpolation(reslElapsed);

                            if (reslElapsed <= 1.0) {
                                // animation in progress
                                startX = Math.max((startX - lastX) * animation + lastX, lastX);
                                animatedEndX = (endX - lastX) * animation + lastX;

                                // Asks for another frame so the animation keeps going without
                                // outside invalidation.
                                ViewCompat.postInvalidateOnAnimation(graphView);
                            } else {
                                // animation finished
                                this.lastAnimatedX = dataX;
                                animatedEndX = endX;
                            }
                        }
                    } else {
                        animatedEndX = endX;
                    }

                    // Only end points that were not clipped get a dot and a selection entry. The
                    // entry uses the unanimated endX, so taps match final positions.
                    if (!clippedX) {
                        if (style.drawDataPoints) {
                            // draw data point
                            Paint.Style strokeStyle = usingPaint.getStyle();
                            usingPaint.setStyle(Paint.Style.FILL);
                            canvas.drawCircle(animatedEndX, endY, style.dataPointRadius, usingPaint);
                            usingPaint.setStyle(strokeStyle);
                        }

                        // register selection
                        registerDataPoint(endX, endY, value);
                    }
                    if (drawAsLine) {
                        linePath.moveTo(startX, startY);
                    }

                    // Ends closer than 0.3 px to the last drawn end are merged. Example: prevX
                    // 100.0 and endX 100.2 are merged; endX 100.5 is drawn and becomes the new
                    // prevX.
                    if (Float.isNaN(prevX) || Math.abs(endX - prevX) > 0.3f) {
                        if (drawAsLine)
                            linePath.lineTo(animatedEndX, endY);
                        else {
                            if (notDrawnYet) {
                                // Before the next full segment, the collected y range of the
                                // merged short segments is drawn as one vertical line at prevX.
                                float[] v = new float[4];
                                v[0] = prevX;
                                v[1] = scaledEndYMin;
                                v[2] = prevX;
                                v[3] = scaledEndYMax;
                                drawSegment(canvas, v, usingPaint);
                                notDrawnYet = false;
                            }
                            float[] v = new float[4];
                            v[0] = startX;
                            v[1] = startY;
                            v[2] = animatedEndX;
                            v[3] = endY;
                            drawSegment(canvas, v, usingPaint);
                        }
                        prevX = endX;

                    } else {
                        // segment too short, collect it into one vertical line
                        if (notDrawnYet) {
                            // Widens the pending vertical line to cover this short segment's end.
                            scaledEndYMin = Math.min(scaledEndYMin, endY);
                            scaledEndYMax = Math.max(scaledEndYMax, endY);
                        } else {
                            scaledEndYMin = Math.min(startY, endY);
                            scaledEndYMax = Math.max(startY, endY);
                            notDrawnYet = true;
                        }
                    }
                    // From here on, the area path and label use the animated end position.
                    endX = animatedEndX;
                }

                // draw area
                if (style.drawBackground) {
                    // For a vertically clipped segment, the area path starts at the unclipped
                    // start column, if not started yet, and adds the clipped start point so the
                    // fill follows the edge.
                    if (clippedY) {
                        if (startAreaX == -1) {
                            areaPath.moveTo(areaStartX, startY);
                            startAreaY = startY;
                            startAreaX = areaStartX;
                        }
                        areaPath.lineTo(startX, startY);
                    }

                    // startAreaX == -1 means the area path has not begun; the first drawn start
                    // point opens it.
                    if (startAreaX == -1) {
                        areaPath.moveTo(startX, startY);
                        startAreaX = startX;
                        startAreaY = startY;
                    }

                    areaPath.lineTo(startX, startY);
                    areaPath.lineTo(endX, endY);
                }
                // The end of the last segment is kept for closing the area and centring the title.
                lastEndY = endY;
                lastEndX = endX;
            } else if (style.drawDataPoints) {
                // first data point
                float firstX = (float) x + (graphleft + 1);
                float firstY = (float) (graphtop - y) + graphheight;
                // Only the left and bottom edges are checked before drawing the first dot.
                if (firstX >= graphleft && firstY <= graphtop + graphheight) {
                    if (this.animated && (Double.isNaN(this.lastAnimatedX) || this.lastAnimatedX < dataX)) {
                        long curTime = System.currentTimeMillis();
                        if (this.animationStartTime == 0) {
                            this.animationStartTime = curTime;
                        }
                        float reslElapsed = (curTime - this.animationStartTime) / 333.0F;
                        float animation = this.interpolator.getInterpolation(reslElapsed);
                        if (reslElapsed <= 1.0) {
                            firstX = (firstX - lastX) * animation + lastX;
                            ViewCompat.postInvalidateOnAnimation(graphView);
                        } else {
                            this.lastAnimatedX = dataX;
                        }
                    }
                    Paint.Style strokeStyle = usingPaint.getStyle();
                    usingPaint.setStyle(Paint.Style.FILL);
                    canvas.drawCircle(firstX, firstY, style.dataPointRadius, usingPaint);
                    usingPaint.setStyle(strokeStyle);
                    registerDataPoint(firstX, firstY, value);
                }
            }

            // Highest pixel height reached, starting from 0, used to place the title 10 px above
            // the top of the line.
            maxYWithOffset = Math.max(maxYWithOffset, y);
            i++;
            // The unclipped x and y replace any values that clipping modified, so the next segment
            // clips from the true previous point.
            previousDataPointY = y;
            previousDataPointX = x;
        }

        if (drawAsLine)
            canvas.drawPath(linePath, usingPaint);

        // Closes the area down to the bottom at the last end, left along the bottom, then up to
        // the start, skipping lines that would have zero length.
        if (style.drawBackground && startAreaX != -1) {
            // end / close path
            float bottom = graphheight + graphtop;
            if (lastEndY != bottom) {
                areaPath.lineTo((float) lastEndX, bottom);
            }
            areaPath.lineTo(startAreaX, bottom);
            if (startAreaY != bottom) {
                areaPath.lineTo(startAreaX, startAreaY);
            }
            canvas.drawPath(areaPath, backgroundPaint);
        }

        // draw label
        if (getTitle() != null && lastEndX > 0 && startAreaX != -1) {
            titlePaint.setColor(getColor());
            titlePaint.setTextSize(graphView.getTitleTextSize());
            titlePaint.setFakeBoldText(boldTitle);
            canvas.drawText(getTitle(), (float) ((lastEndX + startAreaX) / 2), (float) (graphtop - maxYWithOffset + graphheight - 10), titlePaint);
        }
    }

    /**
     * draws the selected data point highlighted
     */
    @Override
    public void drawSelection(GraphView graphView, Canvas canvas, boolean isSecondScale, DataPointInterface value) {
        // get data
        double diffX = graphView.getViewport().getMaxX(false) - graphView.getViewport().getMinX(false);
        double graphwidth = graphView.getGraphContentWidth();
        double diffY = graphView.getViewport().getMaxY(false) - graphView.getViewport().getMinY(false);
        double graphheight = graphView.getGraphContentHeight();

        double valX = value.getX() - graphView.getViewport().getMinX(false);
        // Maps with the main viewport's Y range and without draw's 1 px horizontal offset;
        // isSecondScale is not used here.
        double x = valX * graphwidth / diffX;

        double valY = value.getY() - graphView.getViewport().getMinY(false);
        double y = valY * graphheight / diffY;

        double pointX = x + graphView.getGraphContentLeft();
        double pointY = y;
        pointY = graphView.getGraphContentTop() + graphheight - pointY;

        // draw
        canvas.drawCircle((float) pointX, (float) pointY, 30f, highlightPaint);

        Paint.Style strokeBefore = paint.getStyle();
        paint.setStyle(Paint.Style.FILL);
        canvas.drawCircle((float) pointX, (float) pointY, 23f, paint);
        paint.setStyle(strokeBefore);
    }

    /**
     * initializes the paints
     */
    protected void initPaints() {
        // Both constructors call this, so every series starts with default style values.
        style = new SeriesStyle();

        // series
        paint = new Paint();
        paint.setStrokeCap(Paint.Cap.ROUND);
        paint.setStyle(Paint.Style.STROKE);

        backgroundPaint = new Paint();

        // hightlight
        highlightPaint = new Paint();
        // Black at alpha 80 of 255, so the halo darkens what lies underneath.
        highlightPaint.setColor(Color.argb(80, 0, 0, 0));
        highlightPaint.setStyle(Paint.Style.FILL);

        // area path
        areaPath = new Path();

        // line path
        linePath = new Path();

        // Factor 2 gives a quartic ease-in for the animation progress.
        interpolator = new AccelerateInterpolator(2);

        titlePaint = new TextPaint();
        // The title's x is its centre, which is why draw passes the midpoint between the area
        // start and the last end.
        titlePaint.setTextAlign(Paint.Align.CENTER);
    }

    public LineSeries(E[] data) {
        super(data);
        initPaints();
    }

    public void setBoldTitle(boolean boldTitle) {
        this.boldTitle = boldTitle;
    }

    /**
     * thickness of the line
     */
    public int getThickness() {
        return this.style.thickness;
    }

    public void setThickness(int thickness) {
        this.style.thickness = thickness;
    }

    /**
     * color of the area background
     */
    public void setColor2(int color) {
        this.style.color = color;
    }

    /**
     * @param drawBackground true for a light background below the line
     */
    public void setDrawBackground(boolean drawBackground) {
        this.style.drawBackground = drawBackground;
    }

    /**
     * Default look of the series; draw reads these on every call. drawDataPoints is false as
     * initialized.
     */
    private final class SeriesStyle {
        private int thickness = 2;
        private boolean drawBackground = false;
        private boolean drawDataPoints = false;
        private float dataPointRadius = 10f;
        /**
         * The area fill colour is translucent (alpha 100 of 255).
         */
        private int color = Color.argb(100, 172, 218, 255);
    }
}
