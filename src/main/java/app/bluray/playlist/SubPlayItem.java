/*
 * Reads and writes one sub play item: a length-prefixed record holding a first clip name and
 * codec, a flag byte, an STC id, in and out times, and a sync play item with its start PTS. When
 * the multi-clip flag is set, a clip count and further clip entries follow. Clips are kept in an
 * array whose element i must report index i. write always emits "M2TS" as the codec for every
 * clip, whatever codec was read.
 */
package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class SubPlayItem {

	public SubPlayItem() {}
	
	public SubPlayItem(int index) {
		this.index = index;
	}
	
	public final void read(DataInputStream data) throws IOException {
		ArrayList<SubClipEntry> entries = new ArrayList<SubClipEntry>();
		// The record end is determined by the multi-clip flag and the clip count, so the stored
		// length is not used.
		data.skipBytes(2); // length field
		String clipName = AsciiText.readAscii(data, 5);
		String codecId = AsciiText.readAscii(data, 4);
		data.skipBytes(3);
		byte flagByte = data.readByte();
		// bits 1-4 hold the connection condition, bit 0 the multi-clip marker
		connectionCondition = (flagByte & 0x1E) >> 1;
		multiClipEntries = ((flagByte & 0x01) != 0);
		byte stcId = data.readByte();
		inTime = data.readInt();
		outTime = data.readInt();
		syncPlayItemId = data.readUnsignedShort();
		syncStartPts = data.readInt();
		entries.add(new SubClipEntry(0, clipName, codecId, stcId));
		if (multiClipEntries) {
			// The count includes the first clip already read, so the loop starts at 1; a count of
			// 3 reads two more entries, and 0 or 1 reads none.
			int clipCount = data.readUnsignedByte();
			data.skipBytes(1);
			for (int i = 1; i < clipCount; i++) {
				clipName   = AsciiText.readAscii(data, 5);
				codecId  = AsciiText.readAscii(data, 4);
				stcId = data.readByte();
				entries.add(new SubClipEntry(i, clipName, codecId, stcId));
			}
		}
		// Entries were created with indices 0, 1, 2 and so on in list order, so the order check in
		// setClips passes.
		setClips(entries.toArray(new SubClipEntry[entries.size()]));
	}

	/**
	 * clips must hold at least one entry, since the first clip's name and STC id go into the fixed
	 * part of the record.
	 */
	public final void write(DataOutputStream data) throws IOException {
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(byteout);
		temp.write(AsciiText.encodeAscii(clips[0].getClipName()));
		temp.write(AsciiText.encodeAscii("M2TS"));
		temp.write(new byte[3]);
		// Reverses the split done in read, e.g. condition 5 with multi-clip set gives (5 << 1) | 1
		// = 0x0B.
		temp.writeByte((connectionCondition << 1) | (multiClipEntries ? 1 : 0));
		temp.writeByte(clips[0].getStcId());
		temp.writeInt(inTime);
		temp.writeInt(outTime);
		temp.writeShort(syncPlayItemId);
		temp.writeInt(syncStartPts);
		if (multiClipEntries) {
			// Like the count read in, this one includes the first clip, while the loop below
			// writes only the additional clips.
			temp.writeByte(clips.length);
			temp.writeByte(0); // reserved
			for (int i = 1; i < clips.length; i++) {
				temp.write(AsciiText.encodeAscii(clips[i].getClipName()));
				temp.write(AsciiText.encodeAscii("M2TS"));
				temp.writeByte(clips[i].getStcId());
			}
		}
		temp.flush();
		temp.close();
		byte[] array = byteout.toByteArray();
		// The length prefix covers only the body, not the two bytes of the prefix itself.
		data.writeShort(array.length);
		data.write(array);
	}
	
	private int getIndex() {
		return index;
	}

	private void setIndex(int index) {
		this.index = index;
	}

	private SubClipEntry[] getClips() {
		return clips;
	}

	/**
	 * Rejects any array whose element at position i does not report index i, and in that case the
	 * field is left unchanged.
	 */
	private void setClips(SubClipEntry[] clips) {
		for (int i = 0; i < clips.length; i++) {
			if (i != clips[i].getIndex()) {
				throw new IllegalArgumentException("id does not match the array order");
			}
		}
		this.clips = clips;
	}
	
	private int getConnectionCondition() {
		return connectionCondition;
	}

	private void setConnectionCondition(int connectionCondition) {
		this.connectionCondition = connectionCondition;
	}

	private boolean isMultiClipEntries() {
		return multiClipEntries;
	}

	private void setMultiClipEntries(boolean multiClipEntries) {
		this.multiClipEntries = multiClipEntries;
	}

	private int getInTime() {
		return inTime;
	}

	private void setInTime(int inTime) {
		this.inTime = inTime;
	}

	private int getOutTime() {
		return outTime;
	}

	private void setOutTime(int outTime) {
		this.outTime = outTime;
	}

	private int getSyncPlayItemId() {
		return syncPlayItemId;
	}

	private void setSyncPlayItemId(int syncPlayItemId) {
		this.syncPlayItemId = syncPlayItemId;
	}

	private int getSyncStartPts() {
		return syncStartPts;
	}

	private void setSyncStartPts(int syncStartPts) {
		this.syncStartPts = syncStartPts;
	}

/*  -*------------------------------*-
  						  VARIABLES*/

	private int index;
	private SubClipEntry[] clips;
	private int connectionCondition;
	private boolean multiClipEntries;
	private int inTime;
	private int outTime;
	private int syncPlayItemId;
	private int syncStartPts;
}
