/*
 * Reads and writes a 40-byte block: 4 header bytes, 3 padding bytes, a flag byte that starts as 3
 * and a 32-byte payload. The stored length must equal 40 before the body is read. getPayload
 * returns the array itself, so callers fill it in place.
 */
package protocol;

import java.nio.ByteBuffer;

import buffers.ByteBuffers;
import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class SmallBlock extends Header {
	private final int blockLength = 40;

	private byte flags;

	private final byte[] payload;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.readHeader(buffer);
		Checks.check((this.getStoredLength() == this.getLength()));
		ByteBuffers.skip(buffer, 3);
		this.flags = buffer.get();
		buffer.get(this.payload);
	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.writeHeader(buffer);
		ByteBuffers.pad(buffer, 3);
		buffer.put(this.flags);
		buffer.put(this.payload);
	}

	public byte getType() {
		return (byte)4;
	}

	public final byte getFlags() {
		return this.flags;
	}

	public final byte[] getPayload() {
		return this.payload;
	}

	public int getLength() {
		return this.blockLength;
	}

	public SmallBlock() {
		this.flags = (byte)3;
		this.payload = new byte[32];
	}
}
