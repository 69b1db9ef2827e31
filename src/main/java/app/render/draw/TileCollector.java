/*
 * Gathers the buffers registered during one render pass in arrival order, duplicates included;
 * remove does nothing and capacity always reports 1. RenderLoop clears it at the start of each
 * pass.
 */
package app.render.draw;

import app.render.core.Buffer;
import app.render.core.TileSink;

import java.util.ArrayList;

/** Collects draw buffers to be drawn in one frame.
 **/

public final class TileCollector extends TileSink {

    public TileCollector() {
        tiles = new ArrayList();
    }

    public final void clear() {
        tiles.clear();
    }

    public final void add(Buffer buffer) {
        tiles.add(buffer);
    }

    public final void remove(Buffer buffer) {}

    public final int capacity(int size) {
        return 1;
    }

    public final ArrayList getTiles() {
        return tiles;
    }

    private ArrayList tiles;
}
