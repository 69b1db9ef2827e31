package app.action2;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.action.BatchAction;
import app.register.ValueStore;

public final class DisplayModeAction implements Action {
    private ComponentRenderer context;

    private DisplayModeAction(ComponentRenderer ctx) {
        ctx.enqueue(this);
    }

    public final void execute() {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 6.0);

        // Runs queued actions
        ComponentRenderer rq = EditorController.getInstance().actionQueue;
        BatchAction.runBatchWithAction(rq, null);

        EditorController.getInstance();
        ConditionalItemCommand.playItem(1008, false);
    }

    public static void applyDisplayModeStatic() {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 6.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1008, false);
    }
}
