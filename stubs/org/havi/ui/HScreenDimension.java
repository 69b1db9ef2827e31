/* Part of the Blu-ray player's stand-in (stubs/): a size on the screen, in fractions of its width and height. */
package org.havi.ui;

public class HScreenDimension {

    public float width;
    public float height;

    public HScreenDimension(float width, float height) {
        this.width = width;
        this.height = height;
    }
}
