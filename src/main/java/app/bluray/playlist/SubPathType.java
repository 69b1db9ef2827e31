package app.bluray.playlist;

/** SubPath types, each with a byte code and a name. */
public final class SubPathType {

	private SubPathType(final int code, final String name) {
		// Codes are passed as ints 0 to 8, so the cast to byte never changes their value.
		this.code = (byte) code;
		this.name = name;
	}
	
	/**
	 * Leaves name null, so toString returns null for instances built this way.
	 */
	private SubPathType(final byte code) {
		this.code = code;
	}

	private byte getCodeValue() {
		return code;
	}
	
	public final byte getCode() {
		return code;
	}
	
	public final String toString() {
		return name;
	}

	/**
	 * Refills and returns the one shared static array on each call, so slot i always holds code i.
	 * A caller's changes to it last until the next call.
	 */
	public static SubPathType[] values() {
		VALUES[0] = RESERVED_0;
		VALUES[1] = RESERVED_1;
		VALUES[2] = PRIMARY_AUDIO_PRESENTATION;
		VALUES[3] = INTERACTIVE_GRAPHICS_PRESENTATION;
		VALUES[4] = TEXT_SUBTITLE_PRESENTATION;
		VALUES[5] = OUT_OF_MUX_AND_SYNC;
		VALUES[6] = OUT_OF_MUX_AND_ASYNC;
		VALUES[7] = IN_MUX_AND_SYNC;
		VALUES[8] = RESERVED_8;
		return VALUES;
	}
	
	private String name = null;
	private byte code = 0x01;
	
	private static SubPathType[]  VALUES = new SubPathType[9];

	/** reserved = 0 */
	private static SubPathType RESERVED_0 = new SubPathType(0, "RESERVED_0");

	/** reserved = 1 */
	private static SubPathType RESERVED_1 = new SubPathType(1, "RESERVED_1");

	/** The primary audio presentation SubPath */
	private static SubPathType PRIMARY_AUDIO_PRESENTATION = new SubPathType(2, "PRIMARY_AUDIO_PRESENTATION");

	/** The interactive graphics presentation SubPath */
	private static SubPathType INTERACTIVE_GRAPHICS_PRESENTATION = new SubPathType(3, "INTERACTIVE_GRAPHICS_PRESENTATION");

	/** The text sub-title presentation SubPath */
	private static SubPathType TEXT_SUBTITLE_PRESENTATION = new SubPathType(4, "TEXT_SUBTITLE_PRESENTATION");

	private static SubPathType OUT_OF_MUX_AND_SYNC = new SubPathType(5, "OUT_OF_MUX_AND_SYNC");

	private static SubPathType OUT_OF_MUX_AND_ASYNC = new SubPathType(6, "OUT_OF_MUX_AND_ASYNC");

	private static SubPathType IN_MUX_AND_SYNC = new SubPathType(7, "IN_MUX_AND_SYNC");

	/** reserved = 8 */
	private static SubPathType RESERVED_8 = new SubPathType(8, "RESERVED_8");
}
