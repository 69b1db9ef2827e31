package app.render.core;

import java.awt.Rectangle;

/** A view's dirty rectangle, handed to a {@link TileSink} for the frame;
 * a {@link DirtyTracker} also links it in its lists and merges it into regions.
 **/
public class Buffer extends Rectangle {

    Buffer prev;
    Buffer next;
    int regionIndex;
    private boolean valid;

    /** Makes the rectangle empty. */
    public void clear() {
        setBounds(0, 0, 0, 0);
    }

    void invalidate() {
        valid = false;
    }

    void validate() {
        valid = true;
    }

    /** Joins this rectangle to the region. */
    void markRegion(Rectangle region) {
        if (isEmpty()) {
            return;
        }
        if (region.isEmpty()) {
            region.setBounds(this);
        } else {
            region.add(this);
        }
    }

    /** Joins the area this buffer held on screen to the region, if it still holds it. */
    void updateRegion(Rectangle region) {
        if (valid) {
            markRegion(region);
        }
    }

    /** Grows this rectangle over a merged region. */
    void applyRegion(Rectangle region) {
        add(region);
    }
}
