/* Part of the Blu-ray player's stand-in (stubs/): the playlist has no stream of that number. */
package org.bluray.media;

public class StreamNotAvailableException extends Exception {
    public StreamNotAvailableException(String reason) {
        super(reason);
    }
}
