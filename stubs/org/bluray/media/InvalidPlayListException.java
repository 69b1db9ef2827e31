/* Part of the Blu-ray player's stand-in (stubs/): the disc has no such playlist (or mark). */
package org.bluray.media;

public class InvalidPlayListException extends Exception {
    public InvalidPlayListException(String reason) {
        super(reason);
    }
}
