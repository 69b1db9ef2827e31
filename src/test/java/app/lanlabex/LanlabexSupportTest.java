package app.lanlabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.blurayx.s3d.ui.S3DProperty;
import org.bluray.system.RegisterAccess;
import org.havi.ui.HScreen;
import org.junit.After;
import org.junit.Test;

public class LanlabexSupportTest {

    /**
     * The PSRs belong to the shared RegisterAccess instance. Resetting them keeps one test's
     * values out of the next.
     */
    @After
    public void clearPsrs() {
        RegisterAccess.getInstance().setPSR(23, 0);
        RegisterAccess.getInstance().setPSR(24, 0);
    }

    /**
     * Preference 17 of the current configuration's template; applyStereo changes what this
     * returns.
     */
    private static Object graphicsMode() {
        return HScreen.getDefaultHScreen().getDefaultHGraphicsDevice().getCurrentConfiguration()
                .getConfigTemplate().getPreferenceObject(17);
    }

    @Test
    public void threeDPlayerGetsStereoGraphics() {
        RegisterAccess.getInstance().setPSR(24, 0x21);
        LanlabexSupport support = LanlabexSupport.getInstance();

        assertTrue(support.isSupported());
        assertTrue(support.isStereoEnabled());
        assertFalse(support.isTwoDOutput());
        assertTrue(support.applyStereo(true));
        assertEquals(S3DProperty.TWO_PLANES, graphicsMode());
        // Turning stereo off still succeeds, and it switches the graphics to 2D output.
        assertTrue(support.applyStereo(false));
        assertEquals(S3DProperty.TWOD_OUTPUT, graphicsMode());
    }

    @Test
    public void playerWithoutThreeDRefusesStereo() {
        RegisterAccess.getInstance().setPSR(23, 1);
        LanlabexSupport support = LanlabexSupport.getInstance();

        assertFalse(support.isSupported());
        assertFalse(support.isStereoEnabled());
        assertTrue(support.isTwoDOutput());
        // Refused, and the mode stays 2D output.
        assertFalse(support.applyStereo(true));
        assertEquals(S3DProperty.TWOD_OUTPUT, graphicsMode());
    }
}
