/*
 * Rounds animation progress down to a multiple of 1/8, so a 0-to-1 animation moves in eight equal
 * jumps.
 */
package com.obralix.speedtest.ui.pingtest;

import android.view.animation.Interpolator;

// Quantizes animation progress into discrete steps
public final class StepInterpolator implements Interpolator {
    private final int steps = 8;

    StepInterpolator() {
    }

    @Override
    public float getInterpolation(float input) {

        // Example: 0.3 gives floor(2.4) = 2, so 0.25; only 1.0 reaches 1.
        return ((float) Math.floor(((double) input) * ((double) this.steps))) / ((float) this.steps);
    }
}
