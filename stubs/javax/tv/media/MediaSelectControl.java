/* Part of the Blu-ray player's stand-in (stubs/): reports media selections (playlist changes) to listeners. */
package javax.tv.media;

import javax.media.Control;

/**
 * JavaTV's also has removeMediaSelectListener and the select, add and replace methods.
 */
public interface MediaSelectControl extends Control {
    void addMediaSelectListener(MediaSelectListener listener);
}
