/*
 * Turns subtitles on, runs the editor's action queue batch with a null action, and then, if layer
 * 0 is not shown, resets layer 0 and sets node 0 to state 2. execute and the static run follow the
 * same sequence.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.SubtitleCommand;
import app.overlay.ComponentRenderer;

public final class SubtitlesOnAction implements Action
{
    private ComponentRenderer renderer;

    private SubtitlesOnAction(ComponentRenderer renderer)
    {
        renderer.enqueue(this);
    }

    @Override
	public final void execute()
    {
        EditorController.getInstance();
        SubtitleCommand.setEnabled(true);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        // If layer 0 is not active, reset it and set the node state
        if (EditorController.getInstance().actionQueue.layers[0].isShown() == false)
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
        }
    }

    public static void run()
    {
        EditorController.getInstance();
        SubtitleCommand.setEnabled(true);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        // The layer test comes after the batch call, so it reads layer 0's shown state as the
        // batch left it. As in FocusLastPlayedAction's value-0 case, the reset is done before the
        // node state is set.
        if (EditorController.getInstance().actionQueue.layers[0].isShown() == false)
        {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
        }
    }
}
