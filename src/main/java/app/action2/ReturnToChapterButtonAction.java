/*
 * Runs a batch on the EditorController's shared action queue and then, if layer 0 is not shown,
 * resets it and puts node 2 in state 2. execute() does this for an enqueued instance and run()
 * does it statically.
 */
package app.action2;

import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.action.BatchAction;

public final class ReturnToChapterButtonAction implements Action { // class ReturnToChapterButtonAction
	
	private ComponentRenderer renderer;
	
	private ReturnToChapterButtonAction(ComponentRenderer renderer) { // constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void execute() {
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 2, 2); // ! shows node 2 on layer 0
		}
	}
	
	/**
	 * ActionRouter calls this on a down-key press for buttons 15, 16 and 17, so it must stay
	 * matching execute() when either is changed.
	 */
	public static void run() { // ! static variant of execute
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 2, 2);
		}
	}
	
}
