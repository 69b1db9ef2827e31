/* Part of the Blu-ray player's stand-in (stubs/): the background plane as a device, 1920x1080 in 2D or a 3D mode. */
package org.havi.ui;

import org.blurayx.s3d.ui.HBackgroundConfigTemplateS3D;
import org.blurayx.s3d.ui.S3DProperty;

public class HBackgroundDevice extends HScreenDevice {

    HBackgroundDevice() {
        for (S3DProperty mode : S3D_MODES) {
            configurations.add(new HBackgroundConfiguration(this, describe(new HBackgroundConfigTemplateS3D(), mode)));
        }
        current = configurations.get(0);
    }

    public HBackgroundConfiguration getBestConfiguration(HBackgroundConfigTemplate template) {
        return (HBackgroundConfiguration) best(template);
    }
}
