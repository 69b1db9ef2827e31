/*
 * Caches AlphaComposite instances keyed by alpha (0–255), one table for blending (SRC_OVER) and
 * one for plain replace (SRC).
 */
package app.overlay;

import java.awt.AlphaComposite;
import java.util.Hashtable;

public final class AlphaCompositeCache {

    private Hashtable plainComposites;
    private Hashtable blendComposites;

    public AlphaCompositeCache() {
        plainComposites = new Hashtable();
        blendComposites = new Hashtable();
    }

    private synchronized AlphaComposite getComposite(boolean blend, int alpha) {
        AlphaComposite composite;
        final Hashtable hashtable = blend ? blendComposites : plainComposites;
        final Integer key = new Integer(alpha);
        // The lookup and insert share one lock, so two threads can't create different instances
        // for the same key. Example: blend with alpha 128 builds SRC_OVER at 128/255 ≈ 0.502 once
        // and returns that same object afterwards.
        if ((composite = (AlphaComposite) hashtable.get(key)) == null) {
            final int rule = (blend ? AlphaComposite.SRC_OVER : AlphaComposite.SRC);
            hashtable.put(key, composite = AlphaComposite.getInstance(rule, alpha / 255.0f));
        }
        return composite;
    }
}
