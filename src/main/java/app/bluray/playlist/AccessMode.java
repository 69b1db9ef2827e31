package app.bluray.playlist;

/**
 * Access Mode, including Names
 * 
 *
 */
public final class AccessMode{

	 /** Reserved */
	private static AccessMode RESERVED	= new AccessMode(0x00, "RESERVED");
	 /** Actually defined */
	private static AccessMode SEQUENTIAL	= new AccessMode(0x01, "SEQUENTIAL");
	 /** Actually defined */
	public static AccessMode RANDOM	= new AccessMode(0x02, "RANDOM");
	 /** Actually defined */
	public static AccessMode SHUFFLE	= new AccessMode(0x03, "SHUFFLE");
	
	private static AccessMode[] VALUES	= new AccessMode[4];
	
	private byte code		= 0x00;
	private String label	= null;
	
	@Override
	public final String toString(){
		return label;
	}
	
	private AccessMode(int i, String name){
		this.code	= (byte)i;
		this.label	= name;
	}
	
	private byte codeByte(){
		return code;
	}
	
	public final byte getCode(){
		return code;
	}
	
	public static AccessMode[] values(){
		VALUES[0x00]	= RESERVED;
		VALUES[0x01]	= SEQUENTIAL;
		VALUES[0x02]	= RANDOM;
		VALUES[0x03]	= SHUFFLE;
		return VALUES;
	}
}
