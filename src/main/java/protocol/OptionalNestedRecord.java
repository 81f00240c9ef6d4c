/*
 * Base for extended-header records holding zero or one VariableRecord, with the header count
 * saying which. The length is 8 plus the entry's length when an entry is present, so an entry with
 * 4 data bytes gives 8 + 16 = 24.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;
import validation.FormatException;

public abstract class OptionalNestedRecord extends ExtendedHeader {
  private VariableRecord entry;

  public void read( ByteBuffer buffer) throws FormatException {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    this.readExtendedHeader(buffer);
    VariableRecord parsed;
    switch (this.getDeclaredCount()) {
      case 0:
        parsed = null;
        break;
      case 1:
        parsed = new VariableRecord();
        parsed.read(buffer);
        break;
      default:
        throw new FormatException();
    }

    this.entry = parsed;
    // The length check waits until the entry is parsed, since getLength depends on it.
    Checks.check((this.getStoredLength() == this.getLength()));
  }

  public void write( ByteBuffer buffer) {
    Intrinsics.checkNotNullParameter(buffer, "buffer");
    this.writeExtendedHeader(buffer);
    VariableRecord current = this.entry;
    if (current != null) {
      current.write(buffer);
    }

  }

  public int getExpectedCount() {
    return this.entry != null ? 1 : 0;
  }

  public int getLength() {
    VariableRecord current = this.entry;
    return (current != null ? current.getLength() : 0) + 8;
  }
}
