/*
 * Reads and writes an extended-header record that wraps exactly one ShortRecord. Its declared
 * length of 14 is the 8-byte extended header plus the 6-byte ShortRecord. Both the stored length
 * and the entry count must match these fixed values before the inner record is parsed.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class EmbeddingRecord extends ExtendedHeader {
  private final short typeId = 1;

  private final int declaredLength = 14;
   private final int subtype = 1;

   private ShortRecord inner;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.readExtendedHeader(buffer);
		Checks.check((this.getStoredLength() == this.getLength()));
		Checks.check((this.getDeclaredCount() == this.getExpectedCount()));
		this.inner.read(buffer);
	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.writeExtendedHeader(buffer);
		this.inner.write(buffer);
	}

	public int getExpectedCount() {
		return this.subtype;
	}

	public short getTypeId() {
		return this.typeId;
	}

	public int getLength() {
		return this.declaredLength;
	}

	public EmbeddingRecord() {
		this.inner = new ShortRecord();
	}
}
