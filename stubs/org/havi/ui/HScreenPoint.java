/* Part of the Blu-ray player's stand-in (stubs/): a point on the screen, in fractions of its width and height. */
package org.havi.ui;

public class HScreenPoint {

    public float x;
    public float y;

    public HScreenPoint(float x, float y) {
        this.x = x;
        this.y = y;
    }
}
