/* Part of the Blu-ray player's stand-in (stubs/): a graphics configuration with its stereoscopic depth offset. */
package org.blurayx.s3d.ui;

import org.havi.ui.HGraphicsConfiguration;
import org.havi.ui.HGraphicsDevice;

public class HGraphicsConfigurationS3D extends HGraphicsConfiguration {

    private int offset;

    /** Player side: a configuration of device described by description. */
    public HGraphicsConfigurationS3D(HGraphicsDevice device, HGraphicsConfigTemplateS3D description) {
        super(device, description);
    }

    public synchronized void setOffsetValue(int offset) {
        this.offset = offset;
    }
}
