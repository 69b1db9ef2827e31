/* Part of the Blu-ray player's stand-in (stubs/): the background video control (only tested for, by type). */
package org.dvb.media;

import javax.media.Control;

public interface BackgroundVideoPresentationControl extends Control {
}
