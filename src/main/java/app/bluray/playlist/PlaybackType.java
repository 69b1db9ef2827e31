/*
 * Fixed set of PlayList playback types, each pairing a one-byte code with a label; values()
 * returns them in an array where each slot index equals the type's code.
 */
package app.bluray.playlist;

/**
 * PlayList playback type, including names
 * 
 *
 */
public final class PlaybackType{

	 /** Reserved */
	private static PlaybackType RESERVED	= new PlaybackType(0x00, "RESERVED");
	 /** Actually defined */
	private static PlaybackType SEQUENTIAL	= new PlaybackType(0x01, "SEQUENTIAL");
	 /** Actually defined */
	public static PlaybackType RANDOM	= new PlaybackType(0x02, "RANDOM");
	 /** Actually defined */
	public static PlaybackType SHUFFLE	= new PlaybackType(0x03, "SHUFFLE");
	
	/**
	 * Filled by values() on every call and returned as is, not copied, so all callers share one
	 * array.
	 */
	private static PlaybackType[] VALUES	= new PlaybackType[4];
	
	private byte code		= 0x00;
	private String label	= null;
	
	@Override
	public final String toString(){
		return label;
	}
	
	private PlaybackType(int i, String name){
		// The cast to byte keeps the low eight bits, so the codes 0x00 to 0x03 used here fit
		// unchanged.
		this.code	= (byte)i;
		this.label	= name;
	}
	
	private byte codeByte(){
		return code;
	}
	
	public final byte getCode(){
		return code;
	}
	
	public static PlaybackType[] values(){
		VALUES[0x00]	= RESERVED;
		VALUES[0x01]	= SEQUENTIAL;
		VALUES[0x02]	= RANDOM;
		VALUES[0x03]	= SHUFFLE;
		return VALUES;
	}
}
