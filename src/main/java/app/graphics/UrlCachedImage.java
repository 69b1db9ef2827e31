package app.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.io.IOException;
import java.net.URL;

import javax.imageio.ImageIO;

/**
 * Read synchronously with ImageIO from a URL resolved at construction. It is complete as soon as
 * loadImage returns, so no ImageObserver is needed.
 */
public final class UrlCachedImage extends CachedImage {
    private String name;
    private URL url;
    private int referenceCount = 0;
    private int loadCount = 0;
    private BufferedImage image = null;
    private boolean loaded = false;
    private int width = 0;
    private int height = 0;

    /**
     * Constructs a new loadable image that is used for loading a single
     * general-purpose image.
     */
    public UrlCachedImage(String name) {
        this.name = name;
        url = ResourceLoader.getResourceUrl(name);
        // An unresolved name fails here rather than at first load.
        if(url == null) throw new NullPointerException();
    }

    /**
     * Gets the name of the image that is loaded by this <code>UrlCachedImage</code>.
     */
    public final String getName() {
        return name;
    }

    /**
     * Returns the width of the image or 0 if the image is not loaded.
     *
     * @return The width of this image.
     */
    public final int getWidth() {
        return width;
    }

    /**
     * Returns the height of the image or 0 if the image is not loaded.
     *
     * @return The height of this image.
     */
    public final int getHeight() {
        return height;
    }

    /**
     * Counts one more user of this <code>UrlCachedImage</code>; isInUse()
     * returns true as long as any users remain.
     */
    final synchronized void acquire() {
        referenceCount++;
    }

    final synchronized void release() {
        referenceCount--;
    }

    final synchronized boolean isInUse() {
        if(referenceCount > 0) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Records a demand for the image of this <code>UrlCachedImage</code>.
     */
    public final synchronized void requestLoad() {
        loadCount++;
    }

    /**
     * Determines if the image referenced by this <code>UrlCachedImage</code>
     * is loaded.
     *
     * @return Returns true if the image is loaded.
     */
    public final synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Waits until the image for this <code>UrlCachedImage</code> is loaded.  If the
     * image has not been created then it is loaded first.
     *
     * @param caller A Component passed on to loadImage.
     */
    public final void waitUntilLoaded(Component caller) {
        synchronized (this) {
            // Loading happens on the calling thread. The loop ends at once when no demand is
            // recorded.
            while( ! loaded && loadCount > 0) {
                if(image == null) {
                    loadImage(caller);
                } else {
                    try {
                        this.wait();
                    } catch(InterruptedException e) {
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Reads the image from its URL if it has been requested and has not
     * already been created.
     *
     * @param caller Not used by this implementation.
     */
    public final synchronized void loadImage(Component caller) {
        if(image == null && loadCount > 0) {
            try {
                // ImageIO.read returns null when no reader handles the data. Both that case and
                // read errors escape as RuntimeException with image still null, so a later call
                // tries again.
                image = ImageIO.read(url);
                if(image == null) throw new IOException("Cannot read " + url);
            } catch(IOException e) {
                throw new RuntimeException(e);
            }
            loaded = true;
            // The size is known at once because ImageIO returns a fully decoded BufferedImage.
            width = image.getWidth();
            height = image.getHeight();
            this.notifyAll();
        }
    }

    /**
     * Tells the <code>UrlCachedImage</code> that it is no longer required.
     */
    public final void cancelLoad() {
        synchronized (this) {

            // Decrement the load count.
            loadCount--;
            // While demand remains the image is kept. Only the last cancel frees it.
            if(loadCount > 0) return;

            // Discard the resources used by the image.
            if(image != null) {
                width = 0;
                height = 0;
                image.flush();
                image = null;
            }

            // Toggle the loaded flag.
            if(loaded) {
                loaded = false;
            }
        }
    }

    public final void draw(Graphics2D g, int x, int y, Component caller) {
        g.drawImage(
            image,
            x,
            y,
            caller
        );
    }

    /**
     * Not supported by this image; does nothing.
     */
    public final void drawScaled(Graphics g, int x, int y, int width, int height) {

    }

    /**
     * Not supported by this image; does nothing.
     */
    public final void drawAt(Graphics g, int dx, int dy) {

    }

    /**
     * Draws an image stretched over a specified region.
     */
    public final void drawInto(Graphics2D g, Rectangle region, Component caller) {
        // The source rectangle is 0 by 0 until loadImage has succeeded.
        g.drawImage(
            this.image,
            region.x,
            region.y,
            region.x + region.width,
            region.y + region.height,
            0,
            0,
            this.width,
            this.height,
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
        g.drawImage(
            this.image,
            x,
            y,
            x + clip.width,
            y + clip.height,
            clip.x,
            clip.y,
            clip.x + clip.width,
            clip.y + clip.height,
            caller
        );
    }

    /**
     * Flushes the image when the image is no longer required.
     */
    final void dispose() {
        // Leaves the field and the loaded flag as they are.
        Image image = this.image;
        if(image != null) {
            image.flush();
        }
    }
}
