/* Part of the Blu-ray player's stand-in (stubs/): one setting of the graphics device. */
package org.havi.ui;

public class HGraphicsConfiguration extends HScreenConfiguration {

    protected HGraphicsConfiguration(HGraphicsDevice device, HGraphicsConfigTemplate description) {
        super(device, description);
    }
}
