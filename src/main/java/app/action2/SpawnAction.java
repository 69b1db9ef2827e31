package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ChapterJumpCommand;
import app.overlay.ComponentRenderer;

public final class SpawnAction implements Action
{
    private ComponentRenderer host;

    private SpawnAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void run2()
    {
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        // Apply value 3 to item 1002
        ChapterJumpCommand.jumpTo(0x3EA, 3);
    }

    public static void runStatic()
    {
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ChapterJumpCommand.jumpTo(0x3EA, 3);
    }
}
