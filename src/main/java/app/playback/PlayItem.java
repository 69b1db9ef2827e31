/*
 * Describes one playlist position as a disc locator and passes playback requests for it onward.
 * configure builds the locator text from a playlist number and an optional mark, converts it with
 * PlaybackEngine.toLocator and stores it. open then hands the item and that locator to the
 * PlaybackEngine singleton. start, pause, setPlayItem and setMark do not act directly; each queues
 * a numbered operation on EditorController that carries the item itself.
 */
package app.playback;

import app.actions.EditorController;

import org.bluray.net.BDLocator;

public final class PlayItem {
	private BDLocator locator;
	private boolean active;
	private boolean paused;
	private int playlistNumber;
	private int mark;
	private int playItem = 0;
	public int resolvedId = 0;
	private String playlistName;
	private String markName;
	public int[] flags;
	private static int MODE_STOP = 0;
	private static int MODE_PLAY = 1;
	private static int MODE_PAUSE = 2;
	private static int MODE_SEEK = 3;
	private static int MODE_SCAN = 4;
	private static int MODE_STEP = 5;
	private static int MODE_RESUME = 6;
	private static int MODE_MARK = 7;

	public final int getPlaylistNumber() {
		return playlistNumber;
	}

	public final int getPlayItem() {
		return playItem;
	}

	public final int getMark() {
		return mark;
	}

	private void prepare(int playlistNumber, int[] flags) {
		configure(playlistNumber, flags, 0);
	}

	public final void configure(int playlistNumber, int[] flags, int mark) {
		playItem = 0;
		this.mark = 0;
		this.flags = flags;
		this.playlistNumber = playlistNumber;
		String name = Integer.toString(playlistNumber);
		while (name.length() < 5) {
			name = "0" + name;
		}
		String paddedMark = Integer.toString(mark);
		while (paddedMark.length() < 5) {
			paddedMark = "0" + paddedMark;
		}
		if (mark != 0) {
			setLocator("bd://PLAYLIST:" + name + ".MARK:" + paddedMark);
		} else {
			setLocator("bd://PLAYLIST:" + name);
		}
	}

	private String locatorText() {
		return locator.toString();
	}

	private void openLocator() {
		PlaybackEngine engine = PlaybackEngine.getInstance();
		engine.open(this, locator);
	}

	public final void start() {
		EditorController.getInstance();
		// Operation codes are 0 for start, 1 for pause, 2 for setMark and 3 for setPlayItem; -1
		// fills the item and mark arguments when they do not apply.
		EditorController.enqueueOperation(this, 0, -1, -1);
	}

	public final void pause() {
		EditorController.getInstance();
		EditorController.enqueueOperation(this, 1, -1, -1);
	}

	private void setLocatorPath(String locator) {
		setLocator(locator);
	}

	private void setLocator(String locator) {
		this.locator = PlaybackEngine.toLocator(locator);
	}

	private void closeItem() {
		PlaybackEngine engine = PlaybackEngine.getInstance();
		engine.close(this);
	}

	/**
	 * Reads the locator that configure set, so configure must run first; until then locator is
	 * still null when it is handed to the engine.
	 */
	public static void open(PlayItem item) {
		PlaybackEngine engine = PlaybackEngine.getInstance();
		engine.open(item, item.locator);
	}

	public final void setPlayItem(int playItem) {
		this.playItem = playItem;
		EditorController.getInstance();
		// The field is updated before queueing, so the queued call carries the new item along with
		// the current mark.
		EditorController.enqueueOperation(this, 3, this.playItem, mark);
	}

	public final void setMark(int mark) {
		this.mark = mark;
		EditorController.getInstance();
		EditorController.enqueueOperation(this, 2, playItem, this.mark);
	}

	public static void clearCache() {
	}

	public static void flushCache() {
	}

	public static void prefetch() {
	}

	public static void evict() {
	}

	public static void rewind() {
	}

	public static void stopAll() {
	}

	private static void reserveSlot() {
	}

	private static void releaseSlot() {
	}
}
