/* Part of the Blu-ray player's stand-in (stubs/): video configuration preferences with the S3D mode (preference 17). */
package org.blurayx.s3d.ui;

import org.havi.ui.HVideoConfigTemplate;

public class HVideoConfigTemplateS3D extends HVideoConfigTemplate {
}
