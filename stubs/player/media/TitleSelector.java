/* Part of the Blu-ray player's stand-in (stubs/): the player's title context.
 * Starting a title sets PSR 4 and restarts the disc's application, as the titles of this disc all run it. */
package player.media;

import org.bluray.system.RegisterAccess;
import org.bluray.ti.Title;
import org.bluray.ti.selection.TitleContext;

import player.Launcher;

public final class TitleSelector implements TitleContext {
    public static final TitleSelector INSTANCE = new TitleSelector();

    private TitleSelector() {
    }

    public void start(Title title, boolean restart) {
        int number = ((DiscTitle) title).getNumber();
        RegisterAccess registers = RegisterAccess.getInstance();
        if (!restart && registers.getPSR(4) == number) {
            return;
        }
        registers.setPSR(4, number);
        Launcher.restart(); // on a thread of its own: the title changes after the caller returns
    }
}
