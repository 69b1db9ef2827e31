package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.SubtitleCommand;

public final class MuteApplier implements Action { // class MuteApplier
	
	private ComponentRenderer game;
	
	private MuteApplier(ComponentRenderer renderer) { 	// constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void run2() {
		EditorController.getInstance();
		SubtitleCommand.setEnabled(false);
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2); // ! shows node 0 on layer 0
		}
	}
	
	public static void applyMuteStatic() { // ! static variant of run2 - sets the toggle to false
		EditorController.getInstance();
		SubtitleCommand.setEnabled(false);
		ComponentRenderer renderer = EditorController.getInstance().actionQueue;
		BatchAction.runBatchWithAction(renderer, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
		}
	}
	
}
