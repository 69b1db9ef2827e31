/*
 * Shows node 18 on layer 3 after running a batch on the EditorController's shared action queue. It
 * does this either when the enqueued instance executes or directly through the static run(), which
 * performs identical steps.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;

public final class OpenBonusPageAction implements Action { // class OpenBonusPageAction
	
	private ComponentRenderer renderer;
	
	private OpenBonusPageAction(ComponentRenderer renderer) { // constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void execute() {
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		// The reset and node change happen only while layer 3 is hidden. ActionRouter's enter case
		// for button 3 performs the same sequence inline.
		if (!EditorController.getInstance().actionQueue.layers[3].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2); // ! shows node 18 on layer 3
		}
	}
	
	public static void run() { // ! static variant of execute
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		if (!EditorController.getInstance().actionQueue.layers[3].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
		}
	}
	
}
