/*
 * Reads and writes a 104-byte block carrying a flag byte and three 32-byte keys. The 104 bytes are
 * 4 header bytes, 3 padding bytes, the flag and 96 key bytes. The stored length must equal 104
 * before the body is read.
 */
package protocol;

import java.nio.ByteBuffer;

import buffers.ByteBuffers;
import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class KeyBlock extends Header {
  private final int blockLength = 104;

   private byte flags;

   private final byte[] keyA;

   private final byte[] keyB;

   private final byte[] keyC;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.readHeader(buffer);
		Checks.check((this.getStoredLength() == this.getLength()));
		ByteBuffers.skip(buffer, 3);
		this.flags = buffer.get();
		buffer.get(this.keyA);
		buffer.get(this.keyB);
		buffer.get(this.keyC);
	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.writeHeader(buffer);
		ByteBuffers.pad(buffer, 3);
		buffer.put(this.flags);
		buffer.put(this.keyA);
		buffer.put(this.keyB);
		buffer.put(this.keyC);
	}

	public byte getType() {
		return (byte)3;
	}

	public int getLength() {
		return this.blockLength;
	}

   /**
    * Returns the array itself, not a copy; filling it is how callers set the key that write emits,
    * and the same holds for the other two keys.
    */
   public final byte[] getKeyB() {
      return this.keyB;
   }

   public final byte[] getKeyC() {
      return this.keyC;
   }

   public final byte[] getKeyA() {
      return this.keyA;
   }

	public final void setFlags(byte flags) {
		this.flags = flags;
	}

   public KeyBlock() {
      this.flags = (byte)2;
      this.keyA = new byte[32];
      this.keyB = new byte[32];
      this.keyC = new byte[32];
   }
}
