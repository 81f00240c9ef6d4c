package com.obralix.speedtest.ui.custom.graphview;

/**
 * A graph legend: whether it is shown and where.
 */
public class GraphLegend {
    private boolean visible;
    private int gravity;

    public boolean isVisible() {
        return visible;
    }

    public void setVisible(boolean visible) {
        this.visible = visible;
    }

    public int getGravity() {
        return gravity;
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }
}
