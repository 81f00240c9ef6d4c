// Stand-in for com.jjoe64.graphview.GridLabelRenderer (GraphView): grid and axis label settings.
package com.jjoe64.graphview;

import android.graphics.Color;

public class GridLabelRenderer {
    public enum GridStyle {
        BOTH, VERTICAL, HORIZONTAL, NONE
    }

    private final GraphView graphView;
    private LabelFormatter labelFormatter = new DefaultLabelFormatter();
    private GridStyle gridStyle = GridStyle.BOTH;
    private int gridColor = Color.GRAY;
    private int horizontalLabelsColor = Color.BLACK;
    private int verticalLabelsColor = Color.BLACK;
    private boolean horizontalLabelsVisible = true;
    private boolean verticalLabelsVisible = true;
    private int numHorizontalLabels = 5;
    private int numVerticalLabels = 5;
    private float textSize;
    private int padding;
    private boolean highlightZeroLines = true;
    private String horizontalAxisTitle;
    private String verticalAxisTitle;

    GridLabelRenderer(GraphView graphView) {
        this.graphView = graphView;
        this.textSize = 14f * graphView.getResources().getDisplayMetrics().scaledDensity;
        this.padding = (int) textSize;
        labelFormatter.setViewport(graphView.getViewport());
    }

    public LabelFormatter getLabelFormatter() {
        return labelFormatter;
    }

    public void setLabelFormatter(LabelFormatter labelFormatter) {
        this.labelFormatter = labelFormatter;
        labelFormatter.setViewport(graphView.getViewport());
    }

    public GridStyle getGridStyle() {
        return gridStyle;
    }

    public void setGridStyle(GridStyle gridStyle) {
        this.gridStyle = gridStyle;
    }

    public int getGridColor() {
        return gridColor;
    }

    public void setGridColor(int gridColor) {
        this.gridColor = gridColor;
    }

    public int getHorizontalLabelsColor() {
        return horizontalLabelsColor;
    }

    public void setHorizontalLabelsColor(int color) {
        this.horizontalLabelsColor = color;
    }

    public int getVerticalLabelsColor() {
        return verticalLabelsColor;
    }

    public void setVerticalLabelsColor(int color) {
        this.verticalLabelsColor = color;
    }

    public boolean isHorizontalLabelsVisible() {
        return horizontalLabelsVisible;
    }

    public void setHorizontalLabelsVisible(boolean visible) {
        this.horizontalLabelsVisible = visible;
    }

    public boolean isVerticalLabelsVisible() {
        return verticalLabelsVisible;
    }

    public void setVerticalLabelsVisible(boolean visible) {
        this.verticalLabelsVisible = visible;
    }

    public int getNumHorizontalLabels() {
        return numHorizontalLabels;
    }

    public void setNumHorizontalLabels(int num) {
        this.numHorizontalLabels = num;
    }

    public int getNumVerticalLabels() {
        return numVerticalLabels;
    }

    public void setNumVerticalLabels(int num) {
        this.numVerticalLabels = num;
    }

    public float getTextSize() {
        return textSize;
    }

    public void setTextSize(float textSize) {
        this.textSize = textSize;
    }

    public int getPadding() {
        return padding;
    }

    public void setPadding(int padding) {
        this.padding = padding;
    }

    /**
     * Stored only, since the drawing in this stub never reads it. The library draws the zero lines
     * when this is set.
     */
    public void setHighlightZeroLines(boolean highlightZeroLines) {
        this.highlightZeroLines = highlightZeroLines;
    }

    public boolean isHighlightZeroLines() {
        return highlightZeroLines;
    }

    public String getHorizontalAxisTitle() {
        return horizontalAxisTitle;
    }

    /**
     * Stored only, since this stub never draws either axis title. The library renders them beside
     * the axes.
     */
    public void setHorizontalAxisTitle(String title) {
        this.horizontalAxisTitle = title;
    }

    public String getVerticalAxisTitle() {
        return verticalAxisTitle;
    }

    public void setVerticalAxisTitle(String title) {
        this.verticalAxisTitle = title;
    }
}
