/*
 * Line series that, when its reference value is positive, widens the computed y range
 * symmetrically so that value sits midway between yMin and yMax.
 */
package com.obralix.speedtest.ui.custom.cloud;

import java.util.List;

public class BaselineDataSet extends LineDataSet {
    private float referenceValue = -1;

    public BaselineDataSet(List<LineEntry> list) {
        super(list);
    }

    @Override
    public void calcMinMax(Viewport viewport) {
        super.calcMinMax(viewport);
        if (referenceValue > 0) {
            if (getEntries() != null && getEntries().size() > 0) {
                float maxRange = Math.max(Math.abs(yMin - referenceValue), Math.abs(yMax - referenceValue));
                // The half-range is at least 1% of the reference: reference 100 with data from
                // 99.8 to 100.3 gives 0.3, which is raised to 1, so the range becomes 99 to 101.
                maxRange = Math.max(referenceValue * 0.01f, maxRange);
                yMin = referenceValue - maxRange;
                yMax = referenceValue + maxRange;
            } else {
                yMin = referenceValue * 0.99f;
                yMax = referenceValue * 1.01f;
            }

        }
    }
}
