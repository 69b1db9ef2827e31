/* Part of the Blu-ray player's stand-in (stubs/): preferences for a video device configuration. */
package org.havi.ui;

public class HVideoConfigTemplate extends HScreenConfigTemplate {
}
