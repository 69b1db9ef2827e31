/* Part of the Blu-ray player's stand-in (stubs/): hears media-time events. */
package org.davic.media;

public interface MediaTimeEventListener {
    void receiveMediaTimeEvent(MediaTimeEvent event);
}
