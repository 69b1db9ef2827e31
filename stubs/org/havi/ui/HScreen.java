/* Part of the Blu-ray player's stand-in (stubs/): the player's one screen, with its background, video and graphics devices. */
package org.havi.ui;

public class HScreen {

    private static final HScreen defaultScreen = new HScreen();

    private final HBackgroundDevice background = new HBackgroundDevice();
    private final HVideoDevice video = new HVideoDevice();
    private final HGraphicsDevice graphics = new HGraphicsDevice();

    private HScreen() {
    }

    public static HScreen getDefaultHScreen() {
        return defaultScreen;
    }

    public HBackgroundDevice getDefaultHBackgroundDevice() {
        return background;
    }

    public HVideoDevice getDefaultHVideoDevice() {
        return video;
    }

    public HGraphicsDevice getDefaultHGraphicsDevice() {
        return graphics;
    }

    /** Sets all the configurations together; each one's device must be reserved. */
    public boolean setCoherentScreenConfigurations(HScreenConfiguration[] configurations)
            throws HPermissionDeniedException, HConfigurationException {
        for (HScreenConfiguration c : configurations) {
            if (c == null) {
                throw new HConfigurationException("no configuration");
            }
            c.device.checkReserved();
        }
        for (HScreenConfiguration c : configurations) {
            c.device.setCurrent(c);
        }
        return true;
    }
}
