/*
 * Series contract for charts: visibility, y range computed by calcMinMax for a viewport, entry
 * count, range mode and styling.
 */
package com.obralix.speedtest.ui.custom.cloud;

public interface DataSet {

    boolean isVisible();

    void calcMinMax(Viewport viewport);

    float getYMin();

    float getYMax();

    int getEntryCount();

    int getRangeMode();

    void setColor(int lineColor);

    void setTextColor(int textColor);

    void setTextSize(int textSize);
}
