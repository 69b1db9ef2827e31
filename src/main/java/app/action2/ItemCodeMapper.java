/*
 * Holds lookup tables keyed by the playlist numbers 1000 to 1012, plus a setup step that wires a
 * menu controller into an input overlay. setUp stores the overlay, creates a stream table of size
 * 13, and gives the overlay and its renderer one shared MenuController. The two static lookups
 * need no setup and keep no state.
 */
package app.action2;

import app.overlay.InputOverlay;
import app.overlay.MenuController;
import app.playback.StreamTable;

public final class ItemCodeMapper
{
    private InputOverlay overlay = null;

    /**
     * The overlay must be non-null. StreamTable.create runs first, so a null overlay throws at the
     * controller assignment after the table has already been created.
     */
    public final void setUp(InputOverlay overlay)
    {
        this.overlay = overlay;
        StreamTable.create(13);
        this.overlay.controller = new MenuController(28);
        // The renderer is pointed at the same controller object the overlay holds, so the two
        // share one instance. Replacing overlay.controller later would not update the renderer.
        this.overlay.renderer.controller = this.overlay.controller;
    }

    /**
     * Maps a playlist number to its index.
     * Playlists 1000-1012 map to indices 0-12.
     * All other numbers map to -1.
     */
    public static int indexOf(int playlist)
    {
        // For the 13 listed numbers the result is the playlist minus 1000; for example, 1007 gives
        // 7. Inputs such as 999 or 1013 fall through to -1, so callers must check for -1 before
        // using the result as an index.
        if (playlist == 1000)
        {
            return 0;
        }
        else if (playlist == 1001)
        {
            return 1;
        }
        else if (playlist == 1002)
        {
            return 2;
        }
        else if (playlist == 1003)
        {
            return 3;
        }
        else if (playlist == 1004)
        {
            return 4;
        }
        else if (playlist == 1005)
        {
            return 5;
        }
        else if (playlist == 1006)
        {
            return 6;
        }
        else if (playlist == 1007)
        {
            return 7;
        }
        else if (playlist == 1008)
        {
            return 8;
        }
        else if (playlist == 1009)
        {
            return 9;
        }
        else if (playlist == 1010)
        {
            return 10;
        }
        else if (playlist == 1011)
        {
            return 11;
        }
        else if (playlist == 1012)
        {
            return 12;
        }
        return -1;
    }

    /**
     * Returns the eight flags for the given playlist number.
     * Unknown playlists get all flags set to 1.
     */
    public static int[] flagsFor(int playlist)
    {
        // Every call builds a new array, so a caller may change it without affecting later
        // results. 1000 clears flags 2 to 5, and 1001 also clears flag 1. 1002 sets all eight, the
        // same as an unknown number. 1003 to 1012 share one pattern in which only flags 4 and 5
        // are cleared.
        if (playlist == 1000)
        {
            return new int[]
            {
                0x1, 0x1, 0x0, 0x0, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1001)
        {
            return new int[]
            {
                0x1, 0x0, 0x0, 0x0, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1002)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1
            };
        }
        if (playlist == 1003)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1004)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1005)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1006)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1007)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1008)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1009)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1010)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1011)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        if (playlist == 1012)
        {
            return new int[]
            {
                0x1, 0x1, 0x1, 0x1, 0x0, 0x0, 0x1, 0x1
            };
        }
        return new int[]
        {
            0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1, 0x1
        };
    }
}
