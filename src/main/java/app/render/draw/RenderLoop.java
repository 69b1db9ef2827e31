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

    private RenderSource frameSink;
    private volatile boolean running;
    private volatile boolean paused;
    private Graphics2D graphics;
    private Image image;
    private TileCollector collector;
    private OverlayLifecycle scene;

    public RenderLoop() {
        running = false;
        paused = false;
        frameSink = null;
        collector = null;
        scene = null;
        collector = new TileCollector();
    }

    private static void clearRegion(int x, int y, int width, int height) {
        Painter.clearRectArea(new Rectangle(x, y, width, height));
    }

    public synchronized void setSink(RenderSource componentrenderer) {
        frameSink = componentrenderer;
    }

    public void startWith(OverlayLifecycle inputoverlay) {
        scene = inputoverlay;
        image = Painter.buffer;
        graphics = Painter.graphics;
        RenderLoop renderloop = this;
        running = true;
        Thread thread = new Thread(renderloop);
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
        Object obj = null;
        Object obj1 = null;
        Object obj2 = null;
        try {
            scene.activate();
            scene.registerUserEvents();
        } catch (Exception exception) {
        }
        running = true;
        clearScreen();
        int k = 0;
        while (running) {
            try {
                if (!running)
                    throw new InterruptedException();
                collector.clear();
                frameSink.update();
                frameSink.handleEvent(collector);
                frameSink.paint(graphics);
                ArrayList arraylist = collector.getTiles();
                int i = arraylist.size();
                if (i > 0) {
                    SceneCanvas.beginBatch();
                    for (int j = 0; j < i; j++) {
                        Buffer buffer = (Buffer)arraylist.get(j);
                        Rectangle rectangle = buffer.getBounds();
                        SceneCanvas.drawImageRegion(image, rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height, rectangle.x, rectangle.y, rectangle.x + rectangle.width, rectangle.y + rectangle.height);
                    }

                    SceneCanvas.endBatch();
                }
                Thread.currentThread();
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
            frameSink.stopLayers();
        } catch (Exception exception) {
            return;
        }
    }


}
