/*
 * Loads images from files under baseDir, blocking until each one finishes loading, and keeps a
 * running count and byte estimate of every image loaded. setComponent must run first to create the
 * MediaTracker, and it also clears baseDir.
 */
package app.render.draw;

import fob.DirectoryFile;

import java.awt.Component;
import java.awt.Image;
import java.awt.MediaTracker;
import java.awt.Toolkit;
import java.io.File;

/** Loads images from a base directory and keeps a rough memory tally.
 **/
public final class ImageLoader {

    private static MediaTracker tracker;
    private static File baseDir;
    private static long imageCount;
    private static long totalBytes;

    public static void recordImage(Image image) {
        // Estimates four bytes per pixel, so a 100 by 50 image counts as 20000 bytes.
        long bytes = image.getWidth(null) * image.getHeight(null) * 4; // pixels * 4bytes per int
        imageCount++;
        totalBytes += bytes;
        System.out.println((new StringBuffer()).append(imageCount).append(" images. ").append(totalBytes).append("bytes").toString());
    }

    public static void setComponent(Component component){
        tracker = new MediaTracker(component);
        baseDir = null;
    }

    private static void setBaseDir(File file) {
        baseDir = file;
    }

    private static Image loadImage(String name) {
        try {
            File file = new DirectoryFile(baseDir, name);
            // A missing file is reported, but loading still goes ahead.
            if (!file.exists())
                System.err.println((new StringBuffer()).append("Could not find image ").append(name).toString());
            else
                System.out.println((new StringBuffer()).append("Loading ").append(name).toString());
            Image image = Toolkit.getDefaultToolkit().createImage(file.toString());
            tracker.addImage(image, 0);
            // Blocks until the image loads or fails; removing it afterwards keeps the tracker from
            // growing.
            tracker.waitForAll();
            tracker.removeImage(image, 0);
            recordImage(image);
            return image;
        } catch (Exception exception) {
            System.out.println((new StringBuffer()).append("Error Loading Image ").append(name).toString());
            return null;
        }
    }

}
