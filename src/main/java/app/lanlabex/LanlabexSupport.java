/*
 * Picks once, at class load, the object getInstance returns: an S3DCapabilities when the stereo
 * register class loads, otherwise this base class, which reports stereo enabled but unsupported
 * and refuses to apply stereo.
 */
package app.lanlabex;

public class LanlabexSupport {
    private static LanlabexSupport instance;

    static {
        try {
            if (Class.forName("org.blurayx.s3d.system.LanlabexRegisters") != null) {
                instance = (LanlabexSupport) Class.forName("app.lanlabex.S3DCapabilities").newInstance();
            }
        } catch (Throwable t) {
            // Any failure lands here, whether the register class is missing or the reflective
            // instantiation fails.
            instance = new LanlabexSupport();
        }
    }

    LanlabexSupport() {
    }

    public static LanlabexSupport getInstance() {
        return instance;
    }

    public boolean isSupported() {
        return false;
    }

    public boolean isStereoEnabled() {
        return true;
    }

    public boolean isTwoDOutput() {
        return false;
    }

    public boolean applyStereo(boolean enabled) {
        return false;
    }
}
