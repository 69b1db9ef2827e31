/* Part of the Blu-ray player's stand-in (stubs/): playback passed a media time someone asked to hear about. */
package org.davic.media;

import java.util.EventObject;

public class MediaTimeEvent extends EventObject {
    private final long eventTime;

    public MediaTimeEvent(Object source, long eventTime) {
        super(source);
        this.eventTime = eventTime;
    }

    public long getEventTime() {
        return eventTime;
    }
}
