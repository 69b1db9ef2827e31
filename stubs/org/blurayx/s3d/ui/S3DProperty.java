/* Part of the Blu-ray player's stand-in (stubs/): the stereoscopic modes of a screen plane. */
package org.blurayx.s3d.ui;

public final class S3DProperty {

    /** Flat output. */
    public static final S3DProperty TWOD_OUTPUT = new S3DProperty();
    /** One plane shown to both eyes, shifted by an offset. */
    public static final S3DProperty ONE_PLANE = new S3DProperty();
    /** A plane for each eye. */
    public static final S3DProperty TWO_PLANES = new S3DProperty();

    private S3DProperty() {
    }
}
