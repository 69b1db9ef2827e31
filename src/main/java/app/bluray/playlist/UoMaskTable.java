package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The 8-byte UO mask table: one bit per user operation that is not allowed. */
public final class UoMaskTable {

	protected UoMaskTable(PlayList context) {
	}

	/**
	 * The 8 bytes are held as one big-endian long and written back unchanged. No bit is
	 * interpreted here.
	 */
	protected final void readFrom(DataInputStream in) throws IOException {
		mask = in.readLong();
	}

	protected final void writeTo(DataOutputStream out) throws IOException {
		out.writeLong(mask);
	}

	private long mask;
}
