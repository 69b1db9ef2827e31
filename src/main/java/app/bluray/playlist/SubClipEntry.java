package app.bluray.playlist;

/** One clip of a SubPlayItem: its place in the clip list, clip name and STC id. */
public final class SubClipEntry {

	public SubClipEntry(int index, String clipName, String codecId, byte stcId) {
		this.index = index;
		this.clipName = clipName;
		this.stcId = stcId;
	}

	public final int getIndex() {
		return index;
	}

	public final String getClipName() {
		return clipName;
	}

	/**
	 * Widened from a signed byte: a stored 0xFF reads back as -1, and writeByte restores 0xFF.
	 */
	public final int getStcId() {
		return stcId;
	}

	private int index;
	private String clipName;
	private byte stcId;
}
