/*
 * Opens the chapter layer. It first runs what is queued on the EditorController's action queue,
 * then resets and sets node state only when layer 2 of that queue is not shown; execute and run
 * take the same steps.
 */
package app.action2;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;

public final class OpenChapterPageAction implements Action {
    private ComponentRenderer renderer;

    /**
     * Enqueues the new action on the given renderer as its only step.
     */
    private OpenChapterPageAction(ComponentRenderer renderer) {
        renderer.enqueue(this);
    }

    public final void execute() {
        // Drain any queued actions first
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);

        // Ensure Chapter layer is active; if not, reset overlay and set node state
        if (!EditorController.getInstance().actionQueue.layers[2].isShown()) {
            // Layer 2 is the slot MenuBuilder fills with the chapter block, and 9 is the number of
            // the first chapter button there.
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 2, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 9, 2);
        }
    }

    /**
     * Static form of execute, for use without an instance.
     */
    public static void run() {
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        if (!EditorController.getInstance().actionQueue.layers[2].isShown()) {
            ResetAction.resetAt(EditorController.getInstance().actionQueue, 2, 0);
            NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 9, 2);
        }
    }
}
