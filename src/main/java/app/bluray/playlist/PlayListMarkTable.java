package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The PlayListMark section: the marks of the play list, 14 bytes each. */
public final class PlayListMarkTable {

	/**
	 * The stored length is skipped; the count alone sizes the table.
	 */
	protected final void readFrom(DataInputStream in) throws IOException {
		// length of the section (4 bytes)
		in.skipBytes(4);
		marks = new PlayListMark[in.readUnsignedShort()];
		for (int i = 0; i < marks.length; i++) {
			marks[i] = new PlayListMark(i);
			marks[i].readFrom(in);
		}
	}

	protected final void writeTo(DataOutputStream out) throws IOException {
		// The length counts the 2-byte count plus 14 bytes per mark, so 3 marks give 44.
		out.writeInt(2 + marks.length * 14);
		out.writeShort(marks.length);
		for (int i = 0; i < marks.length; i++) {
			marks[i].writeTo(out);
		}
	}

	private PlayListMark[] marks = new PlayListMark[0];
}
