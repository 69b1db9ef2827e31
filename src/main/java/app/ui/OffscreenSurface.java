/*
 * A ResourceLoader that makes images of the requested size through SceneCanvas and draws on them
 * by casting their graphics to Graphics2D.
 */
package app.ui;

import app.graphics.ResourceLoader;
import app.render.draw.SceneCanvas;

import java.awt.Graphics2D;
import java.awt.Image;

final class OffscreenSurface extends ResourceLoader {
    private XletController owner;

    OffscreenSurface(XletController controller) {
    }

    protected final void initialize() {
    }

    protected final Image defaultImage(int width, int height) {
        return SceneCanvas.createImage(width, height);
    }

    protected final Graphics2D defaultGraphics(Image image) {
        // The cast throws ClassCastException if the image's graphics is not a Graphics2D.
        return (Graphics2D) image.getGraphics();
    }
}
