/* Part of the Blu-ray player's stand-in (stubs/): an application's area of the graphics plane, with its own pixels. */
package org.havi.ui;

import java.awt.Container;
import java.awt.Graphics;
import java.awt.Image;
import java.awt.image.BufferedImage;

import org.dvb.ui.DVBBufferedImage;
import org.dvb.ui.DVBGraphics;

import player.Screen;

public class HScene extends Container {

    private final BufferedImage pixels;
    private volatile boolean shown;
    volatile boolean disposed;

    HScene(int x, int y, int width, int height) {
        setBounds(x, y, width, height);
        pixels = new BufferedImage(width, height, BufferedImage.TYPE_INT_ARGB);
        Screen.add(this);
    }

    /** Graphics drawing into this scene; null once it is disposed. */
    public Graphics getGraphics() {
        if (disposed) {
            return null;
        }
        return new DVBGraphics(pixels.createGraphics());
    }

    public Image createImage(int width, int height) {
        return new DVBBufferedImage(width, height);
    }

    public void setVisible(boolean visible) {
        shown = visible;
    }

    public boolean isVisible() {
        return shown && !disposed;
    }

    /** Makes this the scene that receives the keys. */
    public void requestFocus() {
        if (!disposed) {
            Screen.focus(this);
        }
    }

    public void paint(Graphics g) {
        g.drawImage(pixels, 0, 0, null);
    }

    public void dispose() {
        disposed = true;
        Screen.remove(this);
    }
}
