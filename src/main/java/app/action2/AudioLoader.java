package app.action2;

import app.action.guarded.GuardedAction;
import app.action.guarded.GuardedMoveAction;
import app.actions.Command;
import app.overlay.ComponentRenderer;
import app.scene.SwapView;

public final class AudioLoader implements Command { // class AudioLoader

	private ComponentRenderer game = null;  // ! renderer passed to GuardedMoveAction
	private SwapView assets = null;

	private AudioLoader(ComponentRenderer game, SwapView assets) { // ! private constructor - stores renderer and view
		this.game = game;
		this.assets = assets;
	}  // ! end constructor

	public final void execute() {
		GuardedMoveAction.create(game, assets, 1, 1000);
		GuardedAction.create(assets, 1, 1000);
	}

}
