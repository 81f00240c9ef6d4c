/*
 * Holds the settings of one graph axis and has no behaviour of its own. By default the axis is
 * visible and animated, its lowest value is 0, its labels are gray and it draws no grid lines.
 * Every value is stored exactly as it is set, with no checks.
 */
package com.obralix.speedtest.ui.custom.graphview;

import android.graphics.Color;

/**
 * Settings of one graph axis: visibility, animation, lowest value, label colour and grid lines.
 */
public class GraphAxis {
    private boolean animated = true;
    private boolean visible = true;
    private double minValue;
    private int labelColor = Color.GRAY;
    /**
     * Off by default, unlike the visible and animated flags.
     */
    private boolean showGrid;

    public boolean isAnimated() {
        return animated;
    }

    public void setAnimated(boolean animated) {
        this.animated = animated;
    }

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public double getMinValue() {
        return minValue;
    }

    public void setMinValue(double minValue) {
        this.minValue = minValue;
    }

    public int getLabelColor() {
        return labelColor;
    }

    public void setLabelColor(int labelColor) {
        this.labelColor = labelColor;
    }

    public boolean isShowGrid() {
        return showGrid;
    }

    public void setShowGrid(boolean showGrid) {
        this.showGrid = showGrid;
    }
}
