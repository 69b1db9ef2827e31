package app.graphics;

import java.awt.Rectangle;
import java.io.BufferedInputStream;
import java.io.DataInputStream;
import java.io.IOException;
import java.net.URL;
import java.util.Hashtable;

/**
 * Static utility for loading and caching images.
 *
 * <p>This class keeps a global cache of all the images that are currently
 * being used.  When you load an image that is already in the cache, it returns
 * a second reference to the image that is already loaded.  Retain the
 * reference returned by load, draw it, then release the reference.  If the
 * image is no longer in use at this time, it is removed from the cache and
 * disposed.
 *
 * @see LoadedImage
 */
public final class ImageCache {
    /**
     * Maps names to images holding at least one reference. Every access also takes lock, so that
     * check-then-put and release-then-remove run as one step.
     */
    private static Hashtable cache = new Hashtable();
    /**
     * Maps names to ImageMapEntry. While null, every name loads as a plain image.
     */
    private static Hashtable imageMaps = null;
    private static Object lock = new Object();

    private ImageCache() {
        // Non-instantiable.
    }

    /**
     * Gets an image from the cache or  loads it if it is not already in
     * memory.  The method always returns a reference to the image and therefore
     * you should call <code>release()</code> when you no longer need it.
     *
     * @param name The name of the image to load.
     * @return The loaded image.
     */
    public static CachedImage load(String name) {
        synchronized (lock) {
            // First check the cache.
            CachedImage image = (CachedImage)cache.get(name);

            // If the image is not already cached, create a new reference
            // to it.
            if(image == null) {

                // Is the image a cropped image?
                if(imageMaps != null) {
                    // A name listed in the image maps becomes a cropped view. Its constructor
                    // calls load again for the source, which works because the lock is reentrant.
                    ImageMapEntry info = (ImageMapEntry)imageMaps.get(name);
                    if(info != null) {
                        image = new CroppedImage(
                            name,
                            info.sourceName,
                            info.bounds
                        );
                    }
                }

                // Otherwise just create a regular image.
                if(image == null) {
                    image = new LoadedImage(name);
                }

                // Add the image to the cache.
                cache.put(name, image);
            }

            // Return with a new reference to the image.
            image.acquire();
            // Every return carries one reference. Without a matching release the image never
            // leaves the cache.
            return image;
        }
    }

    /**
     * Gets a cropped image from the cache or loads it if it has not
     * already been loaded.  <code>loadCropped</code> differs from
     * <code>load</code> in that it does not allow you to load regular
     * images, and that it returns a <code>CroppedImage</code> instead of
     * a <code>CachedImage</code>.
     *
     * @see CroppedImage
     *
     * @param name The name of the image to load.
     * @return The loaded image, or null if no image map names it.
     */
    public static CroppedImage loadCropped(String name) {
        // A name already cached as a plain image makes the cast throw ClassCastException. A name
        // missing from the maps gives null and takes no reference.
        synchronized (lock) {
            // First check the cache.
            CroppedImage image = (CroppedImage)cache.get(name);

            // If the image is not already cached, create a new reference
            // to it.
            if(image == null) {

                // Create a cropped image.
                if(imageMaps != null) {
                    ImageMapEntry info = (ImageMapEntry)imageMaps.get(name);
                    if(info != null) {
                        image = new CroppedImage(
                            name,
                            info.sourceName,
                            info.bounds
                        );
                    }
                }

                // If it was a cropped image then cache it.
                if(image != null) {
                    cache.put(name, image);
                }
            }

            // Return with a new reference to the image.
            if(image != null) image.acquire();
            return image;
        }
    }

    private static CachedImage loadFromUrl(URL url) {
        // The external URL form is the cache key, so URLs share one namespace with resource names.
        String name = url.toExternalForm();
        synchronized (lock) {
            // First check the cache.
            CachedImage image = (CachedImage)cache.get(name);

            // If not in the cache, load it.
            if(image == null) {
                image = new LoadedImage(name, url);
                cache.put(name, image);
            }

            // Return with a new reference to the image.
            image.acquire();
            return image;
        }
    }

