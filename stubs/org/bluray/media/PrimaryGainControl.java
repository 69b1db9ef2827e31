/* Part of the Blu-ray player's stand-in (stubs/): the volume of the primary audio. */
package org.bluray.media;

import javax.media.GainControl;

public interface PrimaryGainControl extends GainControl {
}
