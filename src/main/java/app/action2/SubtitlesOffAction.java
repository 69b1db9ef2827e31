/*
 * Disables subtitles, runs a batch on the EditorController's shared action queue and, if layer 0
 * is hidden, resets it and puts node 0 in state 2. execute() does this for an enqueued instance
 * and run() does it statically.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.SubtitleCommand;

public final class SubtitlesOffAction implements Action { // class SubtitlesOffAction
	
	private ComponentRenderer renderer;
	
	private SubtitlesOffAction(ComponentRenderer renderer) { 	// constructor - registers this action with the renderer
			renderer.enqueue(this);
		}
	
	public final void execute() {
		EditorController.getInstance();
		// Subtitles are turned off before the batch runs. If layer 0 is already shown, only these
		// first two steps take effect.
		SubtitleCommand.setEnabled(false);
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2); // ! shows node 0 on layer 0
		}
	}
	
	public static void run() { // ! static variant of execute - turns subtitles off
		EditorController.getInstance();
		SubtitleCommand.setEnabled(false);
		// ActionRouter's enter case for button 8 repeats this same sequence inline rather than
		// calling run().
		BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
		if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
			ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
			NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
		}
	}
	
}
