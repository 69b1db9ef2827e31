package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/** The PlayList section: its PlayItems, each with its STN table, then its SubPaths. */
public final class PlayList {

	protected PlayList(MplsFile playlist) {
	}

	/**
	 * Both counts are read before any item, because all items come before all sub-paths.
	 */
	protected final void readFrom(DataInputStream in) throws IOException {
		// length of the section (4 bytes) and 2 reserved bytes
		in.skipBytes(6);
		items = new PlayItem[in.readUnsignedShort()];
		subPaths = new SubPath[in.readUnsignedShort()];
		for (int i = 0; i < items.length; i++) {
			items[i] = readItem(in);
		}
		for (int i = 0; i < subPaths.length; i++) {
			subPaths[i] = new SubPath(i);
			subPaths[i].read(in);
		}
	}

	/**
	 * The section is built in a buffer first so that its length can be written ahead of it. The
	 * length excludes its own 4 bytes.
	 */
	protected final void writeTo(DataOutputStream out) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(bytes);
		temp.writeShort(0); // reserved
		temp.writeShort(items.length);
		temp.writeShort(subPaths.length);
		for (int i = 0; i < items.length; i++) {
			writeItem(items[i], temp);
		}
		for (int i = 0; i < subPaths.length; i++) {
			subPaths[i].write(temp);
		}
		temp.close();
		out.writeInt(bytes.size());
		out.write(bytes.toByteArray());
	}

	private PlayItem readItem(DataInputStream in) throws IOException {
		PlayItem item = new PlayItem();
		// The stored length is not checked, so the fields below must consume exactly one item.
		in.skipBytes(2); // length of the item
		item.clipName = AsciiText.readAscii(in, 5);
		item.codecId = AsciiText.readAscii(in, 4);
		item.flags = in.readUnsignedShort();
		item.stcId = in.readUnsignedByte();
		item.inTime = in.readInt();
		item.outTime = in.readInt();
		item.uoMask = new UoMaskTable(this);
		item.uoMask.readFrom(in);
		item.randomAccess = in.readUnsignedByte();
		item.stillMode = in.readUnsignedByte();
		item.stillTime = in.readUnsignedShort();
		if ((item.flags & MULTI_ANGLE) != 0) {
			item.angleCount = in.readUnsignedByte();
			// angle flags, then clip name, codec id and STC id of each further angle
			item.angles = new byte[1 + (item.angleCount - 1) * 10];
			in.readFully(item.angles);
		}
		item.stn.read(in);
		return item;
	}

	/**
	 * The item is prefixed by a 2-byte count of the bytes after it, which readItem skips.
	 */
	private void writeItem(PlayItem item, DataOutputStream out) throws IOException {
		ByteArrayOutputStream bytes = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(bytes);
		temp.write(AsciiText.encodeAscii(item.clipName));
		temp.write(AsciiText.encodeAscii(item.codecId));
		temp.writeShort(item.flags);
		temp.writeByte(item.stcId);
		temp.writeInt(item.inTime);
		temp.writeInt(item.outTime);
		item.uoMask.writeTo(temp);
		temp.writeByte(item.randomAccess);
		temp.writeByte(item.stillMode);
		temp.writeShort(item.stillTime);
		// The angle block is written only when the flag is set, so flags and angles must agree.
		if ((item.flags & MULTI_ANGLE) != 0) {
			temp.writeByte(item.angleCount);
			temp.write(item.angles);
		}
		item.stn.write(temp);
		temp.close();
		out.writeShort(bytes.size());
		out.write(bytes.toByteArray());
	}

	/** One PlayItem: a clip, its IN/OUT times, UO mask, angles and STN table. */
	private static final class PlayItem {
		String clipName;
		String codecId;
		/** connection condition in the low 4 bits, the multi-angle flag above */
		int flags;
		int stcId;
		int inTime;
		int outTime;
		UoMaskTable uoMask;
		int randomAccess;
		int stillMode;
		int stillTime;
		int angleCount;
		byte[] angles;
		StnTable stn = new StnTable();
	}

	private static final int MULTI_ANGLE = 0x10;

	private PlayItem[] items = new PlayItem[0];
	private SubPath[] subPaths = new SubPath[0];
}
