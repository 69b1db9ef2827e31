/* Part of the Blu-ray player's stand-in (stubs/): a device was changed without being reserved. */
package org.havi.ui;

public class HPermissionDeniedException extends Exception {

    public HPermissionDeniedException(String message) {
        super(message);
    }
}
