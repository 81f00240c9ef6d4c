/*
 * Renders line data sets on a canvas. For each enabled set, drawDataSet maps entries to pixels
 * using the viewport and the animation phase, stores each position on its entry, and builds stroke
 * subpaths split at break points. It then paints either baseline-split fills or one fill under the
 * line, and draws the strokes last. The touch listener turns a touch into an entry index and
 * passes that entry's x/y to the chart as a Highlight, which drawGridLines draws as crosshair
 * lines. The stroke and fill path lists are fields rebuilt on every drawDataSet call.
 */
package com.obralix.speedtest.ui.custom.cloud;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.Shader;

import java.util.ArrayList;
import java.util.List;

public class LineChartRenderer extends ChartRenderer<LineDataSet> {

    private LineData data;
    /**
     * Decides point spacing: in a LineChart the first and last points sit on the content edges;
     * otherwise each point is centred in an equal slot.
     */
    private boolean lineChart = false;
    private List<Path> strokePaths = new ArrayList<>();
    private Path fillPath = new Path();
    /**
     * Parallel lists filled by the baseline fill: the shader at index i paints the path at index
     * i.
     */
    private List<Path> fillPaths = new ArrayList<>();
    private List<Shader> fillShaders = new ArrayList<>();

    public LineChartRenderer(ChartView chart) {
        super(chart);
        if (chart instanceof LineChart) {
            lineChart = true;
        }

        // Copies the new viewport into this renderer's own instance before refresh, so drawing
        // uses the updated bounds.
        chart.setInternalViewportChangeListener(new ViewportChangeListener() {
            @Override
            public void onViewportChanged(Viewport viewport) {
                LineChartRenderer.this.viewport.set(viewport);
                LineChartRenderer.this.refresh();
            }
        });

        // One Highlight is created per renderer and mutated on every touch, so every
        // highlightValue call receives the same object.
        Highlight highlight = new Highlight();
        chart.setOnChartTouchListener(new ChartView.ChartTouchListener() {
            @Override
            public void onTouch(float x, float y) {
                if (chart.isTouchLocked()) {
                    return;
                }
                synchronized (chart) {
                    for (LineDataSet lineDataSet : LineChartRenderer.this.getDataSets()) {
                        if (lineDataSet.isHighlightEnabled() && !lineDataSet.getEntries().isEmpty()) {
                            highlight.setTouchX(x);
                            highlight.setTouchY(y);

                            int visibleDataSetStartIndex = lineDataSet.getStartIndex();
                            // getEntryIndexAt returns a chart-wide slot, and subtracting the set's
                            // start index gives a list position: start 5 and slot 7 give entry 2,
                            // while slot 3 gives -2 and is rejected below.
                            int selectedIndex = getEntryIndexAt(x, y) - visibleDataSetStartIndex;

                            if (selectedIndex >= 0 && selectedIndex < lineDataSet.getEntries().size()) {
                                LineEntry selectedEntry = lineDataSet.getEntry(selectedIndex);
                                float selectedX = selectedEntry.getX();
                                float selectedY = selectedEntry.getY();
                                if (selectedX >= 0 && selectedY >= 0) {
                                    highlight.setX(selectedX);
                                    highlight.setY(selectedY);
                                    highlight.setDataIndex(selectedIndex);
                                    chart.highlightValue(highlight);
                                }
                            }
                        }
                    }
                }
            }
        });
    }

    @Override
    public void reset() {
        data.clear();
        refresh();
    }

    @Override
    public ChartData<LineDataSet> getData() {
        // Created lazily on first request; reset and getDataSets read the field directly, so
        // getData must have run before them.
        if (data == null) {
            data = new LineData();
        }
        return data;
    }

    @Override
    protected void drawData(Canvas canvas, ChartData<LineDataSet> data) {
        for (LineDataSet lineDataSet : getDataSets()) {
            if (lineDataSet.isEnabled()) {
                drawDataSet(canvas, lineDataSet, data.getMaxY(), data.getMinY(), data.getAboveMaxY(), data.getBelowMinY());
            }
        }
    }

    @Override
    public void drawGridLines(Canvas canvas, Highlight[] highlights) {
        paint.setStyle(Paint.Style.FILL);
        paint.setStrokeWidth(1);
        paint.setColor(getHighlightColor());
        if (dashPathEffect != null) {
            paint.setPathEffect(dashPathEffect);
        }
        for (Highlight highlight : highlights) {
            if (highlight == null) {
                continue;
            }
            canvas.drawLine(highlight.getX(),
                    0,
                    highlight.getX(),
                    contentRect.bottom,
                    paint);
            for (LineDataSet lineDataSet : getDataSets()) {
                // The horizontal line at the highlight's y spans the content width and is drawn
                // once for each data set that enables it.
                if (!lineDataSet.isDrawHorizontalHighlightLine()) {
                    continue;
                }
                canvas.drawLine(0,
                        highlight.getY(),
                        contentRect.right,
                        highlight.getY(),
                        paint);
            }
        }
        paint.setPathEffect(null);
    }

