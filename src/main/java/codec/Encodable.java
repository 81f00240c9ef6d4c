package codec;

import java.nio.ByteBuffer;

/**
 * A packet structure that reads itself from and writes itself to a ByteBuffer.
 */
public interface Encodable {
    int getLength();

    void read(ByteBuffer buffer);

    void write(ByteBuffer buffer);
}
