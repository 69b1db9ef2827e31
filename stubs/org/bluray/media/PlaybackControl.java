/* Part of the Blu-ray player's stand-in (stubs/): jumps between marks and play items, reports reaching them. */
package org.bluray.media;

import javax.media.Control;

public interface PlaybackControl extends Control {
    void addPlaybackControlListener(PlaybackListener listener);

    void removePlaybackControlListener(PlaybackListener listener);

    void skipToMark(int mark);

    void skipToNextMark(int markType);

    void skipToPreviousMark(int markType);

    void skipToPlayItem(int playItem);
}
