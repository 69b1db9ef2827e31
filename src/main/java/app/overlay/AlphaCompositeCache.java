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

    private synchronized AlphaComposite getComposite(boolean blend, int alphaExact) {
        AlphaComposite ret;
        final Hashtable hashtable = blend ? blendComposites : plainComposites;
        final Integer cachedAlpha = new Integer(alphaExact);
        if ((ret = (AlphaComposite) hashtable.get(cachedAlpha)) == null) {
            final int rule = (blend ? AlphaComposite.SRC_OVER : AlphaComposite.SRC);
            hashtable.put(cachedAlpha, ret = AlphaComposite.getInstance(rule, alphaExact / 255.0f));
        }
        return ret;
    }
}
