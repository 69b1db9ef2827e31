/* Part of the Blu-ray player's stand-in (stubs/): the secondary audio control (only tested for, by type). */
package org.bluray.media;

import javax.media.Control;

public interface SecondaryAudioControl extends Control {
}
