/* Part of the Blu-ray player's stand-in (stubs/): a reference to content on the disc. */
package javax.tv.locator;

/**
 * JavaTV's Locator also declares hasMultipleTransformations; this stub has only toExternalForm.
 */
public interface Locator {
    String toExternalForm();
}
