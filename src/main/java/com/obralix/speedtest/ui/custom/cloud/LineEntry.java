/*
 * Plot point with a y value. NaN marks an empty slot that the renderer skips, and the break-point
 * flag ends the current stroke at that point.
 */
package com.obralix.speedtest.ui.custom.cloud;

public class LineEntry extends BaseEntry {
    private float value;

    private boolean breakPoint = false;

    public LineEntry(float value) {
        this.value = value;
    }

    public LineEntry() {
    }

    public float getValue() {
        return value;
    }

    public boolean isBreakPoint() {
        return breakPoint;
    }

    public boolean isEmpty() {
        return Float.isNaN(value);
    }
}
