/* Part of the Blu-ray player's stand-in (stubs/): hears completed media selections. */
package javax.tv.media;

public interface MediaSelectListener {
    void selectionComplete(MediaSelectEvent event);
}
