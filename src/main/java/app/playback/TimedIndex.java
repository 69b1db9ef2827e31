/*
 * Pairs an integer index with a media Time in mutable public fields.
 */
package app.playback;

import javax.media.Time;

public final class TimedIndex {
	public Time time;

	public int index;

	public TimedIndex(int index, Time time) {
		this.index = index;
		this.time = time;
	}
}
