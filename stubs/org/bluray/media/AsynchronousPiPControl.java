/* Part of the Blu-ray player's stand-in (stubs/): a picture-in-picture control that runs on its own timeline. */
package org.bluray.media;

public interface AsynchronousPiPControl extends PiPControl {
}
