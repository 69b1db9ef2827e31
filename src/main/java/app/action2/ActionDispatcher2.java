package app.action2;

import app.action.FinishAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.ItemActionCommand;
import app.command.StreamRestoreCommand;
import app.overlay.InputOverlay;
import app.playback.PlaybackController2;
import app.values.TrackValues;

public final class ActionDispatcher2 {

	// Singleton instance (lazy initialization)
	private static ActionDispatcher2 instance = null;

	// Get the singleton instance
	public static ActionDispatcher2 getInstance() {
		if (instance == null) {
			instance = new ActionDispatcher2();
		}
		return instance;
	}

	// Private constructor to prevent instantiation
	private ActionDispatcher2() {
	}

	public static void init() {
	}

	private static void reset() {
	}

	public static void dispatch(InputOverlay overlay) { //! delegates to FinishAction
		FinishAction.schedule(overlay);
	}

	public final void dispatchAction(InputOverlay overlay, int type, int promptType, int param) { //! routes to a handler by promptType (0, 1 or 2)

		if (promptType == 0) {
			handleLevelUpdate(overlay, type);
			return;
		}

		if (promptType == 1) {
			handleStage(overlay, type);
			return;
		}

		if (promptType == 2) {
			handleAll(overlay);
		}
	}

	private synchronized void handleAll(InputOverlay overlay) { //! does nothing
	}

	private synchronized void handleLevelUpdate(InputOverlay overlay, int type) { //! syncs state and, for type 1001, shows the node matching each set track value

		// ! Initialize required objects
		ComponentRenderer game = overlay.renderer;
		PlaybackController2 playbackController = PlaybackController2.getInstance();

		// ! Set ready flag to false
		playbackController.ready = false;

		// ! Sync state
		StreamRestoreCommand syncCommand = new StreamRestoreCommand(game);
		syncCommand.run2();


		if (type == 1001) {
		

					// ! value 0: layer 0, node 0
					if (TrackValues.getInstance().values[0].equalsInt(0) &&
						!EditorController.getInstance().actionQueue.layers[0].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
					}



					// ! value 1: layer 3, node 18
					if (TrackValues.getInstance().values[0].equalsInt(1) &&
						!EditorController.getInstance().actionQueue.layers[3].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
					}


					// ! value 2: layer 3, node 19
					if (TrackValues.getInstance().values[0].equalsInt(2) &&
						!EditorController.getInstance().actionQueue.layers[3].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 19, 2);
					}


					// ! value 3: layer 4, node 20
					if (TrackValues.getInstance().values[0].equalsInt(3) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 20, 2);
					}


					// ! value 4: layer 4, node 21
					if (TrackValues.getInstance().values[0].equalsInt(4) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 21, 2);
					}


					// ! value 5: layer 4, node 22
					if (TrackValues.getInstance().values[0].equalsInt(5) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 22, 2);
					}


					// ! value 6: layer 4, node 23
					if (TrackValues.getInstance().values[0].equalsInt(6) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 23, 2);
					}


					// ! value 7: layer 4, node 24
					if (TrackValues.getInstance().values[0].equalsInt(7) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 24, 2);
					}


					// ! value 8: layer 4, node 25
					if (TrackValues.getInstance().values[0].equalsInt(8) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 25, 2);
					}


					// ! value 9: layer 4, node 26
					if (TrackValues.getInstance().values[0].equalsInt(9) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 26, 2);
					}


					// ! value 10: layer 4, node 27
					if (TrackValues.getInstance().values[0].equalsInt(10) &&
						!EditorController.getInstance().actionQueue.layers[4].isShown()) {
						
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 27, 2);
					}
		}
	}

	private synchronized void handleStage(InputOverlay overlay, int type) { //! handles the code (handleCode tests and clears the ready flag)

		// ! Initialize required objects
		ComponentRenderer game = overlay.renderer;

		// ! Handle code
		handleCode(game, type);
	}

	private synchronized void handleCode(ComponentRenderer game, int code) { //! forwards codes 1000-1012 to ItemActionCommand unless the ready flag is set

		// ! Check ready flag
		if (PlaybackController2.getInstance().ready) {
			PlaybackController2.getInstance().ready = false;
			return;
		}

		// ! Handle all codes (1000-1012) with ItemActionCommand
		if (code == 1000) {
			ItemActionCommand.playSpecial(1000, 1001);
		} else if (code == 1001) {
			ItemActionCommand.playSpecial(1001, 1001);
		} else if (code == 1002) {
			ItemActionCommand.playSpecial(1002, 1001);
		} else if (code == 1003) {
			ItemActionCommand.playSpecial(1003, 1001);
		} else if (code == 1004) {
			ItemActionCommand.playSpecial(1004, 1001);
		} else if (code == 1005) {
			ItemActionCommand.playSpecial(1005, 1001);
		} else if (code == 1006) {
			ItemActionCommand.playSpecial(1006, 1001);
		} else if (code == 1007) {
			ItemActionCommand.playSpecial(1007, 1001);
		} else if (code == 1008) {
			ItemActionCommand.playSpecial(1008, 1001);
		} else if (code == 1009) {
			ItemActionCommand.playSpecial(1009, 1001);
		} else if (code == 1010) {
			ItemActionCommand.playSpecial(1010, 1001);
		} else if (code == 1011) {
			ItemActionCommand.playSpecial(1011, 1001);
		} else if (code == 1012) {
			ItemActionCommand.playSpecial(1012, 1001);
		}
	}
}
