/*
 * Reads and writes a 6-byte record: the 4-byte header plus one short value, which starts as 1. The
 * stored length must be 6 before the value is read.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class ShortRecord extends Header {
  private final int blockLength = 6;

   private short value;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.readHeader(buffer);
		Checks.check((this.getStoredLength() == this.getLength()));
		this.value = buffer.getShort();
	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.writeHeader(buffer);
		buffer.putShort(this.value);
	}

	public byte getType() {
		return (byte)1;
	}

	public int getLength() {
		return this.blockLength;
	}

   public ShortRecord() {
      this.value = 1;
   }
}
