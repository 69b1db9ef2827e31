/* Part of the Blu-ray player's stand-in (stubs/): hears user operations the disc forbids. */
package org.bluray.media;

public interface UOMaskTableListener {
    void receiveUOMaskedEvent(UOMaskedEvent event);

    void receiveUOMaskTableChangedEvent(UOMaskTableChangedEvent event);
}
