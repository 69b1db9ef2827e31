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

    private int maxMessages = 15;

    private boolean dirty = false;

    private boolean enabled = true;

    public MessageOverlay(int paramInt1, int paramInt2, int paramInt3, int paramInt4) {
        this.x = paramInt1;
        this.y = paramInt2;
        this.width = paramInt3;
        this.height = paramInt4;

        this.buffer = SceneHolder.createImage(paramInt3, paramInt4);
        this.gfx = ((Graphics2D) this.buffer.getGraphics());
        this.gfx.setFont(new Font("Tiresias", Font.PLAIN, 24));
        this.messages = new ArrayList();
    }

    public final synchronized void addMessage(String paramString) {
        if (this.messages.size() >= this.maxMessages) {
            this.messages.remove(0);
        }
        this.messages.add(new String(paramString));

        this.dirty = true;
    }

    private synchronized void render() {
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
                    this.gfx.drawString((String) this.messages.get(j), 10, 40 * (j + 1));
                }
        }
        this.dirty = false;
    }

    private static void setComposite(Graphics paramGraphics, DVBAlphaComposite paramDVBAlphaComposite) {
        try {
            ((DVBGraphics) paramGraphics).setDVBComposite(paramDVBAlphaComposite);
        } catch (UnsupportedDrawingOperationException localUnsupportedDrawingOperationException) {
        }
    }

    public final void draw(Graphics paramGraphics) {
        if (this.enabled) {
            render();
            setComposite(paramGraphics, DVBAlphaComposite.Src);
            paramGraphics.drawImage(this.buffer, this.x, this.y, this.width, this.height, null);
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
