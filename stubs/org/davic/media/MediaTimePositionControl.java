/* Part of the Blu-ray player's stand-in (stubs/): moves playback to a media time. */
package org.davic.media;

import javax.media.Control;
import javax.media.Time;

public interface MediaTimePositionControl extends Control {
    /** Returns the media time actually set (clipped to the playlist). */
    Time setMediaTimePosition(Time mediaTime);
}
