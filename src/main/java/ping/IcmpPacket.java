/*
 * Serialises an echo-style ICMP or ICMPv6 message into a byte buffer ready for sending. The buffer
 * holds an 8-byte header (type, zero code, checksum, identifier, sequence) followed by the
 * payload. The payload is fixed at construction. With the auto-identifier flag on, as the
 * constructor sets it, each toByteBuffer call takes a new identifier from a counter shared by all
 * packets in the process. The nested Checksum sums the whole packet once every other field is
 * written, and the result is stored back into the header.
 */
package ping;

import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.Intrinsics;

import java.nio.ByteBuffer;
import java.util.concurrent.atomic.AtomicInteger;

public final class IcmpPacket {
    public static final Checksum checksum = new Checksum(null);
    /**
     * getAndIncrement is atomic across threads; the later cast to short wraps, so 32768 becomes
     * -32768.
     */
    private static final AtomicInteger identifierCounter = new AtomicInteger(0);
    private short sequence;
    private final byte type;
    private short identifier;
    private boolean autoIdentifier;
    private final byte[] payload;

    public IcmpPacket(byte type, byte[] data) {
        this.type = type;
        // Overwritten by the counter on the first toByteBuffer call while autoIdentifier is true.
        identifier = 3515;
        autoIdentifier = true;
        // A null payload becomes an empty array, giving an 8-byte packet; a given array is stored
        // without copying.
        if (data == null) {
            data = new byte[0];
        } else if (data.length > 65507) {
            throw new IllegalArgumentException("Payload limited to 65507");
        }
        payload = data;
    }

    // Header layout: type, code, checksum, identifier, sequence, then the payload
    public final ByteBuffer toByteBuffer() {
        int position;
        if (autoIdentifier) {
            identifier = (short) identifierCounter.getAndIncrement();
        }
        // Example: Pinger's 32-byte payload gives a 40-byte packet.
        int length = payload.length + 8;
        byte[] bytes = new byte[length];
        ByteBuffer wrap = ByteBuffer.wrap(bytes);
        wrap.put(type);
        wrap.put((byte) 0);
        // Leave room for the checksum, written once the rest of the packet is in place
        position = wrap.position();
        wrap.position(position + 2);
        wrap.putShort(identifier);
        wrap.putShort(sequence);
        wrap.put(payload);
        // The checksum bytes are still zero while summing, so they add nothing; the result fills
        // the two bytes skipped earlier.
        wrap.putShort(position, (short) Checksum.calculate(checksum, bytes, length));
        // flip sets the limit to the bytes written and rewinds to 0, so the buffer is ready to
        // send.
        wrap.flip();
        Intrinsics.checkNotNullExpressionValue(wrap, "byteBuffer");
        return wrap;
    }

    public static final class Checksum {
        private Checksum() {
        }

        public static final short calculate(Checksum checksum, byte[] bytes, int length) {
            return checksum.computeChecksum(bytes, length);
        }

        // Folded ones' complement sum: even bytes as high halves, odd bytes as low halves
        private final short computeChecksum(byte[] buf, int length) {
            // Example: bytes 08 00 give an even-byte sum of 0x0800 and an odd-byte sum of 0, so
            // nothing folds and the complement is 0xF7FF.
            int sum = 0;
            int i = 0;
            while (i < length) {
                int value = sum + (buf[i] << 8);
                // Each step folds any carry above 16 bits back into the low half.
                sum = (value >> 16) + (0xFFFF & value);
                i += 2;
            }
            int i2 = 1;
            while (i2 < length) {
                int value2 = sum + buf[i2];
                sum = (value2 >> 16) + (value2 & 0xFFFF);
                i2 += 2;
            }
            return (short) (((sum & 0xFFFF) + (sum >> 16)) ^ 0xFFFF);
        }

        public Checksum(DefaultConstructorMarker defaultConstructorMarker) {
            this();
        }
    }
}
