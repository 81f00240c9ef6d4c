/*
 * Keeps process-wide byte counters in static fields behind a singleton. addTraffic adds deltas to
 * them, reset zeroes both, and the getters read the running totals.
 */
package com.obralix.vpn.services;

public final class TrafficStats2 {
    public static final TrafficStats2 INSTANCE = new TrafficStats2();

    // Counters
    private static long bytesIn = 0L;
    private static long bytesOut = 0L;


    public final void reset() {
        bytesIn = 0L;
        bytesOut = 0L;
    }

    /**
     * For example, two calls of addTraffic(100, 50) leave bytesIn at 200 and bytesOut at 100.
     */
    public final void addTraffic(long inBytes, long outBytes) {
        bytesIn += inBytes;
        bytesOut += outBytes;
    }

    private TrafficStats2() {}

    public final long getBytesIn() {
        return bytesIn;
    }

    public final long getBytesOut() {
        return bytesOut;
    }
}
