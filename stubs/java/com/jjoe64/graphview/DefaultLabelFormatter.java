// Stand-in for com.jjoe64.graphview.DefaultLabelFormatter (GraphView).
package com.jjoe64.graphview;

import java.text.NumberFormat;

public class DefaultLabelFormatter implements LabelFormatter {
    protected Viewport mViewport;

    @Override
    public String formatLabel(double value, boolean isValueX) {
        NumberFormat format = NumberFormat.getNumberInstance();
        // Always shows at most two fraction digits and never reads the viewport. GraphView's own
        // formatter picks the digits from the visible range.
        format.setMaximumFractionDigits(2);
        return format.format(value);
    }

    @Override
    public void setViewport(Viewport viewport) {
        this.mViewport = viewport;
    }
}
