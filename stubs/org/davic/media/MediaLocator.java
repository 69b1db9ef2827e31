/* Part of the Blu-ray player's stand-in (stubs/): a JMF media locator made from a disc locator. */
package org.davic.media;

import javax.tv.locator.Locator;

public class MediaLocator extends javax.media.MediaLocator {
    public MediaLocator(Locator locator) {
        super(locator.toExternalForm());
    }
}
