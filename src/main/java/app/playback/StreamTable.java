package app.playback;

public final class StreamTable {
	private int[][]				audioStreams				= null;
	private int[][]				subtitleStreams				= null;
	private int[][]				pipStreams					= null;
	private int[][]				angleStreams				= null;
	private static StreamTable	instance				= null;

	public static StreamTable create(int size) {
		int columns = 99;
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

	public final StreamCursor cursor(int id, int col) {
		int row = id;
		StreamTable table = this;
		return new StreamCursor(id, col, new int[][]{
				table.audioStreams[row], table.subtitleStreams[row],
				table.pipStreams[row], table.angleStreams[row]});
	}

	private int[][] rowAt(int row) {
		return new int[][]{this.audioStreams[row],
				this.subtitleStreams[row], this.pipStreams[row],
				this.angleStreams[row]};
	}

	public final void setRow(int row, int[][] streams) {
		this.audioStreams[row] = streams[0];
		this.subtitleStreams[row] = streams[1];
		this.pipStreams[row] = streams[2];
		this.angleStreams[row] = streams[3];
	}
}
