package openvpn.core;

/**
 * Running byte totals of one VPN session. Each update adds the traffic reported since the last
 * one; VpnStatus replaces the object to start a new session.
 */
public final class ByteCountStats {
    private long bytesIn;
    private long bytesOut;

    public static final class Totals {
        private final long bytesIn;
        private final long bytesOut;

        public Totals(long bytesIn, long bytesOut) {
            this.bytesIn = bytesIn;
            this.bytesOut = bytesOut;
        }

        public long getBytesIn() {
            return bytesIn;
        }

        public long getBytesOut() {
            return bytesOut;
        }
    }

    public synchronized Totals update(long in, long out) {
        bytesIn += in;
        bytesOut += out;
        return new Totals(bytesIn, bytesOut);
    }
}
