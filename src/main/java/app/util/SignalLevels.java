package app.util;

/**
 * Signal level quantization utilities.
 * Converts signal strength values (dBm) to discrete levels.
 */
public final class SignalLevels {

    /**
     * Signal quantizer that converts dBm values to discrete buckets.
     *
     * Quantization levels:
     * - above -30: -29
     * - -67 to -30: -67
     * - -70 to -68: -70
     * - -90 to -71: -90
     * - below -90: -91 (Integer.MIN_VALUE is returned unchanged)
     */
    public static final class Quantizer {

        private Quantizer() {
        }

        /**
         * Quantizes a dBm signal value to a discrete level
         *
         * @param dBm Signal strength in dBm
         * @return Quantized level (negative integer)
         */
        public final int quantize(int dBm) {
            // Tests run from strongest down, so each needs only its lower bound: -30 lands in -67,
            // and -69 lands in -70. Integer.MIN_VALUE passes through instead of becoming -91.
            if (dBm > -30) return -29;
            if (dBm >= -67) return -67;
            if (dBm >= -70) return -70;
            if (dBm >= -90) return -90;
            return (dBm != Integer.MIN_VALUE) ? -91 : Integer.MIN_VALUE;
        }
    }

    /**
     * Shared instance of the quantizer
     */
    public static final Quantizer bucketer = new Quantizer();
}
