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
			playItems = new MediaSection[playItemCount];
			for (int i = 0; i < playItemCount; i++) {
				playItems[i] = new MediaSection(i); 
				playItems[i].readFrom(data);
			}
		}
		if (subPathCount > 0) {
			subPaths = new BasicHeader[subPathCount];
			for (int i = 0; i < subPathCount; i++) {
				subPaths[i] = new BasicHeader(i); 
				subPaths[i].readFrom(data);
			}
		}
		if (chapterCount > 0 || reservedCount > 0) {
			setReservedCount(reservedCount);
			chapterEntries = new BasicHeader[chapterCount + reservedCount];
			for (int i = 0; i < chapterEntries.length; i++) {
				chapterEntries[i] = new BasicHeader(i); 
				chapterEntries[i].readFrom(data);
			}
		}
		if (clipRefCount > 0) {
			clipRefs = new PlayListItem[clipRefCount];
			for (int i = 0; i < clipRefCount; i++) {
				clipRefs[i] = new PlayListItem(i); 
				StreamEntry clipRef = new StreamEntry();
				StreamAttributes timeline = new StreamAttributes();
				clipRef.readFrom(data);
				timeline.readFrom(data);
				clipRefs[i].setClipReference(clipRef);
				clipRefs[i].setTimeline(timeline);
			}
		}
		if (appInfoCount > 0) {
			appInfos = new PacketHeader[appInfoCount];
			for (int i = 0; i < appInfoCount; i++) {
				appInfos[i] = new PacketHeader(i); 
				appInfos[i].readFrom(data);
			}
		}
		if (extensionCount > 0) {
			extensions = new PlayItemRecord[extensionCount];
			for (int i = 0; i < extensionCount; i++) {
				extensions[i] = new PlayItemRecord(i); 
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
				PlayListItem clipRef = clipRefs[i];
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
	
	private MediaSection[] getPlayItems() {
		return playItems;
	}

	private void setPlayItems(MediaSection[] playItems) {
		this.playItems = playItems;
	}

	private BasicHeader[] getSubPaths() {
		return subPaths;
	}

	private void setSubPaths(BasicHeader[] subPaths) {
		this.subPaths = subPaths;
	}

	private BasicHeader[] getChapterEntries() {
		return chapterEntries;
	}

	private void setChapterEntries(BasicHeader[] chapterEntries) {
		this.chapterEntries = chapterEntries;
	}

	private PlayListItem[] getClipRefs() {
		return clipRefs;
	}

	private void setClipRefs(PlayListItem[] clipRefs) {
		this.clipRefs = clipRefs;
	}

	private PlayItemRecord[] getExtensions() {
		return extensions;
	}

	private void setExtensions(PlayItemRecord[] extensions) {
		this.extensions = extensions;
	}

	private PacketHeader[] getAppInfos() {
		return appInfos;
	}

	private void setAppInfos(PacketHeader[] appInfos) {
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
	
	private MediaSection[] playItems;
	private BasicHeader[] subPaths;
	/** 
	 * Holds the chapter entries followed by the reserved entries;
	 * the number of reserved entries is kept in {@link #reserved}.
	 */
	private BasicHeader[] chapterEntries;
	private PlayListItem[] clipRefs;
	private PlayItemRecord[] extensions;
	private PacketHeader[] appInfos;
	private Integer reserved;
}
