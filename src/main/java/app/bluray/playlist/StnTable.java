/*
 * Reads and writes a stream number table: a 16-bit length, two padding bytes, seven one-byte
 * counts, five more padding bytes, and then the stream entries grouped by kind. read ignores the
 * length and relies on the counts to know how many entries of each kind follow. write builds the
 * body in memory so it can put the body length in front of it. PG/textST and PiP PG/textST entries
 * share one array, and only the PiP count is stored separately. A zero count leaves the matching
 * array untouched, and write treats a null array or a null PiP count as zero.
 */
package app.bluray.playlist;

import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class StnTable {

	/** 
	 * Reads the table and all of its entries.
	 * @param data stream to read from
	 * @throws IOException
	 */
	public final void read(DataInputStream data) throws IOException {
		// The table end is found from the entry counts, so the stored length is read only to move
		// past it.
		data.readUnsignedShort(); // length of entire table is redundant
		data.skipBytes(2); //padding
		// The counts arrive in this order, but the entries follow in a different one: primary
		// video, primary audio, PG/textST with PiP after it, IG, secondary audio, secondary video.
		int primaryVideoCount = data.readUnsignedByte();
		int primaryAudioCount =  data.readUnsignedByte();
		int pgTextStCount = data.readUnsignedByte();
		int igCount = data.readUnsignedByte();
		int secondaryAudioCount = data.readUnsignedByte();
		int secondaryVideoCount = data.readUnsignedByte();
		int pipPgTextStCount = data.readUnsignedByte();
		data.skipBytes(5); //padding
		// A zero count skips allocation and leaves the field as it was, which is null on a fresh
		// table.
		if (primaryVideoCount > 0) {
			primaryVideo = new PrimaryVideoStream[primaryVideoCount];
			for (int i = 0; i < primaryVideoCount; i++) {
				primaryVideo[i] = new PrimaryVideoStream(i); 
				primaryVideo[i].readFrom(data);
			}
		}
		if (primaryAudioCount > 0) {
			primaryAudio = new StnStream[primaryAudioCount];
			for (int i = 0; i < primaryAudioCount; i++) {
				primaryAudio[i] = new StnStream(i); 
				primaryAudio[i].readFrom(data);
			}
		}
		// PiP entries are appended after the normal PG/textST ones in a single array, e.g. 2 PG
		// and 1 PiP give an array of 3 with the PiP entry at index 2 and pipPgTextSt set to 1.
		if (pgTextStCount > 0 || pipPgTextStCount > 0) {
			setPipPgTextStCount(pipPgTextStCount);
			pgTextSt = new StnStream[pgTextStCount + pipPgTextStCount];
			for (int i = 0; i < pgTextSt.length; i++) {
				pgTextSt[i] = new StnStream(i); 
				pgTextSt[i].readFrom(data);
			}
		}
		if (igCount > 0) {
			ig = new IgStream[igCount];
			for (int i = 0; i < igCount; i++) {
				// Each IG record is parsed inline in the same order IgStream.read uses, entry
				// first and then attributes.
				ig[i] = new IgStream(i); 
				StreamEntry streamEntry = new StreamEntry();
				StreamAttributes attributes = new StreamAttributes();
				streamEntry.readFrom(data);
				attributes.readFrom(data);
				ig[i].setStreamEntry(streamEntry);
				ig[i].setAttributes(attributes);
			}
		}
		if (secondaryAudioCount > 0) {
			secondaryAudio = new SecondaryAudioStream[secondaryAudioCount];
			for (int i = 0; i < secondaryAudioCount; i++) {
				secondaryAudio[i] = new SecondaryAudioStream(i); 
				secondaryAudio[i].readFrom(data);
			}
		}
		if (secondaryVideoCount > 0) {
			secondaryVideo = new SecondaryVideoStream[secondaryVideoCount];
			for (int i = 0; i < secondaryVideoCount; i++) {
				secondaryVideo[i] = new SecondaryVideoStream(i); 
				secondaryVideo[i].read(data);
			}
		}
	}
	
	/**
	 * Counts are taken from the array lengths, so the header always matches the entries written
	 * below.
	 */
	public final void write(DataOutputStream data) throws IOException {
		int primaryVideoCount = (primaryVideo == null) ? 0 : primaryVideo.length;
		int primaryAudioCount = (primaryAudio == null) ? 0 : primaryAudio.length;
		int pgTextStCount = (pgTextSt == null) ? 0 : pgTextSt.length;
		int igCount = (ig == null) ? 0 : ig.length;
		int secondaryAudioCount = (secondaryAudio == null) ? 0 : secondaryAudio.length;
		int secondaryVideoCount = (secondaryVideo == null) ? 0 : secondaryVideo.length;
		// A table that never saw PG or PiP entries has a null count, which is written as 0.
		int pipPgTextStCount = (pipPgTextSt == null) ? 0 : pipPgTextSt;
		
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(byteout);
		// These padding bytes go into the buffered body, so they are included in the length
		// written at the end; an empty table yields a length of 14.
		temp.write(new byte[] {0,0});//padding
		temp.writeByte(primaryVideoCount);
		temp.writeByte(primaryAudioCount);
		// the PG/textST array also holds the PiP PG/textST entries
		temp.writeByte(pgTextStCount - pipPgTextStCount);
		temp.writeByte(igCount);
		temp.writeByte(secondaryAudioCount);
		temp.writeByte(secondaryVideoCount);
		temp.writeByte(pipPgTextStCount);
		temp.write(new byte[5]);//padding
		if (primaryVideoCount > 0) {
			for (int i = 0; i < primaryVideoCount; i++) {
				primaryVideo[i].writeTo(temp);
			}
		}
		if (primaryAudioCount > 0) {
			for (int i = 0; i < primaryAudioCount; i++) {
				primaryAudio[i].writeTo(temp);
			}
		}
		if (pgTextStCount > 0 || pipPgTextStCount > 0) {
			// Iterates over the whole combined array, so the PiP entries are written straight
			// after the normal PG/textST ones, matching the order read expects.
			for (int i = 0; i < pgTextStCount; i++) {
				pgTextSt[i].writeTo(temp);
			}
		}
		if (igCount > 0) {
			for (int i = 0; i < igCount; i++) {
				IgStream igStream = ig[i];
				igStream.getStreamEntry().writeTo(temp);
				igStream.getAttributes().writeTo(temp);
			}
		}
		if (secondaryAudioCount > 0) {
			for (int i = 0; i < secondaryAudioCount; i++) {
				secondaryAudio[i].writeTo(temp);
			}
		}
		if (secondaryVideoCount > 0) {
			for (int i = 0; i < secondaryVideoCount; i++) {
				secondaryVideo[i].write(temp);
			}
		}
		temp.flush();
		temp.close();
		byte[] section = byteout.toByteArray();
		// The length covers only the body and not the two-byte length field; writeShort keeps only
		// the low 16 bits.
		data.writeShort(section.length);
		data.write(section);
	}
	
	private PrimaryVideoStream[] getPrimaryVideo() {
		return primaryVideo;
	}

	private void setPrimaryVideo(PrimaryVideoStream[] primaryVideo) {
		this.primaryVideo = primaryVideo;
	}

	private StnStream[] getPrimaryAudio() {
		return primaryAudio;
	}

	private void setPrimaryAudio(StnStream[] primaryAudio) {
		this.primaryAudio = primaryAudio;
	}

	private StnStream[] getPgTextSt() {
		return pgTextSt;
	}

	private void setPgTextSt(StnStream[] pgTextSt) {
		this.pgTextSt = pgTextSt;
	}

	private IgStream[] getIg() {
		return ig;
	}

	private void setIg(IgStream[] ig) {
		this.ig = ig;
	}

	private SecondaryVideoStream[] getSecondaryVideo() {
		return secondaryVideo;
	}

	private void setSecondaryVideo(SecondaryVideoStream[] secondaryVideo) {
		this.secondaryVideo = secondaryVideo;
	}

	private SecondaryAudioStream[] getSecondaryAudio() {
		return secondaryAudio;
	}

	private void setSecondaryAudio(SecondaryAudioStream[] secondaryAudio) {
		this.secondaryAudio = secondaryAudio;
	}

	private Integer getPipPgTextSt() {
		return pipPgTextSt;
	}

	private void setPipPgTextSt(Integer pipPgTextSt) {
		this.pipPgTextSt = pipPgTextSt;
	}

	private void setPipPgTextStCount(int pipPgTextStCount) {
		this.pipPgTextSt = new Integer(pipPgTextStCount);
	}
	
/*  -*------------------------------*-
  						  VARIABLES*/
	
	private PrimaryVideoStream[] primaryVideo;
	private StnStream[] primaryAudio;
	/** 
	 * Holds the PG and text subtitle entries followed by the PiP PG/textST entries;
	 * the number of PiP PG/textST entries is kept in {@link #pipPgTextSt}.
	 */
	private StnStream[] pgTextSt;
	private IgStream[] ig;
	private SecondaryVideoStream[] secondaryVideo;
	private SecondaryAudioStream[] secondaryAudio;
	/**
	 * Number of trailing entries in pgTextSt that are PiP PG/textST; stays null until read meets a
	 * PG or PiP count above zero.
	 */
	private Integer pipPgTextSt;
}
