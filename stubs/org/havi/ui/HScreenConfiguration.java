/* Part of the Blu-ray player's stand-in (stubs/): one setting a screen device can be in. */
package org.havi.ui;

public abstract class HScreenConfiguration {

    final HScreenDevice device;
    private final HScreenConfigTemplate description;

    HScreenConfiguration(HScreenDevice device, HScreenConfigTemplate description) {
        this.device = device;
        this.description = description;
    }

    /** The preferences this configuration meets (8: resolution, 17: S3D mode). */
    public HScreenConfigTemplate getConfigTemplate() {
        return description;
    }
}
