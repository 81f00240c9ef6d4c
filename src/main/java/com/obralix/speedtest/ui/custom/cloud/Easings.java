/*
 * Easing curves held as stateless TimeInterpolator constants that map an animation fraction from 0
 * to 1 to progress, so one instance can serve any number of animators. Apart from linear, each
 * family comes as In, Out and InOut. Most InOut variants double the input, run the first half on
 * the In shape and the second half on a shifted Out shape, and scale both by 0.5 so they meet at
 * 0.5. No curve clamps inputs outside 0 to 1.
 */
package com.obralix.speedtest.ui.custom.cloud;

import android.animation.TimeInterpolator;

public class Easings {
    public interface EasingFunction extends TimeInterpolator {
        @Override
        float getInterpolation(float input);
    }

    public static final EasingFunction linear = input -> input;

    //region Quadric
    public static final EasingFunction quadIn = input -> input * input;

    /**
     * Equals 1 - (1 - t)² written out in expanded form: t = 0.5 gives 0.75.
     */
    public static final EasingFunction quadOut = input -> -input * (input - 2);

    public static final EasingFunction quadInOut = input -> {
        // Doubling splits the range: t = 0.25 gives 0.5·0.5² = 0.125, while t = 0.75 becomes 0.5
        // after the pre-decrement and gives -0.5·(0.5·-1.5 - 1) = 0.875.
        input *= 2;
        if (input < 1) return 0.5f * input * input;
        return -0.5f * ((--input) * (input - 2) - 1);
    };
    //endregion

    //region Cubic
    public static final EasingFunction cubicIn = input -> (float) Math.pow(input, 3);

    public static final EasingFunction cubicOut = input -> (float) Math.pow((input - 1), 3) + 1;

    public static final EasingFunction cubicInOut = input -> {
        input *= 2;
        // At t = 0.5 the doubled input is 1, which takes the second branch: 0.5·((-1)³ + 2) = 0.5,
        // so both halves meet there.
        return 0.5f * (input < 1 ? (float) Math.pow(input, 3) : (float) Math.pow(input - 2, 3) + 2);
    };
    //endregion

    //region Quartic
    public static final EasingFunction quartIn = input -> (float) Math.pow(input, 4);

    public static final EasingFunction quartOut = input -> -((float) Math.pow(input - 1, 4) - 1);

    public static final EasingFunction quartInOut = input -> {
        input *= 2;
        return ((input < 1) ? 0.5f * (float) Math.pow(input, 4) : -0.5f * ((float) Math.pow(input - 2, 4) - 2));
    };
    //endregion

    //region sineOut
    public static final EasingFunction sineOut = input -> (float) -Math.cos(input * (Math.PI / 2)) + 1;

    /**
     * Rises fast and then flattens toward 1: t = 0.5 gives sin(π/4) ≈ 0.707, while sineOut at 0.5
     * gives about 0.293.
     */
    public static final EasingFunction sineIn = input -> (float) Math.sin(input * (Math.PI / 2));

    public static final EasingFunction sineInOut = input -> -0.5f * ((float) Math.cos(Math.PI * input) - 1);
    //endregion

    //region Exponential
    public static final EasingFunction expoIn = input -> (input == 0) ? 0 : (float) Math.pow(2, 10 * (input - 1));

    public static final EasingFunction expoOut = input -> (input == 1) ? 1 : -(float) Math.pow(2, -10 * (input + 1));

    public static final EasingFunction expoInOut = input -> {
        // Explicit endpoints are needed because the exponential never reaches exactly 0 or 1; at t
        // = 0 the formula would give 2^-10 halved, about 0.0005.
        if (input == 0) return 0;
        if (input == 1) return 1;
        input *= 2;
        return 0.5f * (input < 1 ? (float) Math.pow(2, 10 * (input - 1)) : (-(float) Math.pow(2, -10 * (input - 1)) + 2));
    };
    //endregion

    //region Circular
    public static final EasingFunction circIn = input -> -((float) Math.sqrt(1 - input * input) - 1);

    public static final EasingFunction circOut = input -> (float) Math.sqrt(1 - (input - 1) * (input - 1));

