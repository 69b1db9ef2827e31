/* Part of the Blu-ray player's stand-in (stubs/): selects and shows the subtitle stream. */
package org.bluray.media;

import javax.media.Control;

public interface SubtitlingControl extends Control {
    int[] listAvailableStreamNumbers();

    int getCurrentStreamNumber();

    void selectStreamNumber(int stream) throws StreamNotAvailableException;

    boolean isSubtitlingOn();

    void setSubtitling(boolean on);
}
