/* Part of the Blu-ray player's stand-in (stubs/): switches a stopped player to another playlist. */
package org.bluray.media;

import javax.media.Control;

import org.bluray.net.BDLocator;

public interface PlayListChangeControl extends Control {
    /** Throws javax.media.ClockStartedError while the player is started. */
    void selectPlayList(BDLocator locator) throws InvalidPlayListException;
}
