/* Part of the Blu-ray player's stand-in (stubs/): preferences for a background device configuration. */
package org.havi.ui;

public class HBackgroundConfigTemplate extends HScreenConfigTemplate {
}
