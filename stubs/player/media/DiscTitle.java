/* Part of the Blu-ray player's stand-in (stubs/): one title of the disc, by number. */
package player.media;

import org.bluray.ti.Title;

public final class DiscTitle implements Title {
    private final int number;

    public DiscTitle(int number) {
        this.number = number;
    }

    public int getNumber() {
        return number;
    }
}
