/*
 * Stores 6.0 in ValueStore slot 0, runs the queued actions, then plays item 1008; run repeats
 * execute's steps without an instance.
 */
package app.action2;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.action.BatchAction;
import app.register.ValueStore;

public final class PlayFilmTip4Action implements Action {
    private ComponentRenderer renderer;

    /**
     * Enqueues itself on the given renderer when built.
     */
    private PlayFilmTip4Action(ComponentRenderer renderer) {
        renderer.enqueue(this);
    }

    public final void execute() {
        EditorController.getInstance();
        // Stored before the batch runs, so the queued actions already see the new value.
        ValueStore.storeDouble(0, 6.0);

        // Runs queued actions
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);

        EditorController.getInstance();
        ConditionalItemCommand.playItem(1008, false);
    }

    public static void run() {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 6.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1008, false);
    }
}
