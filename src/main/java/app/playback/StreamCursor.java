/*
 * Reads and writes one column of a four-row int table: rows 0 to 3 hold the audio, subtitle, pip
 * and angle values. Each setter changes the cell, then hands the whole table back to the
 * StreamTable singleton under this cursor's id.
 */
package app.playback;

public final class StreamCursor {
	private int[][]		streams				= null;
	private int			id					= 0;
	private int			col					= 0;

	/**
	 * The array is stored as given, not copied, so its other holders see every write; each
	 * accessor throws ArrayIndexOutOfBoundsException if its row is missing or col is out of range.
	 */
	public StreamCursor(int id, int col, int[][] streams) {
		this.id = id;
		this.streams = streams;
		this.col = col;
	}

	public final int getAudio() {
		return this.streams[0][this.col];
	}

	public final int getSubtitle() {
		return this.streams[1][this.col];
	}

	public final int getPip() {
		return this.streams[2][this.col];
	}

	public final int getAngle() {
		return this.streams[3][this.col];
	}

	public final void setAudio(int value) {
		this.streams[0][this.col] = value;
		StreamTable.getInstance().setRow(this.id, this.streams);
	}

	public final void setSubtitle(int value) {
		this.streams[1][this.col] = value;
		StreamTable.getInstance().setRow(this.id, this.streams);
	}

	public final void setPip(int value) {
		this.streams[2][this.col] = value;
		StreamTable.getInstance().setRow(this.id, this.streams);
	}

	public final void setAngle(int value) {
		this.streams[3][this.col] = value;
		StreamTable.getInstance().setRow(this.id, this.streams);
	}
}
