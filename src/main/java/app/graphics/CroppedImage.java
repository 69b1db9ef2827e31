package app.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Shows one rectangle of another image's bitmap. Reference counting and loading are forwarded to
 * that source. The source therefore stays cached and loaded while any view of it is in use.
 */
public final class CroppedImage extends CachedImage {
    private String name;
    private LoadedImage source;
    private Rectangle bounds;
    private int referenceCount = 0;

    /**
     * Creates a new <code>CroppedImage</code> that shares its underlying
     * bitmap with another image.
     *
     * @param name The name of this <code>CroppedImage</code>.  This has to be
     *        unique in the <code>ImageCache</code>.
     * @param sourceName The name of the source image that this is a cropped
     *        version of.
     * @param bounds The bounds of this image relative to its source.
     */
    CroppedImage(String name, String sourceName, Rectangle bounds) {
        this.name = name;
        // Takes a reference of its own on the source, which dispose gives back. The source name
        // must map to a plain image, or the cast throws ClassCastException. This runs inside
        // ImageCache.load while its lock is held, which works because Java monitors are reentrant.
        this.source = (LoadedImage)ImageCache.load(sourceName);
        this.bounds = bounds;
    }

    /**
     * Gets the name of this <code>CroppedImage</code>.
     */
    public final String getName() {
        return this.name;
    }

    /**
     * Gets the width of this <code>CroppedImage</code>.
     */
    public final int getWidth() {
        // Width and height come from bounds, so they are known before the source has loaded.
        return bounds.width;
    }

    /**
     * Gets the height of this <code>CroppedImage</code>.
     */
    public final int getHeight() {
        return bounds.height;
    }

    /**
     * Gets the region of the source image that this shows.  The returned
     * <code>Rectangle</code> should not be modified.
     *
     * @return Returns the bounds of this cropped image.
     */
    public final Rectangle getBounds() {
        // The same instance is returned, and every draw method reads it, so changing it changes
        // what is drawn.
        return bounds;
    }

    /**
     * Acquires this image.
     */
    final void acquire() {
        // Each reference to the view is also a reference to the source. The source count is
        // therefore every view reference plus one per view from the constructor.
        ++referenceCount;
        source.acquire();
    }

    /**
     * Releases this image.
     */
    final void release() {
        --referenceCount;
        source.release();
    }

    /**
     * Returns <code>true</code> while references exist to this image.
     */
    final boolean isInUse() {
        if(referenceCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Simply calls the corresponding method of its source image.
     */
    public final void requestLoad() {
        // Demand is counted on the shared source, so all views and the source share one loadCount.
        // Each requestLoad needs a matching cancelLoad.
        source.requestLoad();
    }

    /**
     * Simply calls the corresponding method of its source image.
     */
    public final boolean isLoaded() {
        return source.isLoaded();
    }

    /**
     * Simply calls the corresponding method of its source image.
     */
    public final void waitUntilLoaded(Component caller) {
        source.waitUntilLoaded(caller);
    }

    /**
     * Simply calls the corresponding method of its source image.
     */
    public final synchronized void loadImage(Component caller) {
        source.loadImage(caller);
    }

    /**
     * Simply calls the corresponding method of its source image.
     */
    public final void cancelLoad() {
        source.cancelLoad();
    }

    /**
     * Finalises deallocation by releasing the reference to the source image.
     */
    final void dispose() {
        // Gives back the source reference taken in the constructor. If nothing else holds the
        // source, the cache removes and disposes it as well. This runs under the cache lock, which
        // is reentrant.
        ImageCache.release(source);
    }

    /**
     * Draws this <code>CroppedImage</code>.
     *
     * @param g The <code>Graphics2D</code> context to draw into.
     * @param x The x-delta.
     * @param y The y-delta.
     * @param caller A component to use as the <code>ImageObserver</code>.
     */
    public final void draw(Graphics2D g, int x, int y, Component caller) {
        // The source rectangle is offset by bounds and drawn at the same size. For example, bounds
        // (10, 20, 30, 40) drawn at (5, 5) copies source x 10..40, y 20..60 to x 5..35, y 5..45.
        g.drawImage(
            source.image,
            x,
            y,
            x + bounds.width,
            y + bounds.height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            caller
        );
    }

    /**
     * Stretches the whole crop over width by height. No ImageObserver is passed, so no one is told
     * of later loading progress.
     */
    public final void drawScaled(Graphics g, int x, int y, int width, int height) {
        g.drawImage(
            source.image,
            x,
            y,
            x + width,
            y + height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            null
        );
    }

    public final void drawAt(Graphics g, int dx, int dy) {
        g.drawImage(
            source.image,
            dx,
            dy,
            dx + bounds.width,
            dy + bounds.height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            null
        );
    }

    /**
     * Draws this image scaled to the requested width and height.
     * @param g The graphics context to draw into.
     * @param x The horizontal delta to draw the image at.
     * @param y The vertical delta to draw the image at.
     * @param width the requested width for the image.
     * @param height the requested height for the image.
     * @param caller the component used as the ImageObserver.
     */
    public final void drawFramed(
        Graphics2D g,
        int x,
        int y,
        int width,
        int height,
        Component caller
    ) {
        g.drawImage(
            source.image,
            x,
            y,
            x + width,
            y + height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            caller
        );
    }

    /**
     * Same as drawInto: the whole crop is stretched over region.
     */
    public final void drawRegion(Graphics2D g, Rectangle region, Component caller) {
        g.drawImage(
            source.image,
            region.x,
            region.y,
            region.x + region.width,
            region.y + region.height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            caller
        );
    }

    public final void drawTiled(
        Graphics2D g,
        int dx1,
        int dy1,
        int dx2,
        int dy2,
        int sx1,
        int sy1,
        int sx2,
        int sy2,
        Component caller
    ) {
        // sx and sy are relative to the crop, shifted by bounds.x and bounds.y. Nothing keeps them
        // inside bounds, so larger values read neighbouring source pixels.
        g.drawImage(
            source.image,
            dx1,
            dy1,
            dx2,
            dy2,
            bounds.x + sx1,
            bounds.y + sy1,
            bounds.x + sx2,
            bounds.y + sy2,
            caller
        );
    }

    /**
     * Draws an image "clipped" at a specified x and y location.  This is similar
     * to "drawScaled()" but instead of scaling the image to fit the new
     * location, the image is cropped.
     */
    public final void drawClipped(
        Graphics2D g,
        int x,
        int y,
        Rectangle clip,
        Component caller
    ) {
        // clip is relative to the crop. For example, bounds.x 100 with clip x 8 and width 16
        // copies source columns 108..124 to x..x+16.
        g.drawImage(
            source.image,
            x,
            y,
            x + clip.width,
            y + clip.height,
            bounds.x + clip.x,
            bounds.y + clip.y,
            bounds.x + clip.x + clip.width,
            bounds.y + clip.y + clip.height,
            caller
        );
    }

    /**
     * Draws this <code>CroppedImage</code> stetched into a specified region.
     *
     * @param g The graphics context to draw into.
     * @param region The region into which this <code>CroppedImage</code> will
     *        be drawn.
     * @param caller An arbitrary component to use as the <code>ImageObserver</code>.
     */
    public final void drawInto(Graphics2D g, Rectangle region, Component caller) {
        g.drawImage(
            source.image,
            region.x,
            region.y,
            region.x + region.width,
            region.y + region.height,
            bounds.x,
            bounds.y,
            bounds.x + bounds.width,
            bounds.y + bounds.height,
            caller
        );
    }

}
