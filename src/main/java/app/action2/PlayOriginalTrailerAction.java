/*
 * Writes 2.0 to ValueStore slot 0, runs a batch on the shared action queue and then plays item
 * 1004. This happens either from the enqueued instance's execute() or from the static run(), which
 * repeats the same steps.
 */
package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.register.ValueStore;

public final class PlayOriginalTrailerAction implements Action { // class PlayOriginalTrailerAction

	private ComponentRenderer renderer;

	private PlayOriginalTrailerAction(ComponentRenderer renderer) {    // ! private constructor - registers this action with the renderer
		renderer.enqueue(this);  // ! Schedule this action to run
	}                                                    // ! end constructor

	public final void execute() {

		EditorController.getInstance();
		// Same steps and values as ActionRouter's enter case for button 19; the value is stored
		// before the batch and before the play call.
		ValueStore.storeDouble(0, 2.0);
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		EditorController.getInstance();
		ConditionalItemCommand.playItem(1004, false);

	}

	public static void run() { // ! static variant of execute
		EditorController.getInstance();
		ValueStore.storeDouble(0, 2.0);
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		EditorController.getInstance();
		ConditionalItemCommand.playItem(1004, false);
	}

}
