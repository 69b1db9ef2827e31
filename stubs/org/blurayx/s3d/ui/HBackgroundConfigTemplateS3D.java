/* Part of the Blu-ray player's stand-in (stubs/): background configuration preferences with the S3D mode (preference 17). */
package org.blurayx.s3d.ui;

import org.havi.ui.HBackgroundConfigTemplate;

public class HBackgroundConfigTemplateS3D extends HBackgroundConfigTemplate {
}
