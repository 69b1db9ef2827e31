/* Part of the Blu-ray player's stand-in (stubs/): a Blu-ray locator.
 * Parses bd://PLAYLIST:nnnnn[.MARK:mmmmm] (decimal), bd://<title> and bd://SOUND:nn (hexadecimal). */
package org.bluray.net;

import javax.tv.locator.Locator;

import org.davic.net.InvalidLocatorException;

public class BDLocator implements Locator {
    private final String url;
    private int playList = -1;
    private int mark = -1;
    private int title = -1;
    private int sound = -1;

    public BDLocator(String url) throws InvalidLocatorException {
        this.url = url;
        if (url == null || !url.startsWith("bd://")) {
            throw new InvalidLocatorException("not a bd:// locator: " + url);
        }
        String rest = url.substring(5);
        try {
            if (rest.startsWith("PLAYLIST:")) {
                int dot = rest.indexOf(".MARK:");
                playList = number(dot < 0 ? rest.substring(9) : rest.substring(9, dot), 10);
                if (dot >= 0) {
                    mark = number(rest.substring(dot + 6), 10);
                }
            } else if (rest.startsWith("SOUND:")) {
                sound = number(rest.substring(6), 16);
            } else {
                title = number(rest, 16);
            }
        } catch (NumberFormatException e) {
            throw new InvalidLocatorException("bad locator: " + url);
        }
    }

    private static int number(String digits, int radix) {
        if (digits.length() == 0 || Character.digit(digits.charAt(0), radix) < 0) {
            throw new NumberFormatException(digits);
        }
        return Integer.parseInt(digits, radix);
    }

    /** The playlist number, or -1. */
    public int getPlayListId() {
        return playList;
    }

    /** The playlist mark to start at, or -1. */
    public int getMarkId() {
        return mark;
    }

    /** The title number, or -1. */
    public int getTitleNumber() {
        return title;
    }

    /** The sound effect id, or -1. */
    public int getSoundId() {
        return sound;
    }

    public String toExternalForm() {
        return url;
    }

    public String toString() {
        return url;
    }
}
