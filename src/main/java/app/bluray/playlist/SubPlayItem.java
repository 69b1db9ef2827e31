package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;

public final class SubPlayItem {

	public SubPlayItem() {}
	
	public SubPlayItem(int subPathId) {
		this.streamIndex = subPathId;
	}
	
	public final void read(DataInputStream data) throws IOException {
		ArrayList<SubClipEntry> idms = new ArrayList<SubClipEntry>();
		data.skipBytes(2); // length field
		String clipId = AsciiText.readAscii(data, 5);
		String fileExt = AsciiText.readAscii(data, 4);
		data.skipBytes(3);
		byte flagByte = data.readByte();
		// bits 1-4 hold the flags, bit 0 the multi stream marker
		flags = (flagByte & 0x1E) >> 1;
		multiStream = ((flagByte & 0x01) != 0);
		byte playback = data.readByte();
		inTime = data.readInt();
		outTime = data.readInt();
		bitrate = data.readUnsignedShort();
		duration = data.readInt();
		idms.add(new SubClipEntry(0, clipId, fileExt, playback));
		if (multiStream) {
			int streamCount = data.readUnsignedByte();
			data.skipBytes(1);
			for (int i = 1; i < streamCount; i++) {
				clipId   = AsciiText.readAscii(data, 5);
				fileExt  = AsciiText.readAscii(data, 4);
				playback = data.readByte();
				idms.add(new SubClipEntry(i, clipId, fileExt, playback));
			}
		}
		SubClipEntry[] array = idms.toArray(new SubClipEntry[idms.size()]);
		setStreams(array);
	}

	public final void write(DataOutputStream data) throws IOException {
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(byteout);
		temp.write(AsciiText.encodeAscii(streams[0].getClipName()));
		temp.write(AsciiText.encodeAscii("M2TS"));
		temp.write(new byte[3]);
		temp.writeByte((flags << 1) | (multiStream ? 1 : 0));
		temp.writeByte(streams[0].getStreamFlags());
		temp.writeInt(inTime);
		temp.writeInt(outTime);
		temp.writeShort(bitrate);
		temp.writeInt(duration);
		if (multiStream) {
			temp.writeByte(streams.length);
			temp.writeByte(0); // reserved
			for (int i = 1; i < streams.length; i++) {
				temp.write(AsciiText.encodeAscii(streams[i].getClipName()));
				temp.write(AsciiText.encodeAscii("M2TS"));
				temp.writeByte(streams[i].getStreamFlags());
			}
		}
		temp.flush();
		temp.close();
		byte[] array = byteout.toByteArray();
		data.writeShort(array.length);
		data.write(array);
	}
	
	private int getStreamIndex() {
		return streamIndex;
	}

	private void setStreamIndex(int subPathId) {
		this.streamIndex = subPathId;
	}

	private SubClipEntry[] getStreams() {
		return streams;
	}

	private void setStreams(SubClipEntry[] streams) {
		for (int i = 0; i < streams.length; i++) {
			if (i != streams[i].getIndex()) {
				throw new IllegalArgumentException("id does not match the array order");
			}
		}
		this.streams = streams;
	}
	
	private int getFlags() {
		return flags;
	}

	private void setFlags(int flags) {
		this.flags = flags;
	}

	private boolean isMultiStream() {
		return multiStream;
	}

	private void setMultiStream(boolean multiStream) {
		this.multiStream = multiStream;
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

	private int getBitrate() {
		return bitrate;
	}

	private void setBitrate(int bitrate) {
		this.bitrate = bitrate;
	}

	private int getDuration() {
		return duration;
	}

	private void setDuration(int duration) {
		this.duration = duration;
	}

/*  -*------------------------------*-
  						  VARIABLES*/

	private int streamIndex;
	private SubClipEntry[] streams;
	private int flags;
	private boolean multiStream;
	private int inTime;
	private int outTime;
	private int bitrate;
	private int duration;
}
