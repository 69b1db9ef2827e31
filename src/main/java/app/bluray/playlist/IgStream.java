/*
 * Holds one IG stream record, a stream entry followed by its attributes, and reads or writes the
 * two parts in that order.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class IgStream {
	
	public IgStream() {}
	
	public IgStream(int index) {
		this.index = index;
	}
	
	/**
	 * Both parts are parsed into fresh objects and stored only after both reads succeed, so an
	 * IOException partway through leaves the previously held entry and attributes in place.
	 */
	public final void read(DataInputStream data) throws IOException {
		StreamEntry streamEntry = new StreamEntry();
		StreamAttributes attributes = new StreamAttributes();
		streamEntry.readFrom(data);
		attributes.readFrom(data);
		setStreamEntry(streamEntry);
		setAttributes(attributes);
	}
	
	/**
	 * Writes in the same order read consumes; both the entry and the attributes must already be
	 * set, by read or the setters, before this is called.
	 */
	public final void write(DataOutputStream data) throws IOException {
		getStreamEntry().writeTo(data);
		getAttributes().writeTo(data);
	}
	
	private int getIndex() {
		return index;
	}

	private void setIndex(int index) {
		this.index = index;
	}
	
	public final StreamEntry getStreamEntry() {
		return streamEntry;
	}
	
	public final void setStreamEntry(StreamEntry streamEntry) {
		this.streamEntry = streamEntry;
	}
	
	public final StreamAttributes getAttributes() {
		return attributes;
	}
	
	public final void setAttributes(StreamAttributes attributes) {
		this.attributes = attributes;
	}

/*  -*------------------------------*-
  						  VARIABLES*/

	private int index;
	private StreamEntry streamEntry;
	private StreamAttributes attributes;
}
