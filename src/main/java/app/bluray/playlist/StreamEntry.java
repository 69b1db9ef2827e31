/*
 * Decodes and encodes a stream entry whose type byte selects one of three layouts holding clip
 * PIDs and sub path and sub clip ids. readFrom ignores the leading length byte. writeTo recomputes
 * it, padding every known layout to a 9-byte body after the length.
 */
package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamEntry {
	public final void readFrom(DataInputStream in) throws IOException {
		// length of the entry (ignored)
		in.skipBytes(1);
		// entry type
		final byte typeCode = in.readByte();
		final StreamType[] all = StreamType.values();
		for (int i = 0; i < all.length; i++) {
			if (all[i].getCode() == typeCode) {
				setType(all[i]);
				break;
			}
		}
		// On a first read, a type byte that matches no StreamType is rejected. A matched type
		// outside the three branches below reads no further bytes.
		if (getType() == null) {
			throw new IOException("Unknown stream entry type " + typeCode);
		}
		// Each branch reads a 9-byte body that includes the type byte: 1 + 2 + 6 here, 1 + 1 + 1 +
		// 2 + 4 for a sub path, and 1 + 1 + 2 + 5 for an in-mux sub path.
		if (getType() == StreamType.STREAM_FOR_PLAYITEM) {
			setMainClipPid(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(6);
		} else if (getType() == StreamType.STREAM_FOR_SUBPATH) {
			this.setSubPathId(in.readByte());
			this.setSubClipId(in.readByte());
			this.setSubClipPid(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(4);
		} else if (getType() == StreamType.STREAM_FOR_IN_MUX_SUBPATH) {
			this.setSubPathId(in.readByte());
			this.setMainClipPid(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(5);
		}
	}

	public final void writeTo(DataOutputStream out) throws IOException {
		if (getType() == StreamType.STREAM_FOR_PLAYITEM) {
			out.writeByte(9);
			out.writeByte(this.getType().getCode());
			out.writeShort(this.getMainClipPid());
			out.write(new byte[6]);
		} else if (getType() == StreamType.STREAM_FOR_SUBPATH) {
			out.writeByte(9);
			out.writeByte(this.getType().getCode());
			out.writeByte(this.getSubPathId());
			out.writeByte(this.getSubClipId());
			out.writeShort(this.getSubClipPid());
			out.write(new byte[4]);
		} else if (getType() == StreamType.STREAM_FOR_IN_MUX_SUBPATH) {
			out.writeByte(9);
			out.writeByte(this.getType().getCode());
			out.writeByte(this.getSubPathId());
			out.writeShort(this.getMainClipPid());
			out.write(new byte[5]);
		} else {
			// Other types are written as a length of 1 and the type byte only, which readFrom
			// consumes without reading any body.
			out.writeByte(1);
			out.writeByte(this.getType().getCode());
		}
	}

	// private members

	private StreamType type;
	private int mainClipPid;

	private int subPathId;
	private int subClipId;
	private int subClipPid;

	private StreamType getType() {
		return type;
	}
	private void setType(StreamType type) {
		this.type = type;
	}

	private int getMainClipPid() {
		return mainClipPid;
	}
	private void setMainClipPid(int mainClipPid) {
		this.mainClipPid = mainClipPid;
	}

	private int getSubPathId() {
		return subPathId;
	}
	private void setSubPathId(int subPathId) {
		this.subPathId = subPathId;
	}

	private int getSubClipId() {
		return subClipId;
	}
	private void setSubClipId(int subClipId) {
		this.subClipId = subClipId;
	}

	private int getSubClipPid() {
		return subClipPid;
	}
	private void setSubClipPid(int subClipPid) {
		this.subClipPid = subClipPid;
	}
}
