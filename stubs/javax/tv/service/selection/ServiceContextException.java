/* Part of the Blu-ray player's stand-in (stubs/): no service context for the caller. */
package javax.tv.service.selection;

public class ServiceContextException extends Exception {
    public ServiceContextException(String reason) {
        super(reason);
    }
}
