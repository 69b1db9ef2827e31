/*
 * Answers stereo queries by testing bits of player status registers, and switches the default HAVi
 * graphics device between a two-plane stereo configuration and 2D output. Each query reads its
 * register fresh through PlayerStatus and turns an IllegalArgumentException into false.
 * applyStereo builds a preference template, asks the device for its best match and sets it while
 * holding a reservation in which this object is the resource client.
 */
package app.lanlabex;

import fob.PlayerStatus;

import org.blurayx.s3d.ui.HGraphicsConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;
import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;
import org.havi.ui.HScreen;

public class S3DCapabilities extends LanlabexSupport implements ResourceClient {
    private HGraphicsConfigTemplateS3D template;

    public S3DCapabilities() {
        new HGraphicsConfigTemplateS3D();
    }

    public final boolean isSupported() {
        boolean supported = false;

        try {
            // True only when bit 0 of register 24 is set.
            supported = (PlayerStatus.getInstance().getPSR(24) & 1) == 1;
        } catch (IllegalArgumentException e) {
            supported = false;
        }

        return supported;
    }

    public final boolean isStereoEnabled() {
        boolean enabled = false;

        try {
            // 0x20 equals 32, so this tests bit 5 of register 24; a register value of 0x21 gives
            // true.
            enabled = (PlayerStatus.getInstance().getPSR(24) & 0x20) == 32;
        } catch (IllegalArgumentException e) {
            enabled = false;
        }

        return enabled;
    }

    public final boolean isTwoDOutput() {
        boolean twoDOutput = false;

        try {
            // Tests bit 0 of register 23, not the register used by the two stereo checks.
            twoDOutput = (PlayerStatus.getInstance().getPSR(23) & 1) == 1;
        } catch (IllegalArgumentException e) {
            twoDOutput = false;
        }

        return twoDOutput;
    }

    public final boolean applyStereo(boolean enabled) {
        return configureDevice(enabled, this);
    }

    private static boolean configureDevice(boolean enabled, ResourceClient client) {
        boolean configured = false;

        try {
            HScreen screen = HScreen.getDefaultHScreen();
            if (screen == null) {
                return false;
            }

            HGraphicsDevice device = screen.getDefaultHGraphicsDevice();
            if (device == null) {
                return false;
            }

            HGraphicsConfigTemplateS3D config = null;
            if (enabled) {
                config = new HGraphicsConfigTemplateS3D();
                // The flag only chooses which S3D property is preferred; both branches pass the
                // same index and priority.
                config.setPreference(17, S3DProperty.TWO_PLANES, 1);
            } else {
                config = new HGraphicsConfigTemplateS3D();
                config.setPreference(17, S3DProperty.TWOD_OUTPUT, 1);
            }

            HGraphicsConfiguration configuration = device.getBestConfiguration(config);
            // When no configuration matches, the device is never reserved and the method returns
            // false.
            if (configuration != null) {
                device.reserveDevice(client);
                try {
                    device.setGraphicsConfiguration(configuration);
                } finally {
                    device.releaseDevice();
                }
                configured = true;
            }
        } catch (Exception e) {
            configured = false;
        } catch (Throwable t) {
            configured = false;
        }

        return configured;
    }

    public void notifyRelease(ResourceProxy proxy) {
    }

    public void release(ResourceProxy proxy) {
    }

    /**
     * Returning true lets any other requester take the graphics device.
     */
    public boolean requestRelease(ResourceProxy proxy, Object data) {
        return true;
    }
}
