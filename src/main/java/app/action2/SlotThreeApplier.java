package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;

public final class SlotThreeApplier implements Action { // class SlotThreeApplier
	
	private ComponentRenderer game;
	
	private SlotThreeApplier(ComponentRenderer renderer) { // constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void execute() {
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[3].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2); // ! shows node 18 on layer 3
		}
	}
	
	public static void applySlotThreeStatic() { // ! static variant of execute
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[3].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
		}
	}
	
}
