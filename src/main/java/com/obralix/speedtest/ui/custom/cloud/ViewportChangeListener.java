package com.obralix.speedtest.ui.custom.cloud;

/**
 * Listener for callbacks when changing the viewport
 */
@FunctionalInterface
public interface ViewportChangeListener {

    /**
     * Called when the viewport changed
     *
     * @param newViewport the new viewport rect that gets applied to the chart
     */
    void onViewportChanged(Viewport newViewport);
}
