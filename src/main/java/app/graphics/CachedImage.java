package app.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Rectangle;

/**
 * Base for images handed out by ImageCache. It keeps two separate counts. acquire and release
 * count references, and the cache disposes an image once none remain. requestLoad and cancelLoad
 * count demand for the bitmap.
 */
public abstract class CachedImage {

    /**
     * Creates a new <code>CachedImage</code>.
     */
    CachedImage() { }

    /**
     * Returns the name of this image.
     */
    public abstract String getName();

    /**
     * Returns a description of this <code>CachedImage</code> that is suitable
     * for including in a debug log.
     */
    public final String toString() {
        // Keeps the class name and identity hash from Object, so two images with the same name can
        // still be told apart in a log.
        return super.toString() + " : " + getName();
    }

    /**
     * Returns the width of this image.
     */
    public abstract int getWidth();

    /**
     * Returns the height of this image.
     */
    public abstract int getHeight();


    /*********************** Reference Counting *****************************/

    abstract void acquire();

    /**
     * Each call balances one acquire. ImageCache.release disposes the image once isInUse returns
     * false.
     */
    abstract void release();

    /**
     * True while more acquires than releases have been made.
     */
    abstract boolean isInUse();


    /*********************** Loading ****************************************/

    /**
     * Records one more demand for the bitmap of this image.  Each call is
     * balanced by a call to <code>cancelLoad()</code>.
     */
    public abstract void requestLoad();

    /**
     * Returns <code>true</code> once the image bitmap has finished loading.
     */
    public abstract boolean isLoaded();

    /**
     * Blocks until the image has loaded, starting the load if the bitmap has
     * not been created yet.  Returns early if there is no demand for the image
     * or the thread is interrupted.
     *
     * @param caller A Component that may be used to prepare the image.
     */
    public abstract void waitUntilLoaded(Component caller);

    /**
     * Starts loading the image bitmap if it has been requested and has not
     * been created yet.
     *
     * @param caller A Component that may be used to prepare the image.
     */
    public abstract void loadImage(Component caller);

    /**
     * Cancels the loading of this image.  Decrements the demand on this image
     * and once the demand is zero the resources used by the loaded image
     * can be freed.
     */
    public abstract void cancelLoad();

    /**
     * Calls <code>requestLoad</code>.
     */
    private void startDemand() {
        requestLoad();
    }

    /**
     * Calls <code>cancelLoad</code>
     */
    private void stopDemand() {
        cancelLoad();
    }

    /**
     * Performs final disposal of this image once it is not being used.
     */
    abstract void dispose();


    /*********************** Drawing Stuff **********************************/

    public final boolean equals(Object o) {
        // Equality is identity, so two images with the same name and bounds are still distinct
        // keys.
        if(this == o) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Draws the image at its own size with its top-left corner at x, y. caller serves as the
     * ImageObserver.
     */
    public abstract void draw(Graphics2D g, int x, int y, Component caller);

    /**
     * Draws an image at the specified location and with the specified width and
     * height.  The image is drawn at the specified x and y location.  The width
     * and height parameters can be used to specify that the image should be
     * scaled over a region other than the default size.
     */
    public abstract void drawScaled(
        Graphics g,
        int x,
        int y,
        int width,
        int height
    );

    /**
     * Draws an image at the specified location.  The specified x and y delta
     * specify the location that is to be drawn upon.
     */
    public abstract void drawAt(Graphics g, int dx, int dy);

    /**
     * Draws an image stretched over a specified region.
     */
    public abstract void drawInto(
        Graphics2D g,
        Rectangle region,
        Component caller
    );

    /**
     * Draws an image "clipped" at a specified x and y location.  This is similar
     * to "drawScaled()" but instead of scaling the image to fit the new
     * location, the image is cropped.
     */
    public abstract void drawClipped(
        Graphics2D g,
        int x,
        int y,
        Rectangle clip,
        Component caller
    );

    /**
     * Draws the source rectangle sx1,sy1 to sx2,sy2 into dx1,dy1 to dx2,dy2. Does nothing unless
     * overridden.
     */
    public void drawTiled(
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

    }

    /**
     * Draws the image stretched over bounds. Does nothing unless overridden.
     */
    public void drawRegion(
        Graphics2D g,
        Rectangle bounds,
        Component caller
    ) {

    }

    /**
     * Draws the image scaled to the requested size.  Does nothing unless
     * overridden.
     * @param g The graphics context to draw into.
     * @param x The horizontal delta to draw the image at.
     * @param y The vertical delta to draw the image at.
     * @param width the requested width for the image.
     * @param height the requested height for the image.
     * @param caller the component used as the ImageObserver.
     */
    public void drawFramed(
        Graphics2D g,
        int x,
        int y,
        int width,
        int height,
        Component caller
    ) {

    }
}
