// Stand-in for com.jjoe64.graphview.LabelFormatter (GraphView).
package com.jjoe64.graphview;

public interface LabelFormatter {
    String formatLabel(double value, boolean isValueX);

    void setViewport(Viewport viewport);
}
