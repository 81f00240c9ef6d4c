/*
 * Mutable selection holder for an entry's x/y, its index within its data set and the raw touch
 * point. The float fields start as NaN to mean unset, and only x and y can be read back.
 */
package com.obralix.speedtest.ui.custom.cloud;

/**
 * Object holding information needed to highlight an entry.
 */
public class Highlight {

    private float x = Float.NaN;

    private float y = Float.NaN;

    private int dataIndex = 0;

    private float touchX = Float.NaN;

    private float touchY = Float.NaN;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setDataIndex(int dataIndex) {
        this.dataIndex = dataIndex;
    }

    public void setTouchX(float touchX) {
        this.touchX = touchX;
    }

    public void setTouchY(float touchY) {
        this.touchY = touchY;
    }

    public void setX(float x) {
        this.x = x;
    }

    public void setY(float y) {
        this.y = y;
    }
}
