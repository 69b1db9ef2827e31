package app.action2;

import app.actions.Action;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.ModeSwitchCommand;

public final class PlayAction implements Action { // class PlayAction
	
	private ComponentRenderer renderer;
	
	public PlayAction(ComponentRenderer renderer) { 	// ! public constructor - registers this action with the renderer
			renderer.enqueue(this);  // ! Schedule this action to run
		} 												// ! end constructor
	
	public final void execute() {
		EditorController.getInstance();
		// Like PauseAction, this switches mode directly without running the batch, here with mode
		// 0 and false.
		ModeSwitchCommand.applyMode(0,false);
	}
	
	private static void run() { // ! static variant of execute - switches to mode 0
		EditorController.getInstance();
		ModeSwitchCommand.applyMode(0,false);
	}
	
}
