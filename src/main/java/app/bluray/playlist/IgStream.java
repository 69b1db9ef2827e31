package app.bluray.playlist;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public final class IgStream {
	
	public IgStream() {}
	
	public IgStream(int playListItemId) {
		index = playListItemId;
	}
	
	public final void read(DataInputStream data) throws IOException {
		StreamEntry clipRef = new StreamEntry();
		StreamAttributes timeline = new StreamAttributes();
		clipRef.readFrom(data);
		timeline.readFrom(data);
		setClipReference(clipRef);
		setTimeline(timeline);
	}
	
	public final void write(DataOutputStream data) throws IOException {
		getClipReference().writeTo(data);
		getTimeline().writeTo(data);
	}
	
	private int getIndex() {
		return index;
	}

	private void setIndex(int index) {
		this.index = index;
	}
	
	public final StreamEntry getClipReference() {
		return clipReference;
	}
	
	public final void setClipReference(StreamEntry clipReference) {
		this.clipReference = clipReference;
	}
	
	public final StreamAttributes getTimeline() {
		return timeline;
	}
	
	public final void setTimeline(StreamAttributes timeline) {
		this.timeline = timeline;
	}

/*  -*------------------------------*-
  						  VARIABLES*/

	private int index;
	private StreamEntry clipReference;
	private StreamAttributes timeline;
}
