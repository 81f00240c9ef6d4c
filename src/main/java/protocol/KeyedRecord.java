/*
 * Reads and writes an extended-header record wrapping one KeyBlock. Its length of 112 is the
 * 8-byte extended header plus the 104-byte block. The stored length and an entry count of 1 are
 * checked before the block is parsed, and getInner exposes the block so its keys can be filled.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class KeyedRecord extends ExtendedHeader {
  private final short typeId = (short)4;

  private final int declaredLength = 112;

  private final int subtype = 1;

  private KeyBlock inner;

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

   public KeyedRecord() {
      this.inner = new KeyBlock();
   }

   public final KeyBlock getInner() {
      return this.inner;
   }
}
