/* Part of the Blu-ray player's stand-in (stubs/): the volume of the secondary audio. */
package org.bluray.media;

import javax.media.GainControl;

public interface SecondaryGainControl extends GainControl {
}