    private static void retain(CachedImage image) {
        synchronized (lock) {
            // Only adds to an image already held. A count of zero means it may already be removed
            // from the cache and disposed.
            if (!image.isInUse()) {
                throw new IllegalStateException();
            }
            image.acquire();
        }
    }

    public static void release(CachedImage image) {
        synchronized (lock) {
            // At zero the entry is removed before dispose, so a later load of the name builds a
            // fresh image.
            image.release();
            if(!image.isInUse()) {
                cache.remove(image.getName());
                image.dispose();
            }
        }
    }


    /*********************** Image Map Files ********************************/

    static void readImageMapText(String name, Hashtable table) throws IOException {
        // The format is one value per line: the source count, the source names, the entry count,
        // then per entry its name, source index, x, y, width and height. For example, "1, a.png,
        // 1, b, 0, 0, 0, 16, 16" maps b to the top-left 16 by 16 of a.png.
        DataInputStream in = null;
        try {

            // Find the URL for the image map.
            URL url = ResourceLoader.getResourceUrl(name);
            // Caught by the method's own handler, so a missing map leaves table unchanged and
            // nothing is thrown.
            if(url == null) {
                throw new IOException(
                    "No image map " + name
                );
            }

            // Open the text file.
            in = new DataInputStream(url.openStream());

            // Get the list of source images.
            int count = Integer.parseInt(in.readLine());
            // A negative count throws NegativeArraySizeException. A malformed number throws
            // NumberFormatException. Neither is caught here.
            String[] sources = new String[count];
            for(int i = 0; i < sources.length; i++) {
                sources[i] = in.readLine();
            }

            // Read the images from the file.
            count = Integer.parseInt(in.readLine());
            for(int i = 0; i < count; i++) {
                String key = in.readLine();
                ImageMapEntry entry = new ImageMapEntry();
                // An index outside the source list throws ArrayIndexOutOfBoundsException. Entries
                // already put remain in table.
                entry.sourceName = sources[Integer.parseInt(in.readLine())];
                entry.bounds = new Rectangle();
                entry.bounds.x = Integer.parseInt(in.readLine());
                entry.bounds.y = Integer.parseInt(in.readLine());
                entry.bounds.width = Integer.parseInt(in.readLine());
                entry.bounds.height = Integer.parseInt(in.readLine());
                table.put(key, entry);
            }
        } catch(IOException e) {
            // Ignore.
        } finally {
            try {
                if(in != null) in.close();
            } catch(IOException e) {}
        }
    }

    static void readImageMapBinary(String name, Hashtable table) throws IOException {
        // Same layout as the text form. Counts, indexes and bounds are big-endian ints, and names
        // are in the modified UTF-8 read by readUTF.
        DataInputStream in = null;
        try {

            // Find the URL for the image map.
            URL url = ResourceLoader.getResourceUrl(name);
            // Caught below, so a missing map leaves table unchanged.
            if(url == null) {
                throw new IOException(
                    "No image map " + name
                );
            }

            // Open the file.
            in = new DataInputStream(
                new BufferedInputStream(
                    url.openStream()
                )
            );

            // Get the list of source images.
            int count = in.readInt();
            String[] sources = new String[count];
            for(int i = 0; i < sources.length; i++) {
                sources[i] = in.readUTF();
            }

            // Read the images from the file.
            count = in.readInt();
            for(int i = 0; i < count; i++) {
                String key = in.readUTF();
                ImageMapEntry entry = new ImageMapEntry();
                entry.sourceName = sources[in.readInt()];
                entry.bounds = new Rectangle();
                entry.bounds.x = in.readInt();
                entry.bounds.y = in.readInt();
                entry.bounds.width = in.readInt();
                entry.bounds.height = in.readInt();
                table.put(key, entry);
            }
        } catch(IOException e) {
            // Ignore.
        } finally {
            try {
                if(in != null) in.close();
            } catch(IOException e) {}
        }
    }

    static void setImageMaps(Hashtable maps) {
        synchronized (lock) {
            // Replaces the maps wholesale. Images already cached keep the kind they were created
            // as.
            imageMaps = maps;
        }
    }
}
