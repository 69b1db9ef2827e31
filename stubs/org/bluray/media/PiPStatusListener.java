/* Part of the Blu-ray player's stand-in (stubs/): hears when picture-in-picture becomes available or not. */
package org.bluray.media;

public interface PiPStatusListener {
    void piPStatusChange(PiPStatusEvent event);
}
