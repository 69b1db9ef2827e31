package app.graphics;

import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.awt.image.ImageObserver;
import java.io.File;
import java.net.URL;

import org.dvb.ui.DVBBufferedImage;

/**
 * Creates its bitmap on demand from a resource name, a file or a URL, and prepares it
 * asynchronously through AWT. This object is the ImageObserver that learns when that finishes.
 * loaded, width and height are set only on completion.
 */
public final class LoadedImage extends CachedImage implements ImageObserver {
    private String name;
    private URL url = null;
    private File file = null;
    private int referenceCount = 0;
    private int loadCount = 0;
    /**
     * Package-visible so CroppedImage can draw from the shared bitmap. It is null until loadImage
     * runs with demand, and null again after the last cancelLoad.
     */
    Image image = null;
    private boolean loaded = false;
    private int width = 0;
    private int height = 0;
    /**
     * True while partial updates arrive; cleared on completion.
     */
    private boolean loading = false;

    /**
     * Creates a new loadable image with the specified name.  This image will
     * be loaded from the resource manager.
     */
    public LoadedImage(String imageName) {
        name = imageName;
    }

    /**
     * Creates a new loadable image with the specified name.  This image will
     * be loaded from the URL.
     */
    public LoadedImage(String imageName, URL imageUrl) {
        name = imageName;
        url = imageUrl;
    }

    /**
     * Creates a new loadable image with the specified name.  This image will
     * be loaded from the file.
     */
    public LoadedImage(String imageName, File imageFile) {
        name = imageName;
        file = imageFile;
    }

    /**
     * Gets the name of this <code>LoadedImage</code>.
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
        // Stays 0 until imageUpdate reports completion.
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
     * Counts one more user of this image; isInUse() returns true as long as
     * any users remain.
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
     * Records a demand for the image.
     */
    public final synchronized void requestLoad() {
        loadCount++;
    }

    /**
     * Determines if the image referenced by this <code>LoadedImage</code>
     * is loaded.
     *
     * @return Returns true if the image is loaded.
     */
    public final synchronized boolean isLoaded() {
        return loaded;
    }

    /**
     * Returns true while image data is still being delivered to imageUpdate.
     */
    public final boolean isLoading() {
        return loading;
    }

    /**
     * Waits until the image is loaded.  If the image has not been created then
     * it will be created and caller will be used to prepare it.  This
     * method allows the caller to wait for the image to be loaded without
     * having to create an ImageObserver.
     *
     * @param caller A Component used to prepare the image.
     */
    public final void waitUntilLoaded(Component caller) {
        synchronized (this) {
            // Loops because wait also returns on the notifyAll from cancelLoad. When loadCount
            // drops to zero, the wait ends without a bitmap.
            while( ! loaded && loadCount > 0) {
                if(image == null) {
                    loadImage(caller);
                } else {
                    try {
                        // wait releases this monitor, so imageUpdate and cancelLoad can run and
                        // notify.
                        this.wait();
                    } catch(InterruptedException e) {
                        // Restores the interrupt flag for the caller. The image may still be
                        // unloaded on return.
                        Thread.currentThread().interrupt();
                        return;
                    }
                }
            }
        }
    }

    /**
     * Creates the image if it has been requested and has not already been
     * created, then starts preparing it for display through the provided
     * Component with this object as the ImageObserver.
     *
     * @param caller A Component that can be used to prepare the image for display.
     */
    public final synchronized void loadImage(Component caller) {
        // Without a prior requestLoad nothing is created.
        if(image == null && loadCount > 0) {

            // Create the image from the resource, the file or the URL.
            if(this.url == null && this.file == null) {
                // The resource name is used when neither a file nor a URL was given.
                image = ResourceLoader.loadImage(this.name);
            } else if(file != null) {
                image = Toolkit.getDefaultToolkit().createImage(
                    file.getAbsolutePath()
                );
            } else {
                image = Toolkit.getDefaultToolkit().createImage(this.url);
            }

            // Thread.yield is static and only hints the scheduler to run other threads.
            Thread.currentThread().yield();
            // Loading continues asynchronously, and progress and completion arrive through
            // imageUpdate.
            caller.prepareImage(this.image, this);
        }
    }

