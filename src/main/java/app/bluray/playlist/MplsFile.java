package app.bluray.playlist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/** Reads and writes an MPLS play list file. */
public final class MplsFile {

	private static String MAGIC = "MPLS";
	protected String fileName = null;
	private String version = null;
	private AppInfoPlayList playListInfo = null;
	private PlayList playItemTable = null;
	private PlayListMarkTable playListMarks = new PlayListMarkTable();
	private ExtensionData extensionData = null;
	protected MplsFile() {
		playItemTable = new PlayList(this);
		playListInfo = new AppInfoPlayList(playItemTable);
	}
	private void setVersion(String versionCode) {
		this.version = versionCode;
	}
	private String getVersion() {
		return version;
	}
	private void setPlayListInfo(AppInfoPlayList playListInfo) {
		this.playListInfo = playListInfo;
	}
	private AppInfoPlayList getPlayListInfo() {
		return playListInfo;
	}
	private PlayList getPlayItemTable() {
		return playItemTable;
	}
	private void setPlayItemTable(PlayList playItemTable) {
		this.playItemTable = playItemTable;
	}
	private PlayListMarkTable getPlayListMarks() {
		return playListMarks;
	}
	private void setPlayListMarks(PlayListMarkTable playListMarks) {
		this.playListMarks = playListMarks;
	}
	private void setExtensionData(ExtensionData extensionData) {
		this.extensionData = extensionData;
	}
	private ExtensionData getExtensionData() {
		return extensionData;
	}
	private void setPlayListPadding(int aExtensionPadding) {
		this.playListPadding = aExtensionPadding;
	}
	private int getPlayListPadding() {
		return playListPadding;
	}
	private void setPlayItemPadding(int aExtensionPadding) {
		this.playItemPadding = aExtensionPadding;
	}
	private int getPlayItemPadding() {
		return playItemPadding;
	}
	private void setSubPathPadding(int aExtensionPadding) {
		this.subPathPadding = aExtensionPadding;
	}
	private int getSubPathPadding() {
		return subPathPadding;
	}
	private void setExtensionPadding(int aExtensionPadding) {
		this.extensionPadding = aExtensionPadding;
	}
	private int getExtensionPadding() {
		return extensionPadding;
	}
	protected final void read(DataInputStream data, String name) throws IOException {
		fileName = name;
		String version = null;
		
		final String magic = AsciiText.readAscii(data, 4);
		version = AsciiText.readAscii(data, 4);
		
		final int playListStart = data.readInt();
		final int playItemStart = data.readInt();
		final int extensionStart = data.readInt();
		
		if (!MAGIC.equals(magic)) throw new IOException("not an MPLS file: " + name);
		if (playListStart < 0x28 || playItemStart < playListStart
				|| (extensionStart != 0 && extensionStart < playItemStart)) {
			throw new IOException("invalid section offsets in " + name);
		}
		setVersion(version);
		data.skipBytes(0x14); //padding 000s
		int offset = 0;
		byte[] buffer = null;
		offset = 0x28;
		buffer = readSection(data, playListStart - offset);
		DataInputStream temp = new DataInputStream(new ByteArrayInputStream(buffer));
		playListInfo.readFrom(temp);
		this.playListPadding = countUnsignedShorts(temp);
		temp.close();
		offset = playListStart;
		
		buffer = readSection(data, playItemStart - offset);
		temp = new DataInputStream(new ByteArrayInputStream(buffer));
		playItemTable.readFrom(temp);
		this.playItemPadding = countUnsignedShorts(temp);
		temp.close();
		offset = playItemStart;
		
		if (extensionStart == 0) {
			this.playListMarks.readFrom(data);
			this.subPathPadding = countUnsignedShorts(data);
			this.extensionPadding = 0;
			return;
		}
		
		buffer = readSection(data, extensionStart - offset);
		temp = new DataInputStream(new ByteArrayInputStream(buffer));
		playListMarks.readFrom(temp);
		this.subPathPadding = countUnsignedShorts(temp);
		temp.close();
		this.extensionData = new ExtensionData();
		this.extensionData.readFrom(data);
		this.extensionPadding = countUnsignedShorts(data);
	}
	
	private void write(DataOutputStream data) throws IOException {
		byte[] padding16 = new byte[] {
				0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
				0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
		};
		
		ByteArrayOutputStream playListInfoBytes = new ByteArrayOutputStream();
		DataOutputStream playListInfoStream = new DataOutputStream(playListInfoBytes);
		
		ByteArrayOutputStream playItemTableBytes = new ByteArrayOutputStream();
		DataOutputStream playItemTableStream = new DataOutputStream(playItemTableBytes);
		
		ByteArrayOutputStream playListMarkTableBytes = new ByteArrayOutputStream();
		DataOutputStream playListMarkTableStream = new DataOutputStream(playListMarkTableBytes);
		
		playListInfo.writeTo(playListInfoStream);
		for (int j = 0; j < playListPadding; j++) playListInfoStream.writeShort(0);
		
		playItemTable.writeTo(playItemTableStream);
		for (int j = 0; j < playItemPadding; j++) playItemTableStream.writeShort(0);
		
		playListMarks.writeTo(playListMarkTableStream);
		for (int j = 0; j < subPathPadding; j++) playListMarkTableStream.writeShort(0);
		
		playListInfoStream.flush();
		playItemTableStream.flush();
		playListMarkTableStream.flush();
		
		playListInfoStream.close();
		playItemTableStream.close();
		playListMarkTableStream.close();
		
		int offset = 40;
		int playListStart = offset + playListInfoStream.size();
		int playItemStart = offset + playListInfoStream.size() + playItemTableStream.size();
		int extensionStart = (extensionData == null) ? 0 :
				offset + playListInfoStream.size() + playItemTableStream.size() + playListMarkTableStream.size();
		
		data.write(AsciiText.encodeAscii(MAGIC)); //writes magic
		data.write(AsciiText.encodeAscii(version));
		data.writeInt(playListStart);
		data.writeInt(playItemStart);
		data.writeInt(extensionStart);
		
		data.write(padding16); //padding
		data.write(playListInfoBytes.toByteArray());
		data.write(playItemTableBytes.toByteArray());
		data.write(playListMarkTableBytes.toByteArray());
		if (extensionData != null) {
			extensionData.writeTo(data);
			for (int j = 0; j < extensionPadding; j++) data.writeShort(0);
		}
	}

	/** Reads up to length bytes, growing the buffer only as data arrives. */
	private static byte[] readSection(DataInputStream data, int length) throws IOException {
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = data.read(chunk, 0, Math.min(chunk.length, remaining));
			if (n < 0) break;
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/** Counts the 16-bit words left in the stream, consuming them. */
	private static int countUnsignedShorts(DataInputStream data) throws IOException {
		int bytes = 0;
		try {
			while (true) {
				data.readUnsignedShort();
				bytes++;
			}
		} catch (EOFException e) {
			// end of data reached
		}
		return bytes;
	}
	
/*  -*------------------------------*-
  						  VARIABLES*/
	
	private int playListPadding;
	private int playItemPadding;
	private int subPathPadding;
	private int extensionPadding;
}
