package app.render.core;

import java.awt.Graphics2D;

/** What the render loop draws: set up once, then updated, reported and painted each frame.
 **/
public interface RenderSource {

    /**
     * DisplayManager.setSources calls this before giving the source to the loop.
     */
    public void initialize();

    public void update();

    public void collectTiles(TileSink sink);

    public void paint(Graphics2D graphics);

    public void stopLayers();
}
