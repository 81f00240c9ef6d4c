/*
 * Reads and writes an extended-header record holding a counted list of VariableRecords followed by
 * optional trailing bytes. The header's count sets how many entries are parsed, and its stored
 * length decides how many bytes follow them.
 */
package protocol;

import java.nio.ByteBuffer;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import kotlin.jvm.internal.Intrinsics;
import validation.Checks;

public final class ListRecord extends ExtendedHeader {
  private final short typeId = 3;

  private final List<VariableRecord> entries = new ArrayList<>();

	private byte[] payload;

	public void read( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.readExtendedHeader(buffer);
		int count = this.getDeclaredCount();

		for(int index = 0; index < count; ++index) {
			VariableRecord entry = new VariableRecord();
			entry.read(buffer);
			this.entries.add(entry);
		}

		// getLength here is 8 plus the parsed entries plus the current payload. For example, a
		// stored length of 30 with one 16-byte entry and an empty payload leaves 6 trailing bytes.
		int remaining = this.getStoredLength() - this.getLength();
		Checks.check((remaining >= 0));
		if (remaining > 0) {
			byte[] trailing = new byte[remaining];
			buffer.get(trailing);
			this.payload = trailing;
		}

	}

	public void write( ByteBuffer buffer) {
		Intrinsics.checkNotNullParameter(buffer, "buffer");
		this.writeExtendedHeader(buffer);
		Iterator<VariableRecord> iterator = this.entries.iterator();

		while(iterator.hasNext()) {
			VariableRecord entry = iterator.next();
			entry.write(buffer);
		}

		buffer.put(this.payload);
	}

	public int getExpectedCount() {
		return this.entries.size();
	}

	public short getTypeId() {
		return this.typeId;
	}

	public int getLength() {
		int sum = 0;
		for (VariableRecord entry : this.entries) {
			sum += entry.getLength();
		}

		return 8 + sum + this.payload.length;
	}

	public ListRecord() {
		this.payload = new byte[0];
	}
}
