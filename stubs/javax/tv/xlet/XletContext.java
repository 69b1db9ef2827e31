/* Part of the Blu-ray player's stand-in (stubs/): what the player tells an application about itself. */
package javax.tv.xlet;

public interface XletContext {

    /** The value of a property of this application, or null. */
    Object getXletProperty(String key);
}
