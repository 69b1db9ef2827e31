/* Part of the Blu-ray player's stand-in (stubs/): one setting of the video device. */
package org.havi.ui;

public class HVideoConfiguration extends HScreenConfiguration {

    protected HVideoConfiguration(HVideoDevice device, HVideoConfigTemplate description) {
        super(device, description);
    }
}
