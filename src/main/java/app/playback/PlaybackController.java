/*
 * Turns a playlist number and mark into a configured PlayItem and hands it to the playback engine,
 * and keeps a small table of times keyed by an integer index. One lazily created instance owns a
 * single PlayItem that is reconfigured for each new request, so initialize must run before play or
 * prepareItem. When the engine's current content already matches the playlist number and mark,
 * that object is reused instead. Otherwise the request picks an eight-entry flag array by playlist
 * number, configures the item and stores its ItemCodeMapper index in resolvedId, and play then
 * opens it.
 */
package app.playback;

import app.overlay.InputOverlay;
import app.action2.ItemCodeMapper;

import java.util.ArrayList;

import javax.media.Time;

public final class PlaybackController {
	private PlayItem currentItem = null;
	private ItemCodeMapper loader = null;
	/**
	 * Holds TimedIndex entries. Entries are added only through setMark, which keeps one per index,
	 * and lookups walk the list in insertion order.
	 */
	private ArrayList marks = new ArrayList();
	private static PlaybackController instance = null;
	private InputOverlay listener;

	/**
	 * Creates the instance on the first call, without any locking.
	 */
	public static PlaybackController getInstance() {
		if (instance == null) {
			instance = new PlaybackController();
		}
		return instance;
	}

	private PlaybackController() {
		}

	/**
	 * The listener is passed only to the new ItemCodeMapper; the field of the same name is not set
	 * here. Calling this again replaces both the item and the mapper.
	 */
	public final void initialize(InputOverlay listener) {
		currentItem = new PlayItem();
		loader = new ItemCodeMapper();
		loader.setUp(listener);
	}

	/**
	 * Makes the same selection as play but returns the item without opening it. Numbers 1003 to
	 * 1012 share one array, while 1000, 1001 and 1002 each have their own. Any other number,
	 * negatives included, gets all eight entries set to 1. For example, 1005 yields
	 * {1,1,1,1,0,0,1,1} and 2000 yields eight ones.
	 */
	private PlayItem prepareItem(int playlistNumber, int mark) {
		PlaybackEngine engine = PlaybackEngine.getInstance();
		if (engine.content != null && engine.content.getPlaylistNumber() == playlistNumber && mark == engine.content.getMark()) {
			return engine.content;
		}
		int[] states;
		if (playlistNumber == 1000) {
			states = new int[] { 1, 1, 0, 0, 0, 0, 1, 1 };
		} else {
			if (playlistNumber == 1001) {
				states = new int[] { 1, 0, 0, 0, 0, 0, 1, 1 };
			} else {
				if (playlistNumber == 1002) {
					states = new int[] { 1, 1, 1, 1, 1, 1, 1, 1 };
				} else {
					if (playlistNumber == 1003) {
						states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
					} else {
						if (playlistNumber == 1004) {
							states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
						} else {
							if (playlistNumber == 1005) {
								states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
							} else {
								if (playlistNumber == 1006) {
									states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
								} else {
									if (playlistNumber == 1007) {
										states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
									} else {
										if (playlistNumber == 1008) {
											states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
										} else {
											if (playlistNumber == 1009) {
												states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
											} else {
												if (playlistNumber == 1010) {
													states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
												} else {
													if (playlistNumber == 1011) {
														states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
													} else {
														if (playlistNumber == 1012) {
															states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
														} else {
															states = new int[] { 1, 1, 1, 1, 1, 1, 1, 1 };
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
			}
		}
		// Reconfigures the one shared item in place, so an earlier caller that holds this
		// reference also sees the new playlist.
		currentItem.configure(playlistNumber, states, mark);
		currentItem.resolvedId = ItemCodeMapper.indexOf(playlistNumber);
		return currentItem;
	}

	public final int resolveId(int playlistNumber) {
		return ItemCodeMapper.indexOf(playlistNumber);
	}

	public final void playFromStart(int playlistNumber) {
		play(playlistNumber, 0, true);
	}

	public final void play(int playlistNumber, int mark, boolean startImmediately) {
		try {
			// Set before the item is chosen, so the flag changes even when the existing content is
			// reused.
			PlaybackEngine.getInstance().ready = startImmediately;
			PlayItem item;
			PlaybackEngine engine = PlaybackEngine.getInstance();
			if (engine.content != null && engine.content.getPlaylistNumber() == playlistNumber && mark == engine.content.getMark()) {
				item = engine.content;
			} else {
				int[] states;
				if (playlistNumber == 1000) {
					states = new int[] { 1, 1, 0, 0, 0, 0, 1, 1 };
				} else {
					if (playlistNumber == 1001) {
						states = new int[] { 1, 0, 0, 0, 0, 0, 1, 1 };
					} else {
						if (playlistNumber == 1002) {
							states = new int[] { 1, 1, 1, 1, 1, 1, 1, 1 };
						} else {
							if (playlistNumber == 1003) {
								states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
							} else {
								if (playlistNumber == 1004) {
									states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
								} else {
									if (playlistNumber == 1005) {
										states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
									} else {
										if (playlistNumber == 1006) {
											states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
										} else {
											if (playlistNumber == 1007) {
												states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
											} else {
												if (playlistNumber == 1008) {
													states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
												} else {
													if (playlistNumber == 1009) {
														states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
													} else {
														if (playlistNumber == 1010) {
															states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
														} else {
															if (playlistNumber == 1011) {
																states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
															} else {
																if (playlistNumber == 1012) {
																	states = new int[] { 1, 1, 1, 1, 0, 0, 1, 1 };
																} else {
																	states = new int[] { 1, 1, 1, 1, 1, 1, 1, 1 };
																}
															}
														}
													}
												}
											}
										}
									}
								}
							}
						}
					}
				}
				currentItem.configure(playlistNumber, states, mark);
				currentItem.resolvedId = ItemCodeMapper.indexOf(playlistNumber);
				item = currentItem;
			}
			PlayItem.open(item);
		} catch (Exception e) {
			// Any failure during selection or opening is rethrown unchecked, with the original
			// exception as its cause.
			throw new RuntimeException(e);
		}
	}

	public final void playAt(int playlistNumber, int mark) {
		play(playlistNumber, mark, true);
	}

	public final void clearMarks() {
		marks.clear();
	}

	/**
	 * Returns the time of the first entry with a matching index, or null when no entry has that
	 * index or the list is empty.
	 */
	public final Time findMark(int index) {
		int count = marks.size();
		for (int i = 0; i < count; i++) {
			TimedIndex m = (TimedIndex) marks.get(i);
			if (m.index == index) {
				return m.time;
			}
		}
		return null;
	}

	/**
	 * Overwrites the time of an existing entry with this index, or appends a new entry when none
	 * exists.
	 */
	public final void setMark(int index, Time time) {
		int count = marks.size();
		for (int i = 0; i < count; i++) {
			TimedIndex m = (TimedIndex) marks.get(i);
			if (m.index == index) {
				m.time = time;
				return;
			}
		}
		marks.add(new TimedIndex(index, time));
	}
}
