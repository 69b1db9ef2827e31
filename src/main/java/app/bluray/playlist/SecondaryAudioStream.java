package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class SecondaryAudioStream {
	private int version;
	public SecondaryAudioStream(int version) {
		this.version = version;
	}
	/**
	 * No arg constructor
	 */
	public SecondaryAudioStream() {
	}
	public final void readFrom(DataInputStream in) throws IOException {
		final StreamEntry subHeader = new StreamEntry();
		final StreamAttributes attributes = new StreamAttributes();
		subHeader.readFrom(in);
		attributes.readFrom(in);
		setSubHeader(subHeader);
		setAttributes(attributes);
		// read extra info if any
		int extraInfoSize = in.readUnsignedByte();
		// lets skip the extra byte
		in.skipBytes(1);
		if (extraInfoSize > 0) {
			int[] extraInfo = new int[extraInfoSize];
			for (int i = 0; i < extraInfoSize; i++) {
				extraInfo[i] = in.readByte();
			}
			if ((extraInfoSize % 2) != 0) {
				// 1 byte padding when the count is odd
				in.skipBytes(1);
			}
			setExtra(extraInfo);
		}
	}
	public final void writeTo(DataOutputStream out) throws IOException {
		subHeader.writeTo(out);
		attributes.writeTo(out);
		final int[] extra = getExtra();
		if (extra == null || extra.length == 0) {
			// writing 0 byte to indicate no extra data
			out.writeByte(0x00);
			out.writeByte(0x00);
		} else {
			out.writeByte(extra.length);
			out.writeByte(0x00);
			for (int i = 0; i < extra.length; i++) {
				out.writeByte(extra[i]);
			}
			if ((extra.length % 2) != 0) {
				// 1 empty byte padding when the count is odd
				out.writeByte(0x00);
			}
		}
	}

	// private fields

	private StreamEntry subHeader;
	private StreamAttributes attributes;
	private int[] extra; // can be null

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

	private int[] getExtra() {
		return extra;
	}
	private void setExtra(int[] extra) {
		this.extra = extra;
	}

}
