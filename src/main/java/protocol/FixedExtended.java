/*
 * Base for header-only extended records with a fixed length of 8, which is the header itself with
 * no body. The count field is never assigned here, so getExpectedCount writes 0.
 */
package protocol;

import java.nio.ByteBuffer;

import kotlin.jvm.internal.Intrinsics;

public abstract class FixedExtended extends ExtendedHeader {
  private final int blockLength = 8;

   private int count;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		super.readExtendedHeader(buffer);
	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		super.writeExtendedHeader(buffer);
	}

	public int getExpectedCount() {
		return this.count;
	}

	public int getLength() {
		return this.blockLength;
	}
}
