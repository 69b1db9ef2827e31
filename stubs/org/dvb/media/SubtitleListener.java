/* Part of the Blu-ray player's stand-in (stubs/): hears subtitles being shown or hidden. */
package org.dvb.media;

import java.util.EventObject;

public interface SubtitleListener {
    void subtitleStatusChanged(EventObject event);
}
