package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StnStream {

	public final void readFrom(DataInputStream in) throws IOException {
		final StreamEntry subHeader = new StreamEntry();
		final StreamAttributes attributes = new StreamAttributes();
		subHeader.readFrom(in);
		attributes.readFrom(in);
		setSubHeader(subHeader);
		setAttributes(attributes);
	}

	public final void writeTo(DataOutputStream out) throws IOException {
		subHeader.writeTo(out);
		attributes.writeTo(out);
	}

	/**
	 * No arg constructor
	 */
	public StnStream() {
	}

	public StnStream(int version) {
		this.version = version;
	}

	// fields and their accessors

	private int version;
	private StreamEntry subHeader;
	private StreamAttributes attributes;

	private int getVersion() {
		return version;
	}
	private void setVersion(int version) {
		this.version = version;
	}
	private StreamEntry getSubHeader() {
		return subHeader;
	}
	private void setSubHeader(StreamEntry subHeader) {
		this.subHeader = subHeader;
	}
	private StreamAttributes getAttributes() {
		return attributes;
	}
	private void setAttributes(StreamAttributes attributes) {
		this.attributes = attributes;
	}
}
