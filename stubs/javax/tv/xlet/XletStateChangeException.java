/* Part of the Blu-ray player's stand-in (stubs/): an application refuses a change of its state. */
package javax.tv.xlet;

public class XletStateChangeException extends Exception {

    public XletStateChangeException() {
    }

    public XletStateChangeException(String message) {
        super(message);
    }
}
