package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Play Item Record data
 * 
 *
 */
public final class SecondaryVideoStream{
	
	private int flags;
	
	/**
	 * Clip Info Block
	 */
	private StreamEntry streamInfo;
	/**
	 * Clip Attributes
	 */
	private StreamAttributes clipInfo;
	/**
	 * Audio IDs
	 */
	private int[] audioIds;
	/**
	 * Subtitle IDs
	 */
	private int[] subtitleIds;
	
	/**
	 * PLAY item data
	 */
	public SecondaryVideoStream(){}
	
	public SecondaryVideoStream(int flags){
		this.flags	= flags;
	}
	
	/**
	 * Read
	 * @param dis
	 * @throws IOException
	 */
	public final void read(DataInputStream dis) throws IOException{
		StreamEntry streamInfo	= new StreamEntry();
		StreamAttributes clipInfo	= new StreamAttributes();
		
		streamInfo.readFrom(dis);
		clipInfo.readFrom(dis);
		
		setStreamInfo(streamInfo);
		setClipInfo(clipInfo);
		
		// ignore next byte for padding (alignment)
		int audioCount		= dis.readUnsignedByte();
		dis.skipBytes(1);
		
		if(audioCount > 0){
			int[] audioIds	= new int[audioCount];
			for(int i = 0; i < audioIds.length; i++)
				audioIds[i]	= dis.readByte();			
			if((audioCount % 2) != 0)
				dis.skipBytes(1);
			
			setAudioIds(audioIds);
		}
		
		int subtitleCount		= dis.readUnsignedByte();
		dis.skipBytes(1);
		
		if(subtitleCount > 0){
			int[] subtitleIds	= new int[subtitleCount];
			for(int i = 0; i < subtitleIds.length; i++)
				subtitleIds[i]	= dis.readByte();
			if((subtitleCount % 2) != 0)
				dis.skipBytes(1);
			
			setSubtitleIds(subtitleIds);
		}
	}
	
	/**
	 * Write
	 * @param dos
	 * @throws IOException
	 */
	public final void write(DataOutputStream dos) throws IOException{
		getStreamInfo().writeTo(dos);
		getClipInfo().writeTo(dos);
		
		int[] audioIds	= getAudioIds();
		if(audioIds != null && audioIds.length != 0){
			dos.writeByte(audioIds.length);
			dos.writeByte(0x00);
			for(int i = 0; i < audioIds.length; i++)
				dos.writeByte(audioIds[i]);
			// one padding byte after an odd number of ids, as read() expects
			if((audioIds.length % 2) != 0)
				dos.writeByte(0x00);
		}
		else{
			dos.writeByte(0);
			dos.writeByte(0);
		}
		
		int[] subtitleIds	= getSubtitleIds();
		if(subtitleIds != null && subtitleIds.length != 0){
			dos.writeByte(subtitleIds.length);
			dos.writeByte(0x00);
			for(int i = 0; i < subtitleIds.length; i++)
				dos.writeByte(subtitleIds[i]);
			if((subtitleIds.length % 2) != 0)
				dos.writeByte(0x00);
		}
		else{
			dos.writeByte(0);
			dos.writeByte(0);
		}
	}
	
	/**
	 * Play Item Record Flags
	 * @return
	 */
	private int getFlags(){
		return flags;
	}
	
	/**
	 * Play Item Record Flags
	 * @param flags
	 */
	private void setFlags(int flags){
		this.flags	= flags;
	}
	
	private StreamEntry getStreamInfo(){
		return streamInfo;
	}
	
	private void setStreamInfo(StreamEntry streamInfo){
		this.streamInfo	= streamInfo;
	}
	
	private StreamAttributes getClipInfo(){
		return clipInfo;
	}
	
	private void setClipInfo(StreamAttributes clipInfo){
		this.clipInfo	= clipInfo;
	}
	
	private int[] getAudioIds(){
		return audioIds;
	}
	
	private void setAudioIds(int[] audioIds){
		this.audioIds	= audioIds;
	}
	
	private int[] getSubtitleIds(){
		return subtitleIds;
	}
	
	private void setSubtitleIds(int[] subtitleIds){
		this.subtitleIds	= subtitleIds;
	}
}
