package app.action2;

import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.action.BatchAction;

public final class SlotOneApplier implements Action { // class SlotOneApplier
	
	private ComponentRenderer game;
	
	private SlotOneApplier(ComponentRenderer renderer) { // constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void execute() {
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 2, 2); // ! shows node 2 on layer 0
		}
	}
	
	public static void applyFirstSlotStatic() { // ! static variant of execute
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 2, 2);
		}
	}
	
}
