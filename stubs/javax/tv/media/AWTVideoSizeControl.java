/* Part of the Blu-ray player's stand-in (stubs/): the video size control (only tested for, by type). */
package javax.tv.media;

import javax.media.Control;

/**
 * Empty, unlike JavaTV's, which declares methods to get, set and check the video size.
 */
public interface AWTVideoSizeControl extends Control {
}
