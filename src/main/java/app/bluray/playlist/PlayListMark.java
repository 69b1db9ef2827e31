package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PlayListMark {
	public PlayListMark(int version) {
		this.version = version;
	}
	/**
	 * Default constructor
	 */
	public PlayListMark() {
	}
	public final void readFrom(DataInputStream in) throws IOException {
		// lets skip reserved 1 byte
		in.skipBytes(1);
		setType(in.readByte());
		setSizeA(in.readUnsignedShort());
		setTimestamp(in.readInt());
		setSizeB(in.readUnsignedShort());
		setDuration(in.readInt());
	}
	public final void writeTo(DataOutputStream out) throws IOException {
		// reserved
		out.writeByte(0x00);
		out.writeByte(getType().byteValue());
		out.writeShort(getSizeA());
		out.writeInt(getTimestamp());
		out.writeShort(getSizeB().shortValue());
		out.writeInt(getDuration());
	}
	private int version;

	public final int getVersion() {
		return version;
	}
	private void setVersion(int version) {
		this.version = version;
	}

	private int type;
	public final Integer getType() {
		return new Integer(type);
	}
	private void setType(Integer type) {
		setType(type.intValue());
	}
	public final void setType(int type) {
		if (type == 1 || type == 2) {
			this.type = type;
		} else {
			throw new IllegalArgumentException(
					"Unexpected type " + type);
		}
	}

	private int sizeA;
	public final int getSizeA() {
		return sizeA;
	}
	public final void setSizeA(int sizeA) {
		this.sizeA = sizeA;
	}

	/*
	 * Timestamp for this particular record
	 */
	private int timestamp;
	public final int getTimestamp() {
		return timestamp;
	}
	public final void setTimestamp(int timestamp) {
		this.timestamp = timestamp;
	}

	private int sizeB;
	public final Integer getSizeB() {
		return new Integer(sizeB);
	}
	private void setSizeB(Integer sizeB) {
		setSizeB(sizeB.intValue());
	}
	public final void setSizeB(int sizeB) {
		this.sizeB = sizeB;
	}

	private int duration;
	public final int getDuration() {
		return duration;
	}
	public final void setDuration(int duration) {
		this.duration = duration;
	}
}
