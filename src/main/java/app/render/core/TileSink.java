package app.render.core;

/**
 * Receives {@link Buffer buffers} to be added to or removed from a frame.
 * Implemented by {@link DirtyTracker} and by {@code app.render.draw.TileCollector}.
 **/
public abstract class TileSink {

    public abstract void add(Buffer buffer);

    public abstract void remove(Buffer buffer);

    public abstract int capacity(int size);
}
