/*
 * Keeps per-row stream numbers in four parallel tables (audio, subtitle, PiP, angle), shared
 * through a static instance that each create replaces. PlaybackEngine gets a StreamCursor for row
 * resolvedId and column play item.
 */
package app.playback;

public final class StreamTable {
	private int[][]				audioStreams				= null;
	private int[][]				subtitleStreams				= null;
	private int[][]				pipStreams					= null;
	private int[][]				angleStreams				= null;
	private static StreamTable	instance				= null;

	/**
	 * Always builds 13 rows of 99 columns.
	 */
	public static StreamTable create(int size) {
		return instance = new StreamTable(13, 99);
	}

	private static StreamTable createWithSize(int rows, int cols) {
		return instance = new StreamTable(rows, 99);
	}

	public static StreamTable getInstance() {
		return instance;
	}

	private StreamTable(int rows, int cols) {
		this.audioStreams = new int[rows][cols];
		this.subtitleStreams = new int[rows][cols];
		this.pipStreams = new int[rows][cols];
		this.angleStreams = new int[rows][cols];

		for (int row = 0; row < rows; ++row) {
			this.audioStreams[row][0] = 0;
			this.subtitleStreams[row][0] = 0;
			this.pipStreams[row][0] = 0;
			this.angleStreams[row][0] = 0;
		}

	}

	/**
	 * Passes references to the four row arrays, not copies; id must be a valid row index.
	 */
	public final StreamCursor cursor(int id, int col) {
		return new StreamCursor(id, col, new int[][]{
				this.audioStreams[id], this.subtitleStreams[id],
				this.pipStreams[id], this.angleStreams[id]});
	}

	private int[][] rowAt(int row) {
		return new int[][]{this.audioStreams[row],
				this.subtitleStreams[row], this.pipStreams[row],
				this.angleStreams[row]};
	}

	/**
	 * Replaces the four row references in the order audio, subtitle, PiP, angle.
	 */
	public final void setRow(int row, int[][] streams) {
		this.audioStreams[row] = streams[0];
		this.subtitleStreams[row] = streams[1];
		this.pipStreams[row] = streams[2];
		this.angleStreams[row] = streams[3];
	}
}
