package app.action2;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.action.BatchAction;
import app.register.ValueStore;

public final class FrameModeAction implements Action {
    private ComponentRenderer context;

    private FrameModeAction(ComponentRenderer ctx) {
        ctx.enqueue(this);
    }

    public final void execute() {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 4.0);

        // Run queued actions
        ComponentRenderer rq = EditorController.getInstance().actionQueue; // editor's queue
        BatchAction.runBatchWithAction(rq, null);

        EditorController.getInstance();
        ConditionalItemCommand.playItem(1006, false);
    }

    public static void applyFrameModeStatic() {
        EditorController.getInstance();
        ValueStore.storeDouble(0, 4.0);
        BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
        EditorController.getInstance();
        ConditionalItemCommand.playItem(1006, false);
    }
}
