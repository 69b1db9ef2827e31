/*
 * Holds one shared off-screen image and its Graphics2D, and wraps drawing, clearing, clipping,
 * compositing and text measurement on that context. createBuffer must run before any helper, since
 * each one uses the static graphics directly. blitBuffer copies part of the image to the screen
 * through SceneCanvas. Clip, color, font, composite and translation persist on the shared context
 * between calls, except where a helper saves and restores them.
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

/** Static drawing and clearing helpers over a shared off-screen buffer.
 */

public final class Painter {

    private static Color accentColor;
    private static Color shadowColor;
    public static Image buffer;
    public static Graphics2D graphics;

    static {
        new Color(219, 128, 64);
        new Color(0, 0, 0);
    }

    public static void createBuffer(int w, int h) {
        buffer = SceneCanvas.createImage(w, h);
        graphics = (Graphics2D)buffer.getGraphics();
        // The default Src composite replaces destination pixels, alpha included, rather than
        // blending over them.
        graphics.setComposite(AlphaComposite.Src);
    }

    private static void blitBuffer(int x, int y, int width, int height) {
        // Copies the top-left width by height area of the buffer to the screen at x, y, then ends
        // the current canvas batch.
        SceneCanvas.drawImageRegion(buffer, x, y, x + width, y + height, 0, 0, width, height);
        SceneCanvas.endBatch();
    }

    public static void begin() {}

    private static void releaseBuffer() {
        // Both statics become null, so any helper called afterwards fails until createBuffer runs
        // again.
        graphics.dispose();
        graphics = null;
        buffer.flush();
        buffer = null;
    }

    private static void clipRect(int x, int y, int width, int height) {
        // Intersects with the current clip, unlike setClipRegion, which replaces it.
        graphics.clipRect(x, y, width, height);
    }

    private static void setClipRect(Rectangle rectangle) {
        // A null rectangle removes the clip.
        if(rectangle == null)
            graphics.setClip(null);
        else {
            int x = rectangle.x;
            int y = rectangle.y;
            int width = rectangle.width;
            int height = rectangle.height;
            graphics.setClip(x, y, width, height);
        }
    }

    private static void setClipRegion(int x, int y, int width, int height) {
        graphics.setClip(x, y, width, height);
    }

    private static Rectangle getClipRect() {
        // Null when no clip is set.
        return graphics.getClipBounds();
    }

    private static void resetClip() {
        graphics.setClip(null);
    }

    private static void clearBuffer() {
        int width = buffer.getWidth(null);
        int height = buffer.getHeight(null);
        clearArea(0, 0, width, height);
    }

    public static void clearRectArea(Rectangle rectangle) {
        clearArea(rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    private static void clearArea(int x, int y, int width, int height) {
        Composite composite = graphics.getComposite();
        // Clear makes the area fully transparent; the previous composite is restored afterwards.
        graphics.setComposite(AlphaComposite.Clear);
        graphics.fillRect(x, y, width, height);
        graphics.setComposite(composite);
    }

    private static void setFont(Font font) {
        graphics.setFont(font);
    }

    private static void drawText(String text, int x, int y) {
        graphics.drawString(text, x, y);
    }

    private static void drawTextRight(String text, int x, int y) {
        // x is the right edge, so text 40 pixels wide drawn at x = 100 starts at 60.
        FontMetrics fontmetrics = graphics.getFontMetrics();
        int stringWidth = fontmetrics.stringWidth(text);
        graphics.drawString(text, x - stringWidth, y);
    }

    private static int textWidth(Font font, String text) {
        // These measurements use the given font, not the one set on the context.
        return graphics.getFontMetrics(font).stringWidth(text);
    }

    private static int ascent(Font font) {
        return graphics.getFontMetrics(font).getAscent();
    }

    private static int descent(Font font) {
        return graphics.getFontMetrics(font).getDescent();
    }

    private static int lineHeight(Font font) {
        // The height is ascent plus descent plus leading.
        return graphics.getFontMetrics(font).getHeight();
    }

    private static void paintRect(CachedImage cachedimage, Rectangle rectangle) {
        cachedimage.drawScaled(graphics, rectangle.x, rectangle.y, rectangle.width, rectangle.height);
    }

    private static void fillRect(Color color, int x, int y, int width, int height) {
        // The color is restored so the fill does not change later drawing.
        Color previous = graphics.getColor();
        graphics.setColor(color);
        graphics.fillRect(x, y, width, height);
        graphics.setColor(previous);
    }

    private static void drawImageRect(Image image, int x, int y, int width, int height) {
        graphics.drawImage(image, x, y, width, height, null);
    }

    private static void drawImageIn(Image image, Rectangle rectangle) {
        int x = rectangle.x;
        int y = rectangle.y;
        int width = rectangle.width;
        int height = rectangle.height;
        graphics.drawImage(image, x, y, width, height, null);
    }

    private static void drawImageAt(Image image, int x, int y) {
        graphics.drawImage(image, x, y, null);
    }

    private static void paintAt(CachedImage cachedimage, int x, int y) {
        cachedimage.drawAt(graphics, x, y);
    }

    private static void paintIn(CachedImage cachedimage, int x, int y, int width, int height) {
        cachedimage.drawScaled(graphics, x, y, width, height);
    }

    private static void useOverComposite() {
        graphics.setComposite(AlphaComposite.SrcOver);
    }

    private static void setAlpha(float alpha) {
        // Blends the source over the destination, scaled by alpha.
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
    }

    private static void useSrcComposite() {
        graphics.setComposite(AlphaComposite.Src);
    }

    private static void setSourceAlpha(float alpha) {
        // Replaces the destination with the source scaled by alpha, so a lower alpha leaves more
        // transparent pixels.
        graphics.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC, alpha));
    }

    private static void setColor(Color color) {
        graphics.setColor(color);
    }

    private static void fillArea(int x, int y, int width, int height) {
        graphics.fillRect(x, y, width, height);
    }

    private static void translate(int x, int y) {
        // The offset persists for every later call until it is translated back.
        graphics.translate(x, y);
    }
}
