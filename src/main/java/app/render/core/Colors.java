package app.render.core;

import java.awt.Color;

/** The overlay's default colour, and the hooks of a paced loop and of the player's start.
 **/
public abstract class Colors {

    /** Clear: a fill in this colour leaves the video showing. */
    public static final Color DEFAULT_COLOR = new Color(0, 0, 0, 0);

    /** Cycles the paced loop is running behind. */
    protected int lagBehind;

    protected abstract boolean isStopped();

    protected abstract void beginCycle();

    protected abstract void advance();

    protected abstract void refresh();

    /** Called once the player has started playing. */
    public abstract void onPlayerStarted();
}
