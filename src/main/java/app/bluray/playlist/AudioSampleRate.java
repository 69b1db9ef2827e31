/*
 * Models a 4-bit audio sample-rate field as a fixed set of sixteen constants, each pairing a byte
 * code with a display label that toString returns. The constructor is private, so no instances
 * exist beyond the ones declared here. values() places every constant into a static array at the
 * index equal to its code, which lets a decoded code select its constant directly.
 */
package app.bluray.playlist;

/**
 * Audio sample rate
 * 
 *
 */
public final class AudioSampleRate{
	private static AudioSampleRate RESERVED_0		= new AudioSampleRate(0x00, "RESERVED_0");
	private static AudioSampleRate KHZ_48				= new AudioSampleRate(0x01, "KHz_48");
	private static AudioSampleRate RESERVED_2		= new AudioSampleRate(0x02, "RESERVED_2");
	private static AudioSampleRate RESERVED_3		= new AudioSampleRate(0x03, "RESERVED_3");
	private static AudioSampleRate KHZ_96				= new AudioSampleRate(0x04, "KHz_96");
	private static AudioSampleRate KHZ_192			= new AudioSampleRate(0x05, "KHz_192");
	private static AudioSampleRate RESERVED_6		= new AudioSampleRate(0x06, "RESERVED_6");
	private static AudioSampleRate RESERVED_7		= new AudioSampleRate(0x07, "RESERVED_7");
	private static AudioSampleRate RESERVED_8		= new AudioSampleRate(0x08, "RESERVED_8");
	private static AudioSampleRate RESERVED_9		= new AudioSampleRate(0x09, "RESERVED_9");
	private static AudioSampleRate RESERVED_10	= new AudioSampleRate(0x0A, "RESERVED_10");
	private static AudioSampleRate RESERVED_11	= new AudioSampleRate(0x0B, "RESERVED_11");
	private static AudioSampleRate KHZ_48_AND_192	= new AudioSampleRate(0x0C, "KHz_48_AND_192");
	private static AudioSampleRate RESERVED_13	= new AudioSampleRate(0x0D, "RESERVED_13");
	private static AudioSampleRate KHZ_48_AND_96	= new AudioSampleRate(0x0E, "KHz_48_AND_96");
	private static AudioSampleRate RESERVED_15	= new AudioSampleRate(0x0F, "RESERVED_15");
	
	/**
	 * Slots stay null until values() runs for the first time; afterwards slot n holds the constant
	 * whose code is n.
	 */
	private static AudioSampleRate[] VALUES	= new AudioSampleRate[16];
	
	/**
	 * The int passed to the constructor is narrowed to a byte; codes 0x00 to 0x0F all fit.
	 */
	private byte code		= 0x00;
	private String label	= null;

	@Override
	public final String toString(){
		return label;
	}
	
	private AudioSampleRate(int i, String name){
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
	 * Every slot is rewritten on each call, and the same static array is returned each time, so
	 * all callers share one array. Example: values()[0x0C] gives KHZ_48_AND_192, whose toString
	 * yields "KHz_48_AND_192".
	 */
	public static AudioSampleRate[] values(){
		VALUES[0x00]	= RESERVED_0;
		VALUES[0x01]	= KHZ_48;
		VALUES[0x02]	= RESERVED_2;
		VALUES[0x03]	= RESERVED_3;
		VALUES[0x04]	= KHZ_96;
		VALUES[0x05]	= KHZ_192;
		VALUES[0x06]	= RESERVED_6;
		VALUES[0x07]	= RESERVED_7;
		VALUES[0x08]	= RESERVED_8;
		VALUES[0x09]	= RESERVED_9;
		VALUES[0x0A]	= RESERVED_10;
		VALUES[0x0B]	= RESERVED_11;
		VALUES[0x0C]	= KHZ_48_AND_192;
		VALUES[0x0D]	= RESERVED_13;
		VALUES[0x0E]	= KHZ_48_AND_96;
		VALUES[0x0F]	= RESERVED_15;
		return VALUES;
	}
}
