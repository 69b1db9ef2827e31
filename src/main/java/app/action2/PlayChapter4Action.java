/*
 * Runs the editor's action queue batch with a null action, then jumps to mark 3 of playlist 1002.
 * This happens either through execute, once the action is enqueued on a renderer, or through the
 * static run.
 */
package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ChapterJumpCommand;
import app.overlay.ComponentRenderer;

public final class PlayChapter4Action implements Action
{
    private ComponentRenderer renderer;

    private PlayChapter4Action(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        // Jump to mark 3 (chapter 4) of playlist 1002
        ChapterJumpCommand.jumpTo(1002, 3);
    }

    /**
     * Same two steps as execute, in the same order, callable without an instance.
     */
    public static void run()
    {
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ChapterJumpCommand.jumpTo(1002, 3);
    }
}