    /**
     * Receives image load messages for the <code>LoadedImage</code> during the
     * image loading process.  This method should not be called or overriden.
     * It is public only because it implements the <code>ImageObserver</code>
     * interface.
     *
     * @param image The image being loaded.
     * @param flags A bit-mask of flags.
     * @param x The x coordinate reported by the image producer.
     * @param y The y coordinate reported by the image producer.
     * @param w The width of the image.
     * @param h The height of the image.
     * @return Returns true while further updates are wanted.
     */
    public final boolean imageUpdate(Image image, int flags, int x, int y, int w, int h) {
        synchronized (this) {
            // Callbacks for a bitmap already replaced or discarded are flushed and stopped. A late
            // update therefore cannot mark a newer load as done.
            if(image != this.image) {
                image.flush();
                return false;
            }

            // ABORT and ERROR also end loading, so waiters wake even when no usable bitmap was
            // produced.
            if ((flags & (ALLBITS|ABORT|ERROR)) != 0) {
                // Image loaded.  Store the image dimensions.

                loaded = true;
                width = w;
                height = h;

                loading = false;
                this.notifyAll();
                return false;

            } else {
                loading = true;
                return true;
            }
        }
    }

    /**
     * Tells the <code>LoadedImage</code> that it is no longer required.
     */
    public final void cancelLoad() {
        synchronized (this) {

            // Decrement the load count.
            if(loadCount > 0) loadCount--;
            // Only the last cancel frees the bitmap. For example, after two requestLoad calls the
            // first cancel returns here.
            if(loadCount > 0) return;

            // Discard the resources used by the image.
            if(image != null) {
                width = 0;
                height = 0;
                image.flush();
                // Once null, imageUpdate rejects callbacks for the flushed bitmap, and a new
                // request creates it again.
                image = null;
            }

            // Toggle the loaded flag.
            if(loaded) {
                loaded = false;
            }
            // Wakes waitUntilLoaded so it sees no demand remains and returns.
            this.notifyAll();
        }
    }

    /**
     * Finalizes disposal of this image by flushing it.
     */
    public final void dispose() {
        // Leaves the field and the loaded flag as they are. A DVBBufferedImage also gets its own
        // dispose, and any exception from it is ignored.
        Image image = this.image;
        if(image != null) {
            image.flush();
            if(image instanceof DVBBufferedImage) {
                try {
                    ((DVBBufferedImage)image).dispose();
                } catch(Exception e) {
                    // Ignore
                }
            }
        }
    }

    /**
     * Draws at natural size. If the image is still loading, caller receives the further updates.
     */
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
        // The source rectangle uses the stored size, which is 0 by 0 until loading completes.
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
        // clip is in the bitmap's own pixel coordinates and is drawn without scaling.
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

    private void drawFlippedX(Graphics2D g, int x, int y, Component caller) {

        // Use the image to create a new image with the opposite orientation
        // within its own coordinate system.
        Image image = caller.createImage(this.width, this.height);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        g2d.drawImage(
            this.image,
            0,
            0,
            this.width,
            this.height,
            this.width,
            0,
            0,
            this.height,
            null
        );
        g2d.dispose();

        // Draw the new image.
        g.drawImage(image, x, y, caller);
    }

    /**
     * Draws an image flipped vertically.
     * @param caller This has to be non-null, in order to create the image.
     */
    private void drawFlippedY(Graphics2D g, int x, int y, Component caller) {

        // Use the image in order to create a new image orientated oposite to
        // it.
        Image image = caller.createImage(this.width, this.height);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        g2d.drawImage(
            this.image,
            0,
            0,
            this.width,
            this.height,
            0,
            this.height,
            this.width,
            0,
            null
        );
        g2d.dispose();

        // Draw the new image.
        g.drawImage(image, x, y, caller);
    }

    private Image renderFlippedX(Component caller) {

        // Use the image to create a new image with the opposite orientation
        // within its own coordinate system.
        Image image = caller.createImage(this.width, this.height);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        g2d.drawImage(
            this.image,
            0,
            0,
            this.width,
            this.height,
            this.width,
            0,
            0,
            this.height,
            null
        );
        g2d.dispose();

        // Return the new image.
        return image;
    }

    private Image renderFlippedY(Component caller) {

        // Use the image in order to create a new image orientated oposite to
        // it.
        Image image = caller.createImage(this.width, this.height);
        Graphics2D g2d = (Graphics2D)image.getGraphics();
        g2d.drawImage(
            this.image,
            0,
            0,
            this.width,
            this.height,
            0,
            this.height,
            this.width,
            0,
            null
        );
        g2d.dispose();

        // Return the new image.
        return image;
    }
}
