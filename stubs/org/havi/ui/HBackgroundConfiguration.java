/* Part of the Blu-ray player's stand-in (stubs/): one setting of the background device. */
package org.havi.ui;

public class HBackgroundConfiguration extends HScreenConfiguration {

    protected HBackgroundConfiguration(HBackgroundDevice device, HBackgroundConfigTemplate description) {
        super(device, description);
    }
}
