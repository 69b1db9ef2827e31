package app.render.core;

import app.render.draw.Painter;
import app.render.draw.RenderLoop;
import app.render.draw.SceneCanvas;

import java.awt.Rectangle;

/** Puts a menu on the screen: runs the render loop over its source for its owner.
 **/
public final class DisplayManager {

    private RenderLoop loop = new RenderLoop();
    private Rectangle bounds;

    public final void setSources(RenderSource[] sources) {
        // Only the first source is set up and drawn; an empty array throws.
        sources[0].initialize();
        loop.setSource(sources[0]);
    }

    public final void setBounds(Rectangle bounds) {
        this.bounds = bounds;
    }

    /** Starts the loop, which activates the owner first. */
    public final void setOwner(OverlayLifecycle owner) {
        loop.startWith(owner);
    }

    public final void dispose() {
        loop.stop();
    }

    /** Copies the drawn frame within the bounds to the screen again. */
    public final void repaint() {
        // bounds stays null until setBounds, which must come first.
        Rectangle r = bounds;
        // Identical source and target corners copy the region in place.
        SceneCanvas.drawImageRegion(Painter.buffer, r.x, r.y, r.x + r.width, r.y + r.height, r.x, r.y, r.x + r.width, r.y + r.height);
    }
}
