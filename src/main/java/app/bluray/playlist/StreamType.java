/*
 * Models a stream-entry type field as four constants, each holding a byte code and a label that
 * toString returns. The private constructor limits instances to those declared here. values()
 * places each constant at the array index equal to its code.
 */
package app.bluray.playlist;

/**
 * Stream Ids, including Names
 * 
 *
 */
public final class StreamType{

	 /** Reserved */
	private static StreamType RESERVED	= new StreamType(0x00, "RESERVED");
	 /** Actually defined */
	public static StreamType STREAM_FOR_PLAYITEM	= new StreamType(0x01, "STREAM_FOR_PLAYITEM");
	 /** Actually defined */
	public static StreamType STREAM_FOR_SUBPATH	= new StreamType(0x02, "STREAM_FOR_SUBPATH");
	 /** Actually defined */
	public static StreamType STREAM_FOR_IN_MUX_SUBPATH	= new StreamType(0x03, "STREAM_FOR_IN_MUX_SUBPATH");
	
	/* *********************************** */
	
	private static StreamType[] VALUES	= new StreamType[4];
	
	private byte code		= 0x00;
	private String label	= null;	
	
	/* *********************************** */
	
	@Override
	public final String toString(){
		return label;
	}
	
	/**
	 * Codes are narrowed to a byte; 0x00 to 0x03 fit without loss.
	 */
	private StreamType(int i, String name){
		this.code	= (byte)i;
		this.label	= name;
	}
	
	private byte codeByte(){
		return code;
	}
	
	public final byte getCode(){
		return code;
	}
	
	/**
	 * The same static array is refilled and returned on each call. Example: values()[0x02] is
	 * STREAM_FOR_SUBPATH. Index 0 holds RESERVED, which is reachable only through this array.
	 */
	public static StreamType[] values(){
		VALUES[0x00]	= RESERVED;
		VALUES[0x01]	= STREAM_FOR_PLAYITEM;
		VALUES[0x02]	= STREAM_FOR_SUBPATH;
		VALUES[0x03]	= STREAM_FOR_IN_MUX_SUBPATH;
		return VALUES;
	}
}
