/*
 * Base for records with a 4-byte header: one byte ignored on read and written as zero, a type
 * byte, and a 2-byte total length. Reading verifies the type and keeps the length for subclasses
 * to check against getLength.
 */
package protocol;

import java.nio.ByteBuffer;

import buffers.ByteBuffers;
import buffers.Unsigned;
import codec.Encodable;
import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public abstract class Header implements Encodable {
  private int storedLength;

  public abstract byte getType();

  protected final void readHeader( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    ByteBuffers.skip(buffer, 1);
    Checks.check((buffer.get() == this.getType()));
    this.storedLength = Unsigned.toInt(buffer.getShort());
  }

  protected final void writeHeader( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    buffer.put((byte)0);
    buffer.put(this.getType());
    buffer.putShort((short)this.getLength());
  }

  protected final int getStoredLength() {
    return this.storedLength;
  }
}
