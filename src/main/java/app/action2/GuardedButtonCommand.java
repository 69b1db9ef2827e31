package app.action2;

import app.action.guarded.GuardedAction;
import app.action.guarded.GuardedMoveAction;
import app.actions.Command;
import app.overlay.ComponentRenderer;
import app.scene.SwapView;

public final class GuardedButtonCommand implements Command { // class GuardedButtonCommand

	private ComponentRenderer renderer = null;  // ! renderer passed to GuardedMoveAction
	private SwapView button = null;

	private GuardedButtonCommand(ComponentRenderer renderer, SwapView button) { // ! private constructor - stores renderer and view
		this.renderer = renderer;
		this.button = button;
	}  // ! end constructor

	public final void execute() {
		// The move action is created before the guarded action, and both get the same button and
		// the same arguments 1 and 1000.
		GuardedMoveAction.create(renderer, button, 1, 1000);
		GuardedAction.create(button, 1, 1000);
	}

}
