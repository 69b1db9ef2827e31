/* Part of the Blu-ray player's stand-in (stubs/): where a title is presented. */
package javax.tv.service.selection;

public interface ServiceContext {
}
