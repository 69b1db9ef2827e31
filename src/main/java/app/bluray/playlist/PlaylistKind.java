package app.bluray.playlist;

/** Play list types, each with a byte code and a name. */
public final class PlaylistKind {

	private PlaylistKind(final int code, final String name) {
		this.code = (byte) code;
		this.name = name;
	}
	
	private PlaylistKind(final byte code) {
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

	public static PlaylistKind[] values() {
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
	
	private static PlaylistKind[]  VALUES = new PlaylistKind[9];

	/** reserved = 0 */
	private static PlaylistKind RESERVED_0 = new PlaylistKind(0, "RESERVED_0");

	/** reserved = 1 */
	private static PlaylistKind RESERVED_1 = new PlaylistKind(1, "RESERVED_1");

	/** The primary audio presentation Play-List */
	private static PlaylistKind PRIMARY_AUDIO_PRESENTATION = new PlaylistKind(2, "PRIMARY_AUDIO_PRESENTATION");

	/** The interactive graphics presentation Play-List */
	private static PlaylistKind INTERACTIVE_GRAPHICS_PRESENTATION = new PlaylistKind(3, "INTERACTIVE_GRAPHICS_PRESENTATION");

	/** The text sub-title presentation Play-List */
	private static PlaylistKind TEXT_SUBTITLE_PRESENTATION = new PlaylistKind(4, "TEXT_SUBTITLE_PRESENTATION");

	private static PlaylistKind OUT_OF_MUX_AND_SYNC = new PlaylistKind(5, "OUT_OF_MUX_AND_SYNC");

	private static PlaylistKind OUT_OF_MUX_AND_ASYNC = new PlaylistKind(6, "OUT_OF_MUX_AND_ASYNC");

	private static PlaylistKind IN_MUX_AND_SYNC = new PlaylistKind(7, "IN_MUX_AND_SYNC");

	/** reserved = 8 */
	private static PlaylistKind RESERVED_8 = new PlaylistKind(8, "RESERVED_8");
}
