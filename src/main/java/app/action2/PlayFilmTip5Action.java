/*
 * Stores 7.0 in value slot 0, runs the editor's action queue batch with a null action, then plays
 * item 1009 with false. The stored value equals the item number minus 1002, the same offset that
 * each film action here uses. execute and the static run take identical steps in the same order.
 */
package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class PlayFilmTip5Action implements Action
{
    private ComponentRenderer renderer;

    private PlayFilmTip5Action(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        EditorController.getInstance();
        // Store 7.0 in slot 0
        ValueStore.storeDouble(0, 7.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1009, false);
    }

    public static void run()
    {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 7.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1009, false);
    }
}