    /**
     * Draws one data set in three steps: position the entries and build paths in one pass, paint
     * the fills, then paint the strokes on top. The colour and width set here stay on the paint
     * through all three steps.
     */
    private void drawDataSet(Canvas canvas, LineDataSet dataSet, float maxY, float minY, float aboveMaxY, float belowMinY) {
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(dataSet.getLineWidth());
        paint.setColor(dataSet.getColor());
        int entryCount = dataSet.getEntryCount();
        fillPath.reset();
        fillPaths.clear();
        fillShaders.clear();
        strokePaths.clear();
        // Range mode 24 takes the alternative value range of the chart data
        if (dataSet.getRangeMode() == 24) {
            maxY = aboveMaxY;
            minY = belowMinY;
        }

        final float xDataWidth = dataSet.getXRange(viewport);
        final float visibleXRange = xDataWidth > 0 ? contentRect.width() / xDataWidth : 0;

        int dataSetIndex = dataSet.getStartIndex();

        // Zoom factor: a viewport width of 0.5 gives scale 2, which doubles point spacing.
        float scale = 1f / viewport.width();

        float pointTransformedX;
        // With a 1000 px content width and scale 1, 11 entries give 100 px spacing in a LineChart,
        // or about 90.9 px otherwise, where the first point is moved in by half a slot.
        if (entryCount > 1 && lineChart) {
            pointTransformedX = contentRect.width() * scale / (entryCount - 1);
        } else {
            pointTransformedX = contentRect.width() * scale / (entryCount);
        }

        float startingLineX;
        if (lineChart) {
            // Panning moves every point left by the viewport's left edge in zoomed pixels: left
            // 0.25 with 1000 px and scale 2 starts 500 px left of the content edge.
            startingLineX = 0 + contentRect.left - viewport.left * contentRect.width() * scale;
        } else {
            startingLineX = contentRect.left + pointTransformedX * 0.5f - viewport.left * contentRect.width() * scale;
        }

        // Find out whether to draw the fill area for this dataset.
        boolean drawFillArea = false;
        // The baseline fill applies only when the baseline lies strictly between minY and maxY; a
        // NaN baseline disables it.
        if (!Float.isNaN(dataSet.getBaseline()) && dataSet.getBaseline() < maxY && dataSet.getBaseline() > minY) {
            drawFillArea = true;
        }

        // Compute the start and end points.
        // If the animation phase is still in progress, only compute the first n number of points where
        // n matches the current x animation percentage.
        int lastPointToDraw = 0;
        if (animator.getPhase() > 0) {
            // Index of the last point the animation has reached: 20 entries at phase 0.5 give 9,
            // and at phase 0 it stays 0.
            lastPointToDraw = (int) (Math.floor(dataSet.getEntries().size() * animator.getPhase()) - 1);
        }
        if (lastPointToDraw >= entryCount) {
            lastPointToDraw = entryCount - 1;
        }

        // Based on getEntryCount, which can exceed the list size when a minimum or maximum visible
        // count applies; hence the size check inside the loop.
        int totalPointsToDraw = (int) Math.floor(entryCount * animator.getPhase());

        Path strokePath = new Path();
        float previousFillAreaXPoint = Float.NaN;
        LineEntry previous = null;
        boolean insertMoveTo = true;
        int drawnPointsCount;
        for (drawnPointsCount = 0; drawnPointsCount < totalPointsToDraw; drawnPointsCount++) {
            if (drawnPointsCount >= dataSet.getEntries().size()) break;
            LineEntry selectedEntry = dataSet.getEntry(drawnPointsCount);
            // NaN entries are neither positioned nor drawn. Because the move-to state is left
            // untouched, the stroke joins the points on either side.
            if (selectedEntry.isEmpty()) continue;

            float pointX = (drawnPointsCount + dataSetIndex) * pointTransformedX + startingLineX;
            // maxY maps to 0 and minY to the content height: max 100, min 0, height 200 and value
            // 75 give y 50.
            float pointY = contentRect.height() * ((maxY - selectedEntry.getValue()) / (maxY - minY));

            selectedEntry.setPosition(pointX, pointY);

            // insertMoveTo means the next plotted point starts a new subpath. A break point ends
            // the current subpath after the line is drawn to it, and a break point met while
            // starting a subpath is left out of the stroke.
            if (!insertMoveTo) {
                strokePath.lineTo(pointX, pointY);
                if (selectedEntry.isBreakPoint()) {
                    strokePaths.add(strokePath);
                    strokePath = new Path();
                    insertMoveTo = true;
                }
            } else if (!selectedEntry.isBreakPoint()) {
                strokePath.moveTo(pointX, pointY);
                insertMoveTo = false;
            }

            if (drawFillArea) {
                // Pixel y of the baseline, using the same mapping as pointY: max 100, min 0,
                // height 200 and baseline 40 give 120.
                float aboveAreaHeight = contentRect.height() / (maxY - minY) * (maxY - dataSet.getBaseline());
                // previousFillAreaXPoint is the left x of the region being filled; it starts at
                // the first drawn point and moves to each baseline crossing.
                if (previous == null) {
                    previousFillAreaXPoint = selectedEntry.getX();
                    fillPath.moveTo(previousFillAreaXPoint, pointY);
                } else if (previous.getValue() > dataSet.getBaseline()) {
                    if (selectedEntry.getValue() <= dataSet.getBaseline()) {
                        float avgPreviousToSelectedNode = interpolateCrossing(previous, selectedEntry, aboveAreaHeight);
                        fillPath.lineTo(avgPreviousToSelectedNode, aboveAreaHeight);
                        fillPath.lineTo(previousFillAreaXPoint, aboveAreaHeight);
                        fillPath.close();
                        fillPaths.add(new Path(fillPath));
                        fillShaders.add(dataSet.getBelowShader());
                        fillPath.reset();
                        previousFillAreaXPoint = avgPreviousToSelectedNode;
                        fillPath.moveTo(previousFillAreaXPoint, aboveAreaHeight);
                        fillPath.lineTo(pointX, pointY);
                    } else {
                        fillPath.lineTo(pointX, pointY);
                    }
                } else if (selectedEntry.getValue() > dataSet.getBaseline()) {
                    float avgPreviousToSelectedNode = interpolateCrossing(previous, selectedEntry, aboveAreaHeight);
                    fillPath.lineTo(avgPreviousToSelectedNode, aboveAreaHeight);
                    fillPath.lineTo(previousFillAreaXPoint, aboveAreaHeight);
                    fillPath.close();
                    fillPaths.add(new Path(fillPath));
                    fillShaders.add(dataSet.getAboveShader());
                    fillPath.reset();
                    previousFillAreaXPoint = avgPreviousToSelectedNode;
                    fillPath.moveTo(previousFillAreaXPoint, aboveAreaHeight);
                    fillPath.lineTo(pointX, pointY);
                } else {
                    fillPath.lineTo(pointX, pointY);
                }

                if (lastPointToDraw == drawnPointsCount) {
                    fillPath.lineTo(pointX, aboveAreaHeight);
                    fillPath.lineTo(previousFillAreaXPoint, aboveAreaHeight);
                    fillPath.close();
                    fillPaths.add(new Path(fillPath));
                    if (selectedEntry.getValue() > dataSet.getBaseline()) {
                        fillShaders.add(dataSet.getBelowShader());
                    } else {
                        fillShaders.add(dataSet.getAboveShader());
                    }
                    fillPath.reset();
                }

                previous = selectedEntry;
            }
        }

        if (!insertMoveTo) {
            strokePaths.add(strokePath);
        }

        // Without a baseline fill, the fill shader paints the area between the stroke and the
        // content bottom, closing back up to the first entry's y.
        if (!drawFillArea) {
            if (drawnPointsCount > 0) {
                if (dataSet.getFillShader() != null && dataSet.getEntries().size() > 0) {
                    paint.setStyle(Paint.Style.FILL);
                    if (fillPath == null) {
                        fillPath = new Path(strokePath);
                    } else {
                        fillPath.set(strokePath);
                    }
                    LineEntry endEntry = dataSet.getEntry(drawnPointsCount - 1);
                    if (endEntry != null) {
                        fillPath.lineTo(endEntry.getX() + startingLineX, contentRect.bottom);
                        fillPath.lineTo(dataSetIndex * visibleXRange + startingLineX, contentRect.bottom);
                        fillPath.lineTo(dataSetIndex * visibleXRange + startingLineX, dataSet.getEntries().get(0).getY());
                        fillPath.close();
                        paint.setShader(dataSet.getFillShader());
                        canvas.drawPath(fillPath, paint);
                        paint.setShader(null);
                        paint.setStyle(Paint.Style.STROKE);
                    }
                }
            }
        } else {
            paint.setStyle(Paint.Style.FILL);
            // Each baseline region is painted with its own shader, which is cleared after every
            // draw so the later strokes are drawn unshaded.
            for (int i = 0; i < fillPaths.size(); i++) {
                Path fillPath = fillPaths.get(i);
                Shader shader = fillShaders.get(i);
                paint.setShader(shader);
                canvas.drawPath(fillPath, paint);
                paint.setShader(null);
            }
            paint.setStyle(Paint.Style.STROKE);
        }

        if (dataSet.isDrawLines()) {
            for (Path path : strokePaths) {
                canvas.drawPath(path, paint);
            }
        }
    }

    /**
     * Returns the x where the segment between two drawn points meets the given height, weighted by
     * each point's vertical distance: (100, 80) and (200, 140) with height 120 give (40·200 +
     * 20·100) / 60 ≈ 166.7.
     */
    private float interpolateCrossing(LineEntry aabove, LineEntry above, float height) {
        float aboveX = aabove.getX();
        float aboveY = aabove.getY();
        float currentX = above.getX();
        float currentY = above.getY();
        float aboveDiff = Math.abs(aboveY - height);
        float currentDiff = Math.abs(currentY - height);
        return (aboveDiff * currentX + currentDiff * aboveX) / (currentDiff + aboveDiff);
    }

    protected List<LineDataSet> getDataSets() {
        return data.getDataSets();
    }
}
