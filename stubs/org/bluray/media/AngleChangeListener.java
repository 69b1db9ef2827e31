/* Part of the Blu-ray player's stand-in (stubs/): hears angle changes. */
package org.bluray.media;

public interface AngleChangeListener {
    void angleChange(AngleChangeEvent event);
}
