/* Part of the Blu-ray player's stand-in (stubs/): looks up the disc's titles by locator. */
package javax.tv.service;

import javax.tv.locator.InvalidLocatorException;
import javax.tv.locator.Locator;

import org.bluray.net.BDLocator;

import player.media.Disc;
import player.media.DiscTitle;

public class SIManager {
    protected SIManager() {
    }

    public static SIManager createInstance() {
        return new SIManager();
    }

    /** Returns the title that a bd://<title> locator names. */
    public Service getService(Locator locator) throws InvalidLocatorException {
        int title = locator instanceof BDLocator ? ((BDLocator) locator).getTitleNumber() : -1;
        if (title < 0 || !Disc.hasTitle(title)) {
            throw new InvalidLocatorException(locator, "no such title on the disc");
        }
        return new DiscTitle(title);
    }
}
