/* Part of the Blu-ray player's stand-in (stubs/): hears marks and play items being reached. */
package org.bluray.media;

public interface PlaybackListener {
    void markReached(PlaybackMarkEvent event);

    void playItemReached(PlaybackPlayItemEvent event);
}
