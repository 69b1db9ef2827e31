/*
 * Static drawing layer over one shared HScene and its Graphics2D context. initScene fetches the
 * default scene with a fully transparent background and registers it with ImageLoader. showScene
 * then makes it visible, takes focus and gets the graphics context in Src composite mode. Every
 * drawing helper uses that context, so showScene must run before any drawing. When scaling is on,
 * most helpers shrink coordinates and sizes through scaleCoord, and beginBatch and endBatch pace
 * frames to about 41 milliseconds each.
 */
package app.render.draw;

import app.graphics.CachedImage;

import java.awt.AlphaComposite;
import java.awt.Color;
import java.awt.Composite;
import java.awt.Font;
import java.awt.FontMetrics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.event.KeyListener;

import org.havi.ui.HScene;
import org.havi.ui.HSceneFactory;

public final class SceneCanvas {
	public static HScene scene;
	public static Graphics2D graphics;
	private static long frameStart;
	private static boolean scaling;
	/**
	 * Alpha 0 makes the scene background fully transparent.
	 */
	private static final Color clearColor = new Color(0, 0, 0, 0);
	private static final long FRAME_MILLIS = 41L;

	public static void initScene() {
		HScene scene = HSceneFactory.getInstance().getDefaultHScene();
		scene.setBackground(clearColor);
		SceneCanvas.scene = scene;
		scaling = false;
		ImageLoader.setComponent(scene);
	}

	/**
	 * Afterwards scene is null, so any later call that touches it fails until initScene runs
	 * again.
	 */
	public static void clearScene() {
		scene.setVisible(false);
		scene.dispose();
		scene = null;
	}

	public static void showScene() {
		scene.setVisible(true);
		scene.requestFocus();
		graphics = (Graphics2D) scene.getGraphics();
		// Src makes drawn pixels replace the destination, alpha included, instead of blending over
		// it.
		graphics.setComposite(AlphaComposite.Src);
	}

	private static void releaseGraphics() {
		graphics.dispose();
		graphics = null;
		scene.setVisible(false);
	}

	private static void addKeyListener(KeyListener l) {
		scene.addKeyListener(l);
	}

	private static void removeKeyListener(KeyListener l) {
		scene.removeKeyListener(l);
	}

	/**
	 * Needs a live scene, and each new image is also recorded with ImageLoader.
	 */
	public static Image createImage(int w, int h) {
		Image img = scene.createImage(w, h);
		ImageLoader.recordImage(img);
		return img;
	}

	private static void resetComposite() {
		graphics.setComposite(AlphaComposite.SrcOver);
	}

	private static void setAlpha(float alpha) {
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
	}

	public static void useSourceComposite() {
		graphics.setComposite(AlphaComposite.Src);
	}

