/* Part of the Blu-ray player's stand-in (stubs/): preferences for a graphics device configuration. */
package org.havi.ui;

public class HGraphicsConfigTemplate extends HScreenConfigTemplate {
}
