/* Part of the Blu-ray player's stand-in (stubs/): a plane of the screen, reserved by one client, in one configuration. */
package org.havi.ui;

import java.awt.Dimension;
import java.util.ArrayList;
import java.util.List;

import org.bluray.system.RegisterAccess;
import org.blurayx.s3d.ui.S3DProperty;
import org.davic.resources.ResourceClient;
import org.davic.resources.ResourceProxy;

public abstract class HScreenDevice implements ResourceProxy {

    static final int S3D = 17;
    static final S3DProperty[] S3D_MODES = {S3DProperty.TWOD_OUTPUT, S3DProperty.ONE_PLANE, S3DProperty.TWO_PLANES};

    final List<HScreenConfiguration> configurations = new ArrayList<HScreenConfiguration>();
    HScreenConfiguration current;
    private ResourceClient owner;

    HScreenDevice() {
    }

    /** Describes a 1920x1080 configuration in the given S3D mode. */
    static <T extends HScreenConfigTemplate> T describe(T template, S3DProperty mode) {
        template.setPreference(8, new Dimension(1920, 1080), HScreenConfigTemplate.REQUIRED);
        template.setPreference(S3D, mode, HScreenConfigTemplate.REQUIRED);
        return template;
    }

    /** True if client holds the device now; a holder is asked to give it up first. */
    public synchronized boolean reserveDevice(ResourceClient client) {
        if (owner != null && owner != client) {
            if (!owner.requestRelease(this, null)) {
                return false;
            }
            owner.notifyRelease(this);
        }
        owner = client;
        return true;
    }

    public synchronized void releaseDevice() {
        owner = null;
    }

    /** The first offered configuration that fits wanted, or null. */
    synchronized HScreenConfiguration best(HScreenConfigTemplate wanted) {
        for (HScreenConfiguration c : configurations) {
            if (offered(c) && wanted.fits(c.getConfigTemplate())) {
                return c;
            }
        }
        return null;
    }

    synchronized void checkReserved() throws HPermissionDeniedException {
        if (owner == null) {
            throw new HPermissionDeniedException("device not reserved");
        }
    }

    synchronized void setCurrent(HScreenConfiguration c) throws HPermissionDeniedException, HConfigurationException {
        checkReserved();
        if (c == null || c.device != this || !offered(c)) {
            throw new HConfigurationException("not a configuration of this device");
        }
        current = c;
    }

    /** Stereoscopic modes exist only while the player is 3D capable (PSR 24 bit 0). */
    private static boolean offered(HScreenConfiguration c) {
        return c.getConfigTemplate().getPreferenceObject(S3D) == S3DProperty.TWOD_OUTPUT
                || (RegisterAccess.getInstance().getPSR(24) & 1) == 1;
    }
}
