/*
 * Holds one stream table entry: a StreamEntry followed by its StreamAttributes, read and written
 * in that order. The index comes only from the constructor and is not serialized.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StnStream {

	public final void readFrom(DataInputStream in) throws IOException {
		final StreamEntry streamEntry = new StreamEntry();
		final StreamAttributes attributes = new StreamAttributes();
		streamEntry.readFrom(in);
		attributes.readFrom(in);
		setStreamEntry(streamEntry);
		setAttributes(attributes);
	}

	/**
	 * Both parts are set only by readFrom, so writeTo needs a prior read. On a fresh instance the
	 * fields are still null.
	 */
	public final void writeTo(DataOutputStream out) throws IOException {
		streamEntry.writeTo(out);
		attributes.writeTo(out);
	}

	/**
	 * No arg constructor
	 */
	public StnStream() {
	}

	public StnStream(int index) {
		this.index = index;
	}

	// fields and their accessors

	private int index;
	private StreamEntry streamEntry;
	private StreamAttributes attributes;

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
}
