/* Part of the Blu-ray player's stand-in (stubs/): a language control (only tested for, by type). */
package org.davic.media;

import javax.media.Control;

public interface LanguageControl extends Control {
}
