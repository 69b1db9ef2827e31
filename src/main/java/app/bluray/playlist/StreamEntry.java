package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StreamEntry {
	public final void readFrom(DataInputStream in) throws IOException {
		// length of the entry (ignored)
		in.skipBytes(1);
		// entry type
		final byte stcId = in.readByte();
		final StreamType[] all = StreamType.values();
		for (int i = 0; i < all.length; i++) {
			if (all[i].getCode() == stcId) {
				setKind(all[i]);
				break;
			}
		}
		if (getKind() == null) {
			throw new IOException("Unknown stream entry type " + stcId);
		}
		if (getKind() == StreamType.STREAM_FOR_PLAYITEM) {
			setCount(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(6);
		} else if (getKind() == StreamType.STREAM_FOR_SUBPATH) {
			this.setIndex(in.readByte());
			this.setLevel(in.readByte());
			this.setOffset(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(4);
		} else if (getKind() == StreamType.STREAM_FOR_IN_MUX_SUBPATH) {
			this.setIndex(in.readByte());
			this.setCount(in.readUnsignedShort());
			// rest is padding
			in.skipBytes(5);
		}
	}

	public final void writeTo(DataOutputStream out) throws IOException {
		if (getKind() == StreamType.STREAM_FOR_PLAYITEM) {
			out.writeByte(9);
			out.writeByte(this.getKind().getCode());
			out.writeShort(this.getCount());
			out.write(new byte[6]);
		} else if (getKind() == StreamType.STREAM_FOR_SUBPATH) {
			out.writeByte(9);
			out.writeByte(this.getKind().getCode());
			out.writeByte(this.getIndex());
			out.writeByte(this.getLevel());
			out.writeShort(this.getOffset());
			out.write(new byte[4]);
		} else if (getKind() == StreamType.STREAM_FOR_IN_MUX_SUBPATH) {
			out.writeByte(9);
			out.writeByte(this.getKind().getCode());
			out.writeByte(this.getIndex());
			out.writeShort(this.getCount());
			out.write(new byte[5]);
		} else {
			out.writeByte(1);
			out.writeByte(this.getKind().getCode());
		}
	}

	// private members

	private StreamType kind;
	private int count;

	private int index;
	private int level;
	private int offset;

	private StreamType getKind() {
		return kind;
	}
	private void setKind(StreamType kind) {
		this.kind = kind;
	}

	private int getCount() {
		return count;
	}
	private void setCount(int count) {
		this.count = count;
	}

	private int getIndex() {
		return index;
	}
	private void setIndex(int index) {
		this.index = index;
	}

	private int getLevel() {
		return level;
	}
	private void setLevel(int level) {
		this.level = level;
	}

	private int getOffset() {
		return offset;
	}
	private void setOffset(int offset) {
		this.offset = offset;
	}
}
