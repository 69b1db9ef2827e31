/*
 * Parses and rebuilds a play list file made of a 40-byte header (magic, version, three section
 * offsets, 20 padding bytes) followed by an app-info section, the play list, the mark table and an
 * optional extension section. read cuts each section out of the stream using the gaps between
 * offsets, lets the section object parse its own buffer, and records any 16-bit words left over as
 * padding. write serializes every section into memory first, so the header offsets can be computed
 * from the section sizes before anything is written. Re-emitting the recorded padding makes the
 * section sizes, and so the header offsets, come out the same as the file that was read.
 */
package app.bluray.playlist;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;

/** Reads and writes an MPLS play list file. */
public final class MplsFile {

	/**
	 * Compared against the first four bytes of the stream; read rejects anything else.
	 */
	private static String MAGIC = "MPLS";
	protected String fileName = null;
	private String version = null;
	private AppInfoPlayList appInfoPlayList = null;
	private PlayList playList = null;
	/**
	 * Created eagerly because read parses into this existing table rather than building a new one.
	 */
	private PlayListMarkTable playListMarks = new PlayListMarkTable();
	/**
	 * Null means the file has no extension section; write then stores 0 as its offset, which read
	 * treats the same way.
	 */
	private ExtensionData extensionData = null;
	/**
	 * The app-info object is handed the same PlayList instance that read later fills, so both
	 * refer to one play list.
	 */
	protected MplsFile() {
		playList = new PlayList(this);
		appInfoPlayList = new AppInfoPlayList(playList);
	}
	private void setVersion(String versionCode) {
		this.version = versionCode;
	}
	private String getVersion() {
		return version;
	}
	private void setAppInfoPlayList(AppInfoPlayList appInfoPlayList) {
		this.appInfoPlayList = appInfoPlayList;
	}
	private AppInfoPlayList getAppInfoPlayList() {
		return appInfoPlayList;
	}
	private PlayList getPlayList() {
		return playList;
	}
	private void setPlayList(PlayList playList) {
		this.playList = playList;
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
	private void setAppInfoPlayListPadding(int padding) {
		this.appInfoPlayListPadding = padding;
	}
	private int getAppInfoPlayListPadding() {
		return appInfoPlayListPadding;
	}
	private void setPlayListPadding(int padding) {
		this.playListPadding = padding;
	}
	private int getPlayListPadding() {
		return playListPadding;
	}
	private void setPlayListMarkPadding(int padding) {
		this.playListMarkPadding = padding;
	}
	private int getPlayListMarkPadding() {
		return playListMarkPadding;
	}
	private void setExtensionDataPadding(int padding) {
		this.extensionDataPadding = padding;
	}
	private int getExtensionDataPadding() {
		return extensionDataPadding;
	}
	/**
	 * The stream must be positioned at the start of the file, since the section lengths are
	 * derived from absolute offsets measured from byte 0.
	 */
	protected final void read(DataInputStream data, String name) throws IOException {
		fileName = name;
		String version = null;
		
		final String magic = AsciiText.readAscii(data, 4);
		version = AsciiText.readAscii(data, 4);
		
		final int playListStart = data.readInt();
		final int playListMarkStart = data.readInt();
		final int extensionDataStart = data.readInt();
		
		// The header fields are read before validation so that the offsets are available to the
		// checks that follow.
		if (!MAGIC.equals(magic)) throw new IOException("not an MPLS file: " + name);
		// Offsets must not decrease and the play list cannot start inside the 40-byte header; an
		// extension offset of 0 means absent and is exempt from the order check.
		if (playListStart < 0x28 || playListMarkStart < playListStart
				|| (extensionDataStart != 0 && extensionDataStart < playListMarkStart)) {
			throw new IOException("invalid section offsets in " + name);
		}
		setVersion(version);
		// Header so far is 4+4+12 bytes; skipping 20 more puts the stream at 0x28, where the
		// app-info section begins.
		data.skipBytes(0x14); //padding 000s
		int offset = 0;
		byte[] buffer = null;
		offset = 0x28;
		// App-info length is the gap to the play list, e.g. playListStart 0x3A gives 0x3A - 0x28 =
		// 18 bytes; readSection returns fewer if the stream ends early.
		buffer = readSection(data, playListStart - offset);
		DataInputStream temp = new DataInputStream(new ByteArrayInputStream(buffer));
		appInfoPlayList.readFrom(temp);
		// Whatever the parser did not consume is kept as a count of zero words so write can
		// reproduce the section at its original size.
		this.appInfoPlayListPadding = countUnsignedShorts(temp);
		temp.close();
		offset = playListStart;
		
		buffer = readSection(data, playListMarkStart - offset);
		temp = new DataInputStream(new ByteArrayInputStream(buffer));
		playList.readFrom(temp);
		this.playListPadding = countUnsignedShorts(temp);
		temp.close();
		offset = playListMarkStart;
		
		// With no extension section the mark table runs to the end of the stream, so it is parsed
		// from the main stream and everything after it counts as its padding.
		if (extensionDataStart == 0) {
			this.playListMarks.readFrom(data);
			this.playListMarkPadding = countUnsignedShorts(data);
			this.extensionDataPadding = 0;
			return;
		}
		
		buffer = readSection(data, extensionDataStart - offset);
		temp = new DataInputStream(new ByteArrayInputStream(buffer));
		playListMarks.readFrom(temp);
		this.playListMarkPadding = countUnsignedShorts(temp);
		temp.close();
		// The extension section is the last one and is read straight from the main stream up to
		// its end.
		this.extensionData = new ExtensionData();
		this.extensionData.readFrom(data);
		this.extensionDataPadding = countUnsignedShorts(data);
	}
	
	/**
	 * Sections are serialized into separate buffers first because the header, which comes before
	 * them, needs their sizes.
	 */
	private void write(DataOutputStream data) throws IOException {
		// Twenty zero bytes fill the header from byte 20 up to byte 40.
		byte[] padding16 = new byte[] {
				0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,
				0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00,0x00
		};
		
		ByteArrayOutputStream appInfoPlayListBytes = new ByteArrayOutputStream();
		DataOutputStream appInfoPlayListStream = new DataOutputStream(appInfoPlayListBytes);
		
		ByteArrayOutputStream playListBytes = new ByteArrayOutputStream();
		DataOutputStream playListStream = new DataOutputStream(playListBytes);
		
		ByteArrayOutputStream playListMarkTableBytes = new ByteArrayOutputStream();
		DataOutputStream playListMarkTableStream = new DataOutputStream(playListMarkTableBytes);
		
		appInfoPlayList.writeTo(appInfoPlayListStream);
		// Recorded padding is written back as zero shorts, two bytes per counted word.
		for (int j = 0; j < appInfoPlayListPadding; j++) appInfoPlayListStream.writeShort(0);
		
		playList.writeTo(playListStream);
		for (int j = 0; j < playListPadding; j++) playListStream.writeShort(0);
		
		playListMarks.writeTo(playListMarkTableStream);
		for (int j = 0; j < playListMarkPadding; j++) playListMarkTableStream.writeShort(0);
		
		appInfoPlayListStream.flush();
		playListStream.flush();
		playListMarkTableStream.flush();
		
		appInfoPlayListStream.close();
		playListStream.close();
		playListMarkTableStream.close();
		
		// Offsets are the 40-byte header plus the cumulative section sizes, e.g. 18 bytes of
		// app-info and 100 of play list give playListStart 58 and playListMarkStart 158.
		int offset = 40;
		int playListStart = offset + appInfoPlayListStream.size();
		int playListMarkStart = offset + appInfoPlayListStream.size() + playListStream.size();
		// Zero marks an absent extension section, matching the check in read.
		int extensionDataStart = (extensionData == null) ? 0 :
				offset + appInfoPlayListStream.size() + playListStream.size() + playListMarkTableStream.size();
		
		data.write(AsciiText.encodeAscii(MAGIC)); //writes magic
		// The version string read from the file is four ASCII bytes, which keeps the header at the
		// 40 bytes the offsets assume.
		data.write(AsciiText.encodeAscii(version));
		data.writeInt(playListStart);
		data.writeInt(playListMarkStart);
		data.writeInt(extensionDataStart);
		
		data.write(padding16); //padding
		data.write(appInfoPlayListBytes.toByteArray());
		data.write(playListBytes.toByteArray());
		data.write(playListMarkTableBytes.toByteArray());
		if (extensionData != null) {
			extensionData.writeTo(data);
			for (int j = 0; j < extensionDataPadding; j++) data.writeShort(0);
		}
	}

	/** Reads up to length bytes, growing the buffer only as data arrives. */
	private static byte[] readSection(DataInputStream data, int length) throws IOException {
		// Capacity is capped at one chunk so a large declared length does not allocate memory
		// before the bytes actually arrive.
		ByteArrayOutputStream out = new ByteArrayOutputStream(Math.min(length, 8192));
		byte[] chunk = new byte[8192];
		int remaining = length;
		while (remaining > 0) {
			int n = data.read(chunk, 0, Math.min(chunk.length, remaining));
			// Stops at end of stream and returns what was read, so a short file yields a short
			// section rather than an exception here.
			if (n < 0) break;
			out.write(chunk, 0, n);
			remaining -= n;
		}
		return out.toByteArray();
	}

	/** Counts the 16-bit words left in the stream, consuming them. */
	private static int countUnsignedShorts(DataInputStream data) throws IOException {
		// The count is in 16-bit words; a single trailing odd byte is consumed by the failing read
		// but is not counted, so write does not reproduce it.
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
	
	private int appInfoPlayListPadding;
	/**
	 * Like the other padding fields, counts 16-bit zero words found after a section, restored by
	 * write as two zero bytes each.
	 */
	private int playListPadding;
	private int playListMarkPadding;
	private int extensionDataPadding;
}
