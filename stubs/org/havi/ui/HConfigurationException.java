/* Part of the Blu-ray player's stand-in (stubs/): a configuration a device cannot take. */
package org.havi.ui;

public class HConfigurationException extends Exception {

    public HConfigurationException(String message) {
        super(message);
    }
}
