/* Part of the Blu-ray player's stand-in (stubs/): a drawing operation the graphics cannot do. */
package org.dvb.ui;

public class UnsupportedDrawingOperationException extends Exception {

    public UnsupportedDrawingOperationException(String message) {
        super(message);
    }
}
