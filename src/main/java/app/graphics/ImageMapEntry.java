/*
 * Plain mutable holder pairing a source name with a rectangle.
 */
package app.graphics;

import java.awt.Rectangle;

final class ImageMapEntry {
    String sourceName;
    /**
     * Null until assigned by code in this package.
     */
    Rectangle bounds;
}
