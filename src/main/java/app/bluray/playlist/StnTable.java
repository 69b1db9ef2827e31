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
		data.readUnsignedShort(); // length of entire table is redundant
		data.skipBytes(2); //padding
		int playItemCount = data.readUnsignedByte();
		int subPathCount =  data.readUnsignedByte();
		int chapterCount = data.readUnsignedByte();
		int clipRefCount = data.readUnsignedByte();
		int appInfoCount = data.readUnsignedByte();
		int extensionCount = data.readUnsignedByte();
		int reservedCount = data.readUnsignedByte();
		data.skipBytes(5); //padding
		if (playItemCount > 0) {
			playItems = new PrimaryVideoStream[playItemCount];
			for (int i = 0; i < playItemCount; i++) {
				playItems[i] = new PrimaryVideoStream(i); 
				playItems[i].readFrom(data);
			}
		}
		if (subPathCount > 0) {
			subPaths = new StnStream[subPathCount];
			for (int i = 0; i < subPathCount; i++) {
				subPaths[i] = new StnStream(i); 
				subPaths[i].readFrom(data);
			}
		}
		if (chapterCount > 0 || reservedCount > 0) {
			setReservedCount(reservedCount);
			chapterEntries = new StnStream[chapterCount + reservedCount];
			for (int i = 0; i < chapterEntries.length; i++) {
				chapterEntries[i] = new StnStream(i); 
				chapterEntries[i].readFrom(data);
			}
		}
		if (clipRefCount > 0) {
			clipRefs = new IgStream[clipRefCount];
			for (int i = 0; i < clipRefCount; i++) {
				clipRefs[i] = new IgStream(i); 
				StreamEntry clipRef = new StreamEntry();
				StreamAttributes timeline = new StreamAttributes();
				clipRef.readFrom(data);
				timeline.readFrom(data);
				clipRefs[i].setClipReference(clipRef);
				clipRefs[i].setTimeline(timeline);
			}
		}
		if (appInfoCount > 0) {
			appInfos = new SecondaryAudioStream[appInfoCount];
			for (int i = 0; i < appInfoCount; i++) {
				appInfos[i] = new SecondaryAudioStream(i); 
				appInfos[i].readFrom(data);
			}
		}
		if (extensionCount > 0) {
			extensions = new SecondaryVideoStream[extensionCount];
			for (int i = 0; i < extensionCount; i++) {
				extensions[i] = new SecondaryVideoStream(i); 
				extensions[i].read(data);
			}
		}
	}
	
	public final void write(DataOutputStream data) throws IOException {
		int playItemCount = (playItems == null) ? 0 : playItems.length;
		int subPathCount = (subPaths == null) ? 0 : subPaths.length;
		int chapterCount = (chapterEntries == null) ? 0 : chapterEntries.length;
		int clipRefCount = (clipRefs == null) ? 0 : clipRefs.length;
		int appInfoCount = (appInfos == null) ? 0 : appInfos.length;
		int extensionCount = (extensions == null) ? 0 : extensions.length;
		int reservedCount = (reserved == null) ? 0 : reserved;
		
		ByteArrayOutputStream byteout = new ByteArrayOutputStream();
		DataOutputStream temp = new DataOutputStream(byteout);
		temp.write(new byte[] {0,0});//padding
		temp.writeByte(playItemCount);
		temp.writeByte(subPathCount);
		// the chapter array also holds the reserved entries
		temp.writeByte(chapterCount - reservedCount);
		temp.writeByte(clipRefCount);
		temp.writeByte(appInfoCount);
		temp.writeByte(extensionCount);
		temp.writeByte(reservedCount);
		temp.write(new byte[5]);//padding
		if (playItemCount > 0) {
			for (int i = 0; i < playItemCount; i++) {
				playItems[i].writeTo(temp);
			}
		}
		if (subPathCount > 0) {
			for (int i = 0; i < subPathCount; i++) {
				subPaths[i].writeTo(temp);
			}
		}
		if (chapterCount > 0 || reservedCount > 0) {
			for (int i = 0; i < chapterCount; i++) {
				chapterEntries[i].writeTo(temp);
			}
		}
		if (clipRefCount > 0) {
			for (int i = 0; i < clipRefCount; i++) {
				IgStream clipRef = clipRefs[i];
				clipRef.getClipReference().writeTo(temp);
				clipRef.getTimeline().writeTo(temp);
			}
		}
		if (appInfoCount > 0) {
			for (int i = 0; i < appInfoCount; i++) {
				appInfos[i].writeTo(temp);
			}
		}
		if (extensionCount > 0) {
			for (int i = 0; i < extensionCount; i++) {
				extensions[i].write(temp);
			}
		}
		temp.flush();
		temp.close();
		byte[] section = byteout.toByteArray();
		data.writeShort(section.length);
		data.write(section);
	}
	
	private PrimaryVideoStream[] getPlayItems() {
		return playItems;
	}

	private void setPlayItems(PrimaryVideoStream[] playItems) {
		this.playItems = playItems;
	}

	private StnStream[] getSubPaths() {
		return subPaths;
	}

	private void setSubPaths(StnStream[] subPaths) {
		this.subPaths = subPaths;
	}

	private StnStream[] getChapterEntries() {
		return chapterEntries;
	}

	private void setChapterEntries(StnStream[] chapterEntries) {
		this.chapterEntries = chapterEntries;
	}

	private IgStream[] getClipRefs() {
		return clipRefs;
	}

	private void setClipRefs(IgStream[] clipRefs) {
		this.clipRefs = clipRefs;
	}

	private SecondaryVideoStream[] getExtensions() {
		return extensions;
	}

	private void setExtensions(SecondaryVideoStream[] extensions) {
		this.extensions = extensions;
	}

	private SecondaryAudioStream[] getAppInfos() {
		return appInfos;
	}

	private void setAppInfos(SecondaryAudioStream[] appInfos) {
		this.appInfos = appInfos;
	}

	private Integer getReserved() {
		return reserved;
	}

	private void setReserved(Integer reserved) {
		this.reserved = reserved;
	}

	private void setReservedCount(int reservedCount) {
		this.reserved = new Integer(reservedCount);
	}
	
/*  -*------------------------------*-
  						  VARIABLES*/
	
	private PrimaryVideoStream[] playItems;
	private StnStream[] subPaths;
	/** 
	 * Holds the chapter entries followed by the reserved entries;
	 * the number of reserved entries is kept in {@link #reserved}.
	 */
	private StnStream[] chapterEntries;
	private IgStream[] clipRefs;
	private SecondaryVideoStream[] extensions;
	private SecondaryAudioStream[] appInfos;
	private Integer reserved;
}
