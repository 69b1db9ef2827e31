/*
 * Lazily created singleton holding the DynamicValue array that build fills; values stays null
 * until build runs.
 */
package app.values;

import app.action2.TrackList;

public final class TrackValues {

    public DynamicValue[] values = null;

    private static TrackValues instance = null;

    private TrackList builder = null;

    private TrackValues() {
    }

    public static TrackValues getInstance() {
        if (null == instance) {
            instance = new TrackValues();
        }

        return instance;
    }

    public final void build() {
        builder = new TrackList();
        // Two slots, each starting at 0.0 with its label.
        builder.tracks = new DynamicValue[2];
        builder.tracks[0] = new DynamicValue(0.0D, "TRAILER");
        builder.tracks[1] = new DynamicValue(0.0D, "AUDIO");
        // values keeps the array after the builder is dropped.
        values = builder.tracks;
        builder = null;
    }

    private void clear() {
        this.values = null;
    }
}
