/* Part of the Blu-ray player's stand-in (stubs/): graphics configuration preferences with the S3D mode (preference 17). */
package org.blurayx.s3d.ui;

import org.havi.ui.HGraphicsConfigTemplate;

public class HGraphicsConfigTemplateS3D extends HGraphicsConfigTemplate {
}
