/* Part of the Blu-ray player's stand-in (stubs/): a locator that names nothing on the disc. */
package javax.tv.locator;

public class InvalidLocatorException extends Exception {
    /**
     * Unlike JavaTV's, the message also holds the locator, and there is no getInvalidLocator().
     */
    public InvalidLocatorException(Locator locator, String reason) {
        super(reason + ": " + locator);
    }
}
