/* Part of the Blu-ray player's stand-in (stubs/): a locator string that does not parse. */
package org.davic.net;

public class InvalidLocatorException extends Exception {
    public InvalidLocatorException(String reason) {
        super(reason);
    }
}
