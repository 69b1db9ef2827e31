/* Part of the Blu-ray player's stand-in (stubs/): the Porter-Duff rules of DVB graphics, as Java2D composites. */
package org.dvb.ui;

import java.awt.AlphaComposite;

public final class DVBAlphaComposite {

    public static final DVBAlphaComposite Src = new DVBAlphaComposite(AlphaComposite.Src);

    final AlphaComposite composite;

    private DVBAlphaComposite(AlphaComposite composite) {
        this.composite = composite;
    }
}