	private static void setSourceAlpha(float alpha) {
		graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alpha));
	}

	/**
	 * The translation adds to any earlier one on the current context until that context is
	 * replaced.
	 */
	private static void translate(int x, int y) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
		}
		graphics.translate(x, y);
	}

	private static void setFont(Font font) {
		graphics.setFont(font);
	}

	private static void drawText(String text, int x, int y) {
		graphics.drawString(text, x, y);
	}

	/**
	 * Measures with the current font, so set the font first. For rightX 600 and a text width of
	 * 120, the text starts at x 480. Coordinates here are not scaled.
	 */
	private static void drawTextRightAligned(String text, int rightX, int y) {
		FontMetrics fm = graphics.getFontMetrics();
		int width = fm.stringWidth(text);
		graphics.drawString(text, rightX - width, y);
	}

	private static int stringWidth(Font font, String text) {
		FontMetrics fm = graphics.getFontMetrics(font);
		return fm.stringWidth(text);
	}

	private static int fontAscent(Font font) {
		FontMetrics fm = graphics.getFontMetrics(font);
		return fm.getAscent();
	}

	private static int fontDescent(Font font) {
		FontMetrics fm = graphics.getFontMetrics(font);
		return fm.getDescent();
	}

	private static int fontHeight(Font font) {
		FontMetrics fm = graphics.getFontMetrics(font);
		return fm.getHeight();
	}

	/**
	 * With scaling on, the image's own size shrinks as well, so a 450 by 225 image is drawn 200 by
	 * 100.
	 */
	private static void drawImage(Image img, int x, int y) {
		if (scaling) {
			int w = img.getWidth(null);
			int h = img.getHeight(null);
			x = scaleCoord(x);
			y = scaleCoord(y);
			int sw = scaleCoord(w);
			int sh = scaleCoord(h);
			graphics.drawImage(img, x, y, sw, sh, null);
			return;
		}
		graphics.drawImage(img, x, y, null);
	}

	private static void drawCachedAt(CachedImage img, int x, int y) {
		if (scaling) {
			int w = img.getWidth();
			int h = img.getHeight();
			x = scaleCoord(x);
			y = scaleCoord(y);
			int sw = scaleCoord(w);
			int sh = scaleCoord(h);
			img.drawScaled(graphics, x, y, sw, sh);
			return;
		}
		img.drawAt(graphics, x, y);
	}

	private static void drawImageScaled(Image img, int x, int y, int w, int h) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		graphics.drawImage(img, x, y, w, h, null);
	}

	private static void drawCachedScaled(CachedImage img, int x, int y, int w, int h) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		img.drawScaled(graphics, x, y, w, h);
	}

	public static void drawImageInRect(Image img, Rectangle r) {
		int x = r.x;
		int y = r.y;
		int w = r.width;
		int h = r.height;
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		graphics.drawImage(img, x, y, w, h, null);
	}

	/**
	 * Only the destination corners are scaled, and the source corners stay in the image's own
	 * pixels.
	 */
	public static void drawImageRegion(Image img, int dx1, int dy1, int dx2, int dy2, int sx1, int sy1, int sx2, int sy2) {
		if (scaling) {
			dx1 = scaleCoord(dx1);
			dy1 = scaleCoord(dy1);
			dx2 = scaleCoord(dx2);
			dy2 = scaleCoord(dy2);
		}
		graphics.drawImage(img, dx1, dy1, dx2, dy2, sx1, sy1, sx2, sy2, null);
	}

	private static void setColor(Color color) {
		graphics.setColor(color);
	}

	private static void fillRect(int x, int y, int w, int h) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		graphics.fillRect(x, y, w, h);
	}

	private static void drawRect(int x, int y, int w, int h) {
		graphics.drawRect(x, y, w, h);
	}

	/**
	 * Clear writes transparent pixels whatever the color is. The previous composite is restored
	 * afterwards so later drawing keeps its mode.
	 */
	private static void clearRect(int x, int y, int w, int h) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		Composite old = graphics.getComposite();
		graphics.setComposite(AlphaComposite.Clear);
		graphics.fillRect(x, y, w, h);
		graphics.setComposite(old);
	}

	public static void clearRectangle(Rectangle r) {
		int x = r.x;
		int y = r.y;
		int w = r.width;
		int h = r.height;
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		Composite old = graphics.getComposite();
		graphics.setComposite(AlphaComposite.Clear);
		graphics.fillRect(x, y, w, h);
		graphics.setComposite(old);
	}

	private static void setClipRect(Rectangle r) {
		int x = r.x;
		int y = r.y;
		int w = r.width;
		int h = r.height;
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		graphics.setClip(x, y, w, h);
	}

	private static void setClip(int x, int y, int w, int h) {
		if (scaling) {
			x = scaleCoord(x);
			y = scaleCoord(y);
			w = scaleCoord(w);
			h = scaleCoord(h);
		}
		graphics.setClip(x, y, w, h);
	}

	/**
	 * A null clip lets drawing reach the whole surface again.
	 */
	private static void clearClip() {
		graphics.setClip(null);
	}

	public static void beginBatch() {
		frameStart = System.currentTimeMillis();
	}

	/**
	 * Sleeps for whatever is left of the 41 ms frame that beginBatch started. If drawing took 15
	 * ms it sleeps 26 ms, and if it took 50 ms it returns at once. An interrupt ends the sleep
	 * early and is not rethrown.
	 */
	public static void endBatch() {
		long elapsed = System.currentTimeMillis() - frameStart;
		long remaining = FRAME_MILLIS - elapsed;
		if (remaining > 0L) {
			sleepMillis(remaining);
		}
	}

	private static void sleepRemaining(long targetMillis) {
		long elapsed = System.currentTimeMillis() - frameStart;
		long remaining = targetMillis - elapsed;
		if (remaining > 0L) {
			try {
				Thread.sleep(remaining);
			} catch (InterruptedException e) {
			}
		}
	}

	public static void sync() {
		Toolkit.getDefaultToolkit().sync();
	}

	private static HScene createScene() {
		HScene scene = HSceneFactory.getInstance().getDefaultHScene();
		scene.setBackground(clearColor);
		return scene;
	}

	private static void sleepMillis(long millis) {
		try {
			Thread.sleep(millis);
		} catch (InterruptedException e) {
		}
	}

	/**
	 * Disposing the old context and fetching a new one drops any translation, clip and font set
	 * earlier, and the composite goes back to Src.
	 */
	private static void recreateGraphics() {
		graphics.dispose();
		Graphics2D g = (Graphics2D) scene.getGraphics();
		graphics = g;
		g.setComposite(AlphaComposite.Src);
	}

	/**
	 * Replaces the context the same way as recreateGraphics. The new flag applies only to drawing
	 * calls made after this.
	 */
	private static void setScaling(boolean enabled) {
		graphics.dispose();
		Graphics2D g = (Graphics2D) scene.getGraphics();
		graphics = g;
		g.setComposite(AlphaComposite.Src);
		scaling = enabled;
	}

	/**
	 * Multiplies by 100 and divides by 225 in int arithmetic, truncating, so 1920 becomes 853 and
	 * 1080 becomes 480.
	 */
	private static int scaleCoord(int v) {
		return v * 100 / 225;
	}
}
