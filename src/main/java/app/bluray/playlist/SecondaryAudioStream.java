package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SecondaryAudioStream {
	private int index;
	public SecondaryAudioStream(int index) {
		this.index = index;
	}
	/**
	 * No arg constructor
	 */
	public SecondaryAudioStream() {
	}
	/**
	 * After the entry and attributes come a count byte, a reserved byte, one byte per primary
	 * audio id, and a pad byte when the count is odd. For example, 3 ids take 2 + 3 + 1 = 6 bytes.
	 */
	public final void readFrom(DataInputStream in) throws IOException {
		final StreamEntry streamEntry = new StreamEntry();
		final StreamAttributes attributes = new StreamAttributes();
		streamEntry.readFrom(in);
		attributes.readFrom(in);
		setStreamEntry(streamEntry);
		setAttributes(attributes);
		// read the ids of the primary audio streams, if any
		int refCount = in.readUnsignedByte();
		// lets skip the reserved byte
		in.skipBytes(1);
		if (refCount > 0) {
			int[] refs = new int[refCount];
			for (int i = 0; i < refCount; i++) {
				// readByte is signed, so ids of 0x80 and above are stored negative. writeByte
				// keeps the low 8 bits, so they write back unchanged.
				refs[i] = in.readByte();
			}
			if ((refCount % 2) != 0) {
				// 1 byte padding when the count is odd
				in.skipBytes(1);
			}
			// With a count of 0 the refs stay null, which writeTo treats as none.
			setPrimaryAudioRefs(refs);
		}
	}
	public final void writeTo(DataOutputStream out) throws IOException {
		// Uses the fields directly, so readFrom must have run first.
		streamEntry.writeTo(out);
		attributes.writeTo(out);
		final int[] primaryAudioRefs = getPrimaryAudioRefs();
		if (primaryAudioRefs == null || primaryAudioRefs.length == 0) {
			// writing 0 byte to indicate no primary audio ids
			out.writeByte(0x00);
			out.writeByte(0x00);
		} else {
			out.writeByte(primaryAudioRefs.length);
			out.writeByte(0x00);
			for (int i = 0; i < primaryAudioRefs.length; i++) {
				out.writeByte(primaryAudioRefs[i]);
			}
			if ((primaryAudioRefs.length % 2) != 0) {
				// 1 empty byte padding when the count is odd
				out.writeByte(0x00);
			}
		}
	}

	// private fields

	private StreamEntry streamEntry;
	private StreamAttributes attributes;
	private int[] primaryAudioRefs; // can be null

	private int getIndex() {
		return index;
	}
	private void setIndex(int index) {
		this.index = index;
	}

	private StreamEntry getStreamEntry() {
		return streamEntry;
	}
	private void setStreamEntry(StreamEntry streamEntry) {
		this.streamEntry = streamEntry;
	}

	private StreamAttributes getAttributes() {
		return attributes;
	}
	private void setAttributes(StreamAttributes attributes) {
		this.attributes = attributes;
	}

	private int[] getPrimaryAudioRefs() {
		return primaryAudioRefs;
	}
	private void setPrimaryAudioRefs(int[] primaryAudioRefs) {
		this.primaryAudioRefs = primaryAudioRefs;
	}

}
