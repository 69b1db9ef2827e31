/* Part of the Blu-ray player's stand-in (stubs/): a resource as its client sees it. */
package org.davic.resources;

public interface ResourceProxy {

    /** The client that holds the resource, or null. */
    ResourceClient getClient();
}
