package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class TimerTenAction implements Action
{
    private ComponentRenderer host;

    private TimerTenAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        EditorController.getInstance();
        // Store 10.0 in slot 0
        ValueStore.storeDouble(0, 10.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1012, false);
    }

    public static void runStatic()
    {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 10.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1012, false);
    }
}
