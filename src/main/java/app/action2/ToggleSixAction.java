package app.action2;

import app.actions.Action;
import app.actions.EditorController;
import app.command.ModeSwitchCommand;
import app.overlay.ComponentRenderer;

public final class ToggleSixAction implements Action
{
    private ComponentRenderer host;

    public ToggleSixAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        EditorController.getInstance();
        ModeSwitchCommand.applyMode(0x6, false);
    }

    private static void runPrivate()
    {
        EditorController.getInstance();
        ModeSwitchCommand.applyMode(0x6, false);
    }

}
