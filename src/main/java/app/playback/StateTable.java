/*
 * Wraps one private int array named values and declares no methods.
 */
package app.playback;

public final class StateTable {
	private int[] values;
}
