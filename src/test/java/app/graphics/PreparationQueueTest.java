package app.graphics;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import java.awt.Component;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.image.BufferedImage;
import java.awt.image.ImageObserver;
import java.io.File;
import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

import org.junit.Test;

public class PreparationQueueTest {

    /**
     * Never reports itself prepared.
     */
    private static final class View implements Preparable {
        public void prepare() {
        }

        public boolean isPrepared() {
            return false;
        }
    }

    @Test(timeout = 5000)
    public void addingMoreViewsThanTheSizeReturns() {
        PreparationQueue queue = new PreparationQueue(2);
        for (int i = 0; i < 6; i++) {
            queue.add(new View());
        }
    }

    @Test(timeout = 10000)
    public void theWorkerPreparesTheAddedViews() throws Exception {
        final CountDownLatch prepared = new CountDownLatch(2);
        PreparationQueue queue = new PreparationQueue(2);
        queue.register();
        for (int i = 0; i < 2; i++) {
            queue.add(new Preparable() {
                public void prepare() {
                    prepared.countDown();
                }

                public boolean isPrepared() {
                    return false;
                }
            });
        }
        // The latch reaches zero only after prepare() has run for both views.
        assertTrue(prepared.await(5, TimeUnit.SECONDS));
    }

    @Test(timeout = 10000)
    public void cancelLoadWakesAThreadWaitingForTheImage() throws Exception {
        final LoadedImage image = new LoadedImage("waiting.png", new File("waiting.png"));
        // prepareImage always answers false, so waitUntilLoaded never sees the image ready and can
        // end only through cancelLoad.
        final Component neverReady = new Component() {
            public boolean prepareImage(Image img, ImageObserver observer) {
                return false;
            }
        };
        image.requestLoad();
        Thread waiter = new Thread() {
            public void run() {
                image.waitUntilLoaded(neverReady);
            }
        };
        // A daemon, so a waiter that never wakes does not keep the JVM alive.
        waiter.setDaemon(true);
        waiter.start();
        // Spins until the waiter is parked, so cancelLoad comes after the wait has begun and is
        // the only thing that can end it.
        while (waiter.getState() != Thread.State.WAITING) {
            Thread.sleep(10);
        }
        image.cancelLoad();
        waiter.join(2000);
        assertFalse(waiter.isAlive());
    }

    @Test
    public void drawTiledDrawsTheGivenPartOfTheSource() {
        BufferedImage source = new BufferedImage(2, 1, BufferedImage.TYPE_INT_RGB);
        // Only pixel (1, 0) is blue, so a blue target pixel proves the draw used that part of the
        // source.
        source.setRGB(1, 0, 0x0000ff);
        CroppedImage tile = new CroppedImage("tiled.png", "tiled-source.png", new Rectangle(0, 0, 2, 1));
        ((LoadedImage)ImageCache.load("tiled-source.png")).image = source;
        BufferedImage target = new BufferedImage(1, 1, BufferedImage.TYPE_INT_RGB);
        Graphics2D g = target.createGraphics();
        tile.drawTiled(g, 0, 0, 1, 1, 1, 0, 2, 1, null);
        g.dispose();
        assertEquals(0x0000ff, target.getRGB(0, 0) & 0xffffff);
    }

    @Test
    public void aSearchPathResourceThatIsNoImageIsNotLoaded() throws Exception {
        // fileRoots is read by reflection so that the finally block can restore the menu's roots
        // after setLocations replaces them.
        Field roots = ResourceLoader.class.getDeclaredField("fileRoots");
        roots.setAccessible(true);
        File[] menuRoots = (File[])roots.get(null);
        ResourceLoader.setLocations(new String[] {"/app/graphics/"}, null);
        try {
            // The class file is found on the search path, so any failure comes from loading, not
            // from lookup.
            assertNotNull(ResourceLoader.getResourceUrl("ResourceLoader.class"));
            UrlCachedImage image = new UrlCachedImage("ResourceLoader.class");
            image.requestLoad();
            try {
                // Loading bytes that are no image must throw a RuntimeException and leave the
                // image unloaded.
                image.loadImage(null);
                fail();
            } catch (RuntimeException e) {
            }
            assertFalse(image.isLoaded());
        } finally {
            ResourceLoader.setLocations(null, menuRoots);
        }
    }
}
