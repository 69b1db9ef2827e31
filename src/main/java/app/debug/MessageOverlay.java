/*
 * Keeps a bounded list of recent messages and paints them into an off-screen image, which is then
 * copied onto a target graphics at a fixed position. addMessage appends a message and marks the
 * buffer dirty, and draw re-renders the image only when it is dirty before copying it with source
 * compositing. The image comes from SceneHolder, so a scene must exist before construction.
 */
package app.debug;

import java.awt.Color;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.dvb.ui.UnsupportedDrawingOperationException;

public final class MessageOverlay {

    private List messages;

    private int x = 0;

    private int y = 0;

    private int width = 0;

    private int height = 0;

    private Image buffer = null;

    private Graphics2D gfx = null;

    /**
     * Cap on retained lines: the 16th add drops the oldest.
     */
    private int maxMessages = 15;

    private boolean dirty = false;

    private boolean enabled = true;

    public MessageOverlay(int x, int y, int width, int height) {
        this.x = x;
        this.y = y;
        this.width = width;
        this.height = height;

        // The buffer matches the overlay size, so rendering uses coordinates local to the overlay.
        this.buffer = SceneHolder.createImage(width, height);
        this.gfx = ((Graphics2D) this.buffer.getGraphics());
        this.gfx.setFont(new Font("Tiresias", Font.PLAIN, 24));
        this.messages = new ArrayList();
    }

    public final synchronized void addMessage(String message) {
        // Drops the oldest entry first, keeping at most maxMessages, ordered from oldest to
        // newest.
        if (this.messages.size() >= this.maxMessages) {
            this.messages.remove(0);
        }
        this.messages.add(new String(message));

        this.dirty = true;
    }

    private synchronized void render() {
        // Repaints only after addMessage. It draws a 2-pixel black border around a white area,
        // then the text in blue.
        if (this.dirty) {
            this.gfx.setColor(Color.black);
            this.gfx.fillRect(0, 0, this.width, this.height);
            this.gfx.setColor(new Color(255, 255, 255));
            this.gfx.fillRect(2, 2, this.width - 4, this.height - 4);
            this.gfx.setColor(Color.blue);

            FontMetrics fontMetrics = this.gfx.getFontMetrics();
            fontMetrics.getHeight();

            // Lines are placed on a fixed 40 pixel pitch.
            if (this.messages.size() > 0)
                for (int j = 0; j < this.messages.size(); j++) {
                    // Baselines fall at 40, 80 and so on, so a full list of 15 puts the last
                    // baseline at y 600 and needs at least that height to show.
                    this.gfx.drawString((String) this.messages.get(j), 10, 40 * (j + 1));
                }
        }
        this.dirty = false;
    }

    private static void setComposite(Graphics graphics, DVBAlphaComposite composite) {
        // If the graphics rejects the composite, drawing continues with its current mode.
        try {
            ((DVBGraphics) graphics).setDVBComposite(composite);
        } catch (UnsupportedDrawingOperationException e) {
        }
    }

    public final void draw(Graphics graphics) {
        if (this.enabled) {
            render();
            // Src replaces destination pixels, so the buffer's own alpha is copied instead of
            // blended.
            setComposite(graphics, DVBAlphaComposite.Src);
            graphics.drawImage(this.buffer, this.x, this.y, this.width, this.height, null);
        }
    }

    private void enable() {
        this.enabled = true;
    }

    private void disable() {
        this.enabled = false;
    }

    public final int getX() {
        return this.x;
    }

    public final int getY() {
        return this.y;
    }

    public final int getWidth() {
        return this.width;
    }

    public final int getHeight() {
        return this.height;
    }
}
