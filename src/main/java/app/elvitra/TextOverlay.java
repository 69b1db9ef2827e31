/*
 * Keeps the last few text lines in an off-screen image and paints that image into a fixed
 * rectangle of a given Graphics. addLine appends a line, dropping the oldest once maxLines is
 * reached, and marks the buffer dirty; draw repaints the buffer only when it is dirty, then copies
 * it to the target with the DVB Src composite. addLine and redraw are synchronized on the
 * instance, so one thread can add lines while another draws.
 */
package app.elvitra;

import app.debug.SceneHolder;

import java.awt.Color;
import java.awt.Font;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.util.ArrayList;
import java.util.List;

import org.dvb.ui.DVBAlphaComposite;
import org.dvb.ui.DVBGraphics;
import org.dvb.ui.UnsupportedDrawingOperationException;

public final class TextOverlay {

	private List lines;
	private int left = 0;
	private int top = 0;
	private int width = 0;
	private int height = 0;
	private Image buffer;
	private Graphics2D bufferGraphics;
	private int maxLines = 5;
	private boolean dirty = false;
	private boolean visible = true;

	public TextOverlay(int x, int y, int width, int height) {
		super();
		this.left = x;
		this.top = y;
		this.width = width;
		this.height = height;
		// The buffer matches the overlay size, so draw copies it 1:1 to left, top.
		buffer = SceneHolder.createImage(this.width, this.height);
		bufferGraphics = (Graphics2D) buffer.getGraphics();
		bufferGraphics.setFont(new Font("Tiresias", Font.PLAIN, 22));
		lines = new ArrayList();
	}
	
	public synchronized void addLine(String line) {
		// Removing index 0 before adding keeps at most maxLines, oldest first; a sixth line pushes
		// out the first.
		if (lines.size() >= maxLines) {
			lines.remove(0);
		}
		lines.add(new String(line));
		dirty = true;
	}

	private synchronized void redraw() {
		if (dirty) {
			bufferGraphics.setColor(Color.black);
			// Black fill, then orange inset by 2, leaves a 2-pixel black border.
			bufferGraphics.fillRect(0, 0, this.width, this.height);
			bufferGraphics.setColor(Color.orange);
			bufferGraphics.fillRect(2, 2, this.width - 4, this.height - 4);
			bufferGraphics.setColor(Color.black);
			bufferGraphics.getFontMetrics();
			if (lines.size() > 0) {
				for (int i=0; i < lines.size(); i++) {
					// Baselines fall at y = 40*(i+1), that is 40, 80 and so on up to 200 for five
					// lines; text below the buffer's height is clipped.
					bufferGraphics.drawString((String) lines.get(i), 10, 40*(i+1));	
				}
			}
		}
		dirty = false;
	}
	/*
	 * Sets the DVB composite rule; an unsupported rule is ignored.
	 */
	private static void applyComposite(Graphics g, DVBAlphaComposite rule)
	{
		// The cast requires g to be a DVBGraphics.
		try {
			((DVBGraphics)g).setDVBComposite(rule);
		} catch (UnsupportedDrawingOperationException e) {}
	}
	
	public void draw(Graphics g) {
		if (visible) {
			redraw();
			// Src replaces the destination pixels, alpha included, instead of blending with them.
			applyComposite(g, DVBAlphaComposite.Src);
			g.drawImage(buffer, left, top, width, height, null);
		}
	}

	private void show() {
		visible = true ;
	}
	private void hide() {
		visible = false;
	}
	public int getLeft() {
		return left;
	}
	public int getTop() {
		return top;
	}
	public int getWidth() {
		return width;
	}
	public int getHeight() {
		return height;
	}
}
