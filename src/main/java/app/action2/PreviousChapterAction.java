/*
 * Applies mode 6 with false through ModeSwitchCommand when executed. Unlike its sibling actions,
 * the constructor is public, so code outside this class can create and enqueue it.
 */
package app.action2;

import app.actions.Action;
import app.actions.EditorController;
import app.command.ModeSwitchCommand;
import app.overlay.ComponentRenderer;

public final class PreviousChapterAction implements Action
{
    private ComponentRenderer renderer;

    public PreviousChapterAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        EditorController.getInstance();
        ModeSwitchCommand.applyMode(6, false);
    }

    private static void run()
    {
        EditorController.getInstance();
        ModeSwitchCommand.applyMode(6, false);
    }

}
