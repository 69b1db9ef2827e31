/* Part of the Blu-ray player's stand-in (stubs/): the graphics plane as a device, 1920x1080 in 2D or a 3D mode. */
package org.havi.ui;

import org.blurayx.s3d.ui.HGraphicsConfigTemplateS3D;
import org.blurayx.s3d.ui.HGraphicsConfigurationS3D;
import org.blurayx.s3d.ui.S3DProperty;

public class HGraphicsDevice extends HScreenDevice {

    HGraphicsDevice() {
        for (S3DProperty mode : S3D_MODES) {
            configurations.add(new HGraphicsConfigurationS3D(this, describe(new HGraphicsConfigTemplateS3D(), mode)));
        }
        current = configurations.get(0);
    }

    public HGraphicsConfiguration getBestConfiguration(HGraphicsConfigTemplate template) {
        return (HGraphicsConfiguration) best(template);
    }

    public synchronized HGraphicsConfiguration getCurrentConfiguration() {
        return (HGraphicsConfiguration) current;
    }

    /** Needs the device reserved. */
    public boolean setGraphicsConfiguration(HGraphicsConfiguration configuration)
            throws HPermissionDeniedException, HConfigurationException {
        setCurrent(configuration);
        return true;
    }
}