    public static final EasingFunction circInOut = input -> {
        input *= 2;
        return input < 1
                ? -0.5f * ((float) Math.sqrt(1 - input * input) - 1)
                : 0.5f * ((float) Math.sqrt(1 - (input - 2) * (input - 2)) + 1);
    };
    //endregion

    //region Elastic
    public static final EasingFunction elasticIn = input -> {
        // The endpoint guards return exact 0 and 1, which the decaying-sine formula alone would
        // not hit.
        if (input == 0) return 0;
        if (input == 1) return 1;

        float p = 0.3f;
        float s = 0.047746483f * (float) Math.asin(1.0);

        input -= 1;
        return -((float) Math.pow(2, 10 * input) * (float) Math.sin((input - s) * (2 * (float) Math.PI) / p));
    };

    public static final EasingFunction elasticOut = input -> {
        if (input == 0) return 0;
        if (input == 1) return 1;

        float p = 0.3f;
        float s = 0.047746483f * (float) Math.asin(1.0);

        return (float) Math.pow(2, -10 * input) * (float) Math.sin((input - s) * (2 * (float) Math.PI) / p) + 1;
    };

    public static final EasingFunction elasticInOut = input -> {
        if (input == 0) return 0;
        if (input == 1) return 1;

        float s = 0.07161972f * (float) Math.asin(1.0);

        // The doubled input selects the growing half below 1 and the decaying half above it, each
        // scaled by 0.5; the second half adds 1 so it settles there.
        input *= 2;
        // 2.2222223f is the reciprocal of the 0.45 period
        return (input < 1)
                ? -0.5f * ((float) Math.pow(2, 10 * (input - 1)) * (float) Math.sin((input - 1 - s) * (2 * (float) Math.PI) * 2.2222223f))
                : (float) Math.pow(2, -10 * (input - 1)) * 0.5f * (float) Math.sin((input - 1 - s) * (2 * (float) Math.PI) * 2.2222223f) + 1;
    };
    //endregion

    //region Back
    public static final EasingFunction backIn = input -> input * input * (2.70158f * input - 1.70158f);

    /**
     * The assignment inside the expression shifts t to t - 1 before the other factors read it: t =
     * 0.5 gives 0.25·(2.70158·-0.5 + 1.70158) + 1 ≈ 1.088, overshooting 1.
     */
    public static final EasingFunction backOut = input -> (input = input - 1) * input * (2.70158f * input + 1.70158f) + 1;

    public static final EasingFunction backInOut = input -> {
        float s = 2.5949094f;
        input *= 2;
        return (input < 1)
                ? 0.5f * input * input * (3.5949094f * input - s)
                : 0.5f * ((input -= 2) * input * (3.5949094f * input + s) + 2);
    };
    //endregion

    //region Bounce
    public static final EasingFunction bounceIn = input -> 1 - Easings.bounceOut.getInterpolation(1 - input);

    /**
     * Four parabolic arcs split at 1/2.75, 2/2.75 and 2.5/2.75; the curve touches 1 at each
     * boundary and dips to 0.75, 0.9375 and then 0.984375 between them, ending at exactly 1 for t
     * = 1.
     */
    public static final EasingFunction bounceOut = input -> {
        if (input < (1 / 2.75f)) {
            return 7.5625f * input * input;
        } else if (input < (2 / 2.75f)) {
            return 7.5625f * (input -= (1.5f / 2.75f)) * input + 0.75f;
        } else if (input < (2.5f / 2.75f)) {
            return 7.5625f * (input -= (2.25f / 2.75f)) * input + 0.9375f;
        } else {
            return 7.5625f * (input -= (2.625f / 2.75f)) * input + 0.984375f;
        }
    };

    public static final EasingFunction bounceInOut = input -> {
        // Compresses bounceIn into the first half and bounceOut into the second; both give 0.5 at
        // t = 0.5.
        if (input < 0.5) return bounceIn.getInterpolation(input * 2) * .5f;
        return bounceOut.getInterpolation(input * 2 - 1) * .5f + .5f;
    };
    //endregion
}
