/* Part of the Blu-ray player's stand-in (stubs/): starts titles. */
package org.bluray.ti.selection;

import javax.tv.service.selection.ServiceContext;

import org.bluray.ti.Title;

public interface TitleContext extends ServiceContext {
    /** Starts the title; if it is the current one, only when restart is true. */
    void start(Title title, boolean restart);
}
