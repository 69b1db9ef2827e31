/* Part of the Blu-ray player's stand-in (stubs/): a holder of a scarce resource (e.g. a screen device). */
package org.davic.resources;

public interface ResourceClient {

    /** Asked to give the resource up; true if the client agrees. */
    boolean requestRelease(ResourceProxy proxy, Object requestData);

    /** Told to give the resource up now. */
    void release(ResourceProxy proxy);

    /** Told that the resource has been taken away. */
    void notifyRelease(ResourceProxy proxy);
}
