package buffers;

import java.nio.ByteBuffer;

/**
 * ByteBuffer helpers for the packet codecs: skip reserved bytes on read, write zero padding.
 */
public final class ByteBuffers {
    private ByteBuffers() {
    }

    public static void skip(ByteBuffer buffer, int count) {
        buffer.position(buffer.position() + count);
    }

    public static void pad(ByteBuffer buffer, int count) {
        for (int i = 0; i < count; i++) {
            buffer.put((byte) 0);
        }
    }
}
