/* Part of the Blu-ray player's stand-in (stubs/): a resource as its client sees it. */
package org.davic.resources;

public interface ResourceProxy {
}
