/*
 * Holds one playlist mark and converts it to and from a fixed 14-byte record: a reserved byte, the
 * type, the play item id, the timestamp, the entry ES PID and the duration. The mark id is set
 * only by the constructor and is not part of the record.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class PlayListMark {
	public PlayListMark(int markId) {
		this.markId = markId;
	}
	/**
	 * Default constructor
	 */
	public PlayListMark() {
	}
	public final void readFrom(DataInputStream in) throws IOException {
		// lets skip reserved 1 byte
		in.skipBytes(1);
		// readByte is signed, but only 1 and 2 pass setType, so any other value ends the read with
		// IllegalArgumentException rather than IOException.
		setType(in.readByte());
		setPlayItemId(in.readUnsignedShort());
		setTimestamp(in.readInt());
		setEntryEsPid(in.readUnsignedShort());
		setDuration(in.readInt());
	}
	public final void writeTo(DataOutputStream out) throws IOException {
		// reserved
		out.writeByte(0x00);
		// The two unsigned 16-bit fields are read as 0 to 65535. writeShort keeps their low 16
		// bits, so values in that range round-trip unchanged.
		out.writeByte(getType().byteValue());
		out.writeShort(getPlayItemId());
		out.writeInt(getTimestamp());
		out.writeShort(getEntryEsPid().shortValue());
		out.writeInt(getDuration());
	}
	private int markId;

	public final int getMarkId() {
		return markId;
	}
	private void setMarkId(int markId) {
		this.markId = markId;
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

	private int playItemId;
	public final int getPlayItemId() {
		return playItemId;
	}
	public final void setPlayItemId(int playItemId) {
		this.playItemId = playItemId;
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

	private int entryEsPid;
	public final Integer getEntryEsPid() {
		return new Integer(entryEsPid);
	}
	private void setEntryEsPid(Integer entryEsPid) {
		setEntryEsPid(entryEsPid.intValue());
	}
	public final void setEntryEsPid(int entryEsPid) {
		this.entryEsPid = entryEsPid;
	}

	private int duration;
	public final int getDuration() {
		return duration;
	}
	public final void setDuration(int duration) {
		this.duration = duration;
	}
}
