package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Secondary video stream of the STN table
 * 
 *
 */
public final class SecondaryVideoStream{
	
	/**
	 * Position in the STN table's secondary video list; it is neither read nor written.
	 */
	private int index;
	
	/**
	 * Stream entry
	 */
	private StreamEntry streamEntry;
	/**
	 * Stream attributes
	 */
	private StreamAttributes attributes;
	/**
	 * Audio IDs
	 */
	private int[] audioIds;
	/**
	 * Subtitle IDs
	 */
	private int[] subtitleIds;
	
	/**
	 * Secondary video stream
	 */
	public SecondaryVideoStream(){}
	
	public SecondaryVideoStream(int index){
		this.index	= index;
	}
	
	/**
	 * Read
	 * @param dis
	 * @throws IOException
	 */
	public final void read(DataInputStream dis) throws IOException{
		StreamEntry streamEntry	= new StreamEntry();
		StreamAttributes attributes	= new StreamAttributes();
		
		streamEntry.readFrom(dis);
		attributes.readFrom(dis);
		
		setStreamEntry(streamEntry);
		setAttributes(attributes);
		
		// ignore next byte for padding (alignment)
		int audioCount		= dis.readUnsignedByte();
		dis.skipBytes(1);
		
		if(audioCount > 0){
			int[] audioIds	= new int[audioCount];
			for(int i = 0; i < audioIds.length; i++)
				audioIds[i]	= dis.readByte();			
			if((audioCount % 2) != 0)
				dis.skipBytes(1);
			
			// A zero count leaves the array null, and write emits 0, 0 for null and empty alike.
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
		// Precondition: read has run, since entry and attributes are null before it.
		getStreamEntry().writeTo(dos);
		getAttributes().writeTo(dos);
		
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
	 * Index of the stream in the STN table
	 * @return
	 */
	private int getIndex(){
		return index;
	}
	
	/**
	 * Index of the stream in the STN table
	 * @param index
	 */
	private void setIndex(int index){
		this.index	= index;
	}
	
	private StreamEntry getStreamEntry(){
		return streamEntry;
	}
	
	private void setStreamEntry(StreamEntry streamEntry){
		this.streamEntry	= streamEntry;
	}
	
	private StreamAttributes getAttributes(){
		return attributes;
	}
	
	private void setAttributes(StreamAttributes attributes){
		this.attributes	= attributes;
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
