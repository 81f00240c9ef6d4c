package com.obralix.speedtest.ui.custom.cloud;

/**
 * A chart entry with its last drawn pixel position.
 */
public class BaseEntry {
    private float x = -1f;
    private float y = -1f;

    public float getX() {
        return x;
    }

    public float getY() {
        return y;
    }

    public void setPosition(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
