/* Part of the Blu-ray player's stand-in (stubs/): selects the primary audio stream. */
package org.bluray.media;

import javax.media.Control;

public interface PrimaryAudioControl extends Control {
    int[] listAvailableStreamNumbers();

    int getCurrentStreamNumber();

    void selectStreamNumber(int stream) throws StreamNotAvailableException;
}
