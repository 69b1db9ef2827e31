/* Part of the Blu-ray player's stand-in (stubs/): shows and selects the picture-in-picture video stream. */
package org.bluray.media;

import javax.media.Control;

public interface PiPControl extends Control {
    void setDisplay(boolean on);

    boolean getDisplay();

    void selectStreamNumber(int stream) throws StreamNotAvailableException;

    void addPiPStatusListener(PiPStatusListener listener);
}
