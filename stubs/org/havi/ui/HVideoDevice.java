/* Part of the Blu-ray player's stand-in (stubs/): the video plane as a device, 1920x1080 in 2D or a 3D mode. */
package org.havi.ui;

import org.blurayx.s3d.ui.HVideoConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;

public class HVideoDevice extends HScreenDevice {

    HVideoDevice() {
        for (S3DProperty mode : S3D_MODES) {
            configurations.add(new HVideoConfiguration(this, describe(new HVideoConfigTemplateS3D(), mode)));
        }
        current = configurations.get(0);
    }

    public HVideoConfiguration getBestConfiguration(HVideoConfigTemplate template) {
        return (HVideoConfiguration) best(template);
    }

    /** Needs the device reserved. */
    public boolean setVideoConfiguration(HVideoConfiguration configuration)
            throws HPermissionDeniedException, HConfigurationException {
        setCurrent(configuration);
        return true;
    }
}
