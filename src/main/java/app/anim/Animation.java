package app.anim;

import app.render.core.Buffer;
import app.render.core.TileSink;
import app.scene.View;

import java.awt.Graphics2D;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * An effect played on a view over a number of frames. The view attaches it
 * when it is shown or hidden and steps it once a frame; after its last frame
 * the effect hands itself back to the view's removeEffect. Meanwhile it
 * paints in the view's place.
 */
public abstract class Animation {

    protected View view;
    /**
     * Counts from 0 at attach up to frames, where isDone turns true.
     */
    private int frame;
    private int frames;
    private Buffer area = new Buffer();

    protected Animation(int frames) {
        this.frames = frames;
    }

    public void attach(View view) {
        this.view = view;
        this.frame = 0;
    }

    /** Steps one frame; the step after the last frame ends the effect. */
    public void step() {
        // With frames = 3, steps one to three bring frame to 3 and the fourth removes the effect.
        if (frame >= frames) {
            view.removeEffect(this);
        } else {
            frame++;
        }
    }

    public void stop() {
        // The next step then removes the effect.
        frame = frames;
    }

    public boolean isDone() {
        return frame >= frames;
    }

    /** How far the effect has gone, from 0 to 1. */
    protected final float progress() {
        // The cast comes before dividing: frame 1 of 4 gives 0.25.
        return (float) frame / frames;
    }

    /** The part of the screen this frame changes. */
    protected abstract Rectangle getBounds();

    public abstract void paint(Graphics2D g);

    public void render(TileSink sink) {
        // The same Buffer is reused, reset to this frame's bounds on each call.
        area.setBounds(getBounds());
        sink.add(area);
    }

    public void collect(ArrayList list) {
        area.setBounds(getBounds());
        list.add(area);
    }
}
