/*
 * Reads and writes a header record with a fixed 12-byte part followed by up to 64 data bytes. The
 * 12 bytes are 4 header bytes, 3 padding bytes, one byte and one int.
 */
package protocol;

import java.nio.ByteBuffer;

import buffers.ByteBuffers;
import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class VariableRecord extends Header {
   private byte value;

   private int number;
	private final byte typeId = (byte)2;

   private final int baseLength = 12;

   private final int maxDataLength = 64;

	private byte[] data;

	public void read(ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		readHeader(buffer);
		// The data size is whatever the stored length leaves after the 12 fixed bytes. A stored
		// length of 20 yields 8 data bytes, and any size outside 0 to 64 is rejected.
		int dataLen = this.getStoredLength() - this.baseLength;
		Checks.check(dataLen >= 0 && dataLen <= this.maxDataLength);
		ByteBuffers.skip(buffer, 3);
		this.value = buffer.get();
		this.number = buffer.getInt();
		byte[] bytes = new byte[dataLen];
		buffer.get(bytes);
		this.data = bytes;
	}

	public void write(ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		Checks.check((this.data.length <= this.maxDataLength));
		this.writeHeader(buffer);
		ByteBuffers.pad(buffer, 3);
		buffer.put(this.value);
		buffer.putInt(this.number);
		buffer.put(this.data);
	}

	public byte getType() {
		return this.typeId;
	}

	public int getLength() {
		return this.baseLength + this.data.length;
	}

	public VariableRecord() {
		this.data = new byte[0];
	}
}
