package buffers;

/**
 * Unsigned conversions for fields read from packets.
 */
public final class Unsigned {
    private Unsigned() {
    }

    public static int toInt(short value) {
        return value & 0xFFFF;
    }
}
