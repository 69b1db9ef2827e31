/* Part of the Blu-ray player's stand-in (stubs/): an off-screen ARGB image whose graphics are DVBGraphics. */
package org.dvb.ui;

import java.awt.Graphics2D;
import java.awt.image.BufferedImage;

public class DVBBufferedImage extends BufferedImage {

    public DVBBufferedImage(int width, int height) {
        super(width, height, BufferedImage.TYPE_INT_ARGB);
    }

    public Graphics2D createGraphics() {
        return new DVBGraphics(super.createGraphics());
    }

    /** Frees the image's resources. */
    public void dispose() {
        flush();
    }
}
