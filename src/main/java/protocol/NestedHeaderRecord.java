/*
 * Reads and writes an extended-header record wrapping one SmallBlock. Its length of 48 is the
 * 8-byte extended header plus the 40-byte block. The stored length and an entry count of 1 must
 * match before the block is parsed, and getInner exposes the block.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class NestedHeaderRecord extends ExtendedHeader {
  private final short typeId = 2;

  private final int declaredLength = 48;

  private final int subtype = 1;

  private SmallBlock inner = new SmallBlock();

  public void read( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    readExtendedHeader(buffer);
    Checks.check((this.getStoredLength() == this.getLength()));
    Checks.check((this.getDeclaredCount() == this.getExpectedCount()));
    this.inner.read(buffer);
  }

  public void write( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    writeExtendedHeader(buffer);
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

  public final SmallBlock getInner() {
    return this.inner;
  }
}
