package app.bluray.playlist;

/** The coding type of an elementary stream, as the stream attributes give it. */
public final class CodingType {

	private CodingType(int kind) {
		this.kind = kind;
	}

	/** The type of the code, or null when it is no known coding type. */
	public static CodingType fromCode(Integer code) {
		switch (code.intValue()) {
		case 0x02: case 0x1B: case 0xEA:
			return new CodingType(VIDEO);
		case 0x80: case 0x81: case 0x82: case 0x83: case 0x84: case 0x85: case 0x86:
		case 0xA1: case 0xA2:
			return new CodingType(AUDIO);
		case 0x90:
			return new CodingType(PG);
		case 0x91:
			return new CodingType(IG);
		case 0x92:
			return new CodingType(TEXT);
		default:
			return null;
		}
	}

	public final boolean isVideo() {
		return kind == VIDEO;
	}

	public final boolean isAudio() {
		return kind == AUDIO;
	}

	/** Presentation graphics: language code and a reserved byte. */
	public final boolean isPresentationGraphics() {
		return kind == PG;
	}

	/** Interactive graphics: language code and a reserved byte. */
	public final boolean isInteractiveGraphics() {
		return kind == IG;
	}

	/** Text subtitle: character code, then language code. */
	public final boolean isTextSubtitle() {
		return kind == TEXT;
	}

	/**
	 * Kinds are compared only inside this class; the constructor sets kind once.
	 */
	private static final int VIDEO = 0, AUDIO = 1, PG = 2, IG = 3, TEXT = 4;

	private int kind;
}
