/* Part of the Blu-ray player's stand-in (stubs/): picture-in-picture became available or not. */
package org.bluray.media;

import java.util.EventObject;

public class PiPStatusEvent extends EventObject {
    private final boolean available;

    public PiPStatusEvent(Object source, boolean available) {
        super(source);
        this.available = available;
    }

    public boolean isPiPAvailable() {
        return available;
    }
}
