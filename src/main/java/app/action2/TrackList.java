package app.action2;

import app.values.DynamicValue;

public final class TrackList {// class TrackList

	public DynamicValue[] tracks = null;					// ! array of track values

	public final void createTracks() { 						// ! creates all track values
		this.tracks = new DynamicValue[2];
		this.tracks[0] = new DynamicValue(0.0, "TRAILER");
		this.tracks[1] = new DynamicValue(0.0, "AUDIO");
	}

}
