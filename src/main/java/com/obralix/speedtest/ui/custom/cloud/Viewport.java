package com.obralix.speedtest.ui.custom.cloud;

/**
 * The visible part of the chart in data fractions: 0..1 on both axes shows everything.
 */
public class Viewport {
    public float left;
    public float top;
    public float right = 1f;
    public float bottom = 1f;

    public float width() {
        return right - left;
    }

    public float height() {
        return bottom - top;
    }

    public void set(Viewport other) {
        this.left = other.left;
        this.top = other.top;
        this.right = other.right;
        this.bottom = other.bottom;
    }
}
