/*
 * Base for records that start with an 8-byte header of four shorts: a fixed marker, the total
 * length, the type id and an entry count. Reading checks the marker and type id and keeps the
 * length and count for subclasses to validate. Writing emits the subclass's own getLength and
 * getExpectedCount.
 */
package protocol;

import java.nio.ByteBuffer;

import buffers.Unsigned;
import codec.Encodable;
import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public abstract class ExtendedHeader implements Encodable {
  private int storedLength;

  private int declaredCount;

  public abstract int getExpectedCount();

  public abstract short getTypeId();

  protected final void readExtendedHeader( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    Checks.check((buffer.getShort() == (short)4097));
    this.storedLength = Unsigned.toInt(buffer.getShort());
    Checks.check((buffer.getShort() == this.getTypeId()));
    this.declaredCount = Unsigned.toInt(buffer.getShort());
  }

  protected final void writeExtendedHeader( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    buffer.putShort((short)4097);
    buffer.putShort((short)this.getLength());
    buffer.putShort(this.getTypeId());
    buffer.putShort((short)this.getExpectedCount());
  }

  protected final int getStoredLength() {
    return this.storedLength;
  }

  protected final int getDeclaredCount() {
    return this.declaredCount;
  }
}
