/*
 * Runs a frame loop on its own thread. Each pass asks the source to update, register dirty buffers
 * with a TileCollector and paint into the shared off-screen image, then copies each registered
 * buffer's bounds from that image to the same screen position in one canvas batch. startWith
 * captures Painter's image and graphics, so Painter.createBuffer must come first, and setSource
 * must supply a source before frames can draw. stop ends the loop after the current pass.
 */
package app.render.draw;

import app.render.core.Buffer;
import app.render.core.OverlayLifecycle;
import app.render.core.RenderSource;

import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

/** Render loop thread: updates and paints the frame sink, then draws the regions
 * of the collected buffers from the off-screen image to the screen.
 **/

public final class RenderLoop implements Runnable {


    private static Color BACKGROUND;

    static {
        new Color(0, 0, 0, 0);
    }

    private RenderSource source;
    /**
     * Volatile so that a stop called from another thread is seen by the loop.
     */
    private volatile boolean running;
    private volatile boolean paused;
    private Graphics2D graphics;
    private Image image;
    private TileCollector collector;
    private OverlayLifecycle owner;

    public RenderLoop() {
        running = false;
        paused = false;
        source = null;
        collector = null;
        owner = null;
        collector = new TileCollector();
    }

    private static void clearRegion(int x, int y, int width, int height) {
        // Clears the area in the off-screen buffer, not on the screen.
        Painter.clearRectArea(new Rectangle(x, y, width, height));
    }

    public synchronized void setSource(RenderSource source) {
        this.source = source;
    }

    public void startWith(OverlayLifecycle owner) {
        this.owner = owner;
        image = Painter.buffer;
        graphics = Painter.graphics;
        running = true;
        Thread thread = new Thread(this);
        // Priority 4 sits just below the default of 5.
        thread.setPriority(4);
        thread.start();
    }

    private void startThread() {
        running = true;
        Thread thread = new Thread(this);
        thread.setPriority(4);
        thread.start();
    }

    public final void run() {
        try {
            // Failures while activating the owner are ignored, and the loop still starts.
            owner.activate();
            owner.registerUserEvents();
        } catch (Exception exception) {
        }
        running = true;
        clearScreen();
        while (running) {
            try {
                if (!running)
                    throw new InterruptedException();
                // The collector is emptied first, so only buffers registered in this pass are
                // copied.
                collector.clear();
                source.update();
                source.collectTiles(collector);
                source.paint(graphics);
                ArrayList tiles = collector.getTiles();
                int count = tiles.size();
                if (count > 0) {
                    SceneCanvas.beginBatch();
                    for (int j = 0; j < count; j++) {
                        Buffer buffer = (Buffer)tiles.get(j);
                        Rectangle rectangle = buffer.getBounds();
                        // The source and destination corners match, so the copy is one to one with
                        // no scaling.
                        SceneCanvas.drawImageRegion(image, rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height, rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height);
                    }

                    SceneCanvas.endBatch();
                }
                Thread.yield();
            } catch (RuntimeException runtimeexception) {
                System.out.print(runtimeexception.getMessage());
            } catch (Exception exception1) {
                System.out.print(exception1.getMessage());
            }
        }
        clearScreen();
        finish();
    }

    public void stop() {
        running = false;
    }

    private synchronized boolean isRunning() {
        return running;
    }

    private boolean isDone() {
        return false;
    }

    private void paintFrame(Graphics2D graphics2d) {
        if (isRunning())
            return;

    }

    private static void prepare() {
    }

    private static void clearScreen() {

        SceneCanvas.clearRectangle(new Rectangle(0, 0, 1920, 1080));
    }

    private void finish() {
        clearScreen();
        try {
            // Errors while stopping the layers are ignored.
            source.stopLayers();
        } catch (Exception exception) {
            return;
        }
    }


}
