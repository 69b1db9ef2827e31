/*
 * Reacts to playlist events reported with an InputOverlay: dispatchAction picks a handler by event
 * code, and the handlers share PlaybackEngine's ready flag. A start event clears the flag,
 * restores stream state through StreamRestoreCommand and, for playlist 1001, shows the layer node
 * that matches the first track value. A stop event replays the menu background for playlists
 * 1000-1012. If the ready flag was set, that one stop is skipped instead and the flag cleared. The
 * handlers are synchronized on the singleton, so two events cannot run them at once through it.
 */
package app.action2;

import app.action.StartAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.ItemActionCommand;
import app.command.StreamRestoreCommand;
import app.overlay.InputOverlay;
import app.playback.PlaybackEngine;
import app.values.TrackValues;

public final class PlaylistEventDispatcher {

	// Singleton instance (lazy initialization)
	private static PlaylistEventDispatcher instance = null;

	// Get the singleton instance
	public static PlaylistEventDispatcher getInstance() {
		if (instance == null) {
			instance = new PlaylistEventDispatcher();
		}
		return instance;
	}

	// Private constructor to prevent instantiation
	private PlaylistEventDispatcher() {
	}

	public static void init() {
	}

	private static void reset() {
	}

	public static void dispatch(InputOverlay overlay) { //! delegates to StartAction
		StartAction.schedule(overlay);
	}

	public final void dispatchAction(InputOverlay overlay, int playlist, int event, int param) { //! routes to a handler by event (0 started, 1 stopped or 2 mark reached)

		// Event codes other than 0, 1 and 2 return without effect.
		if (event == 0) {
			handleStarted(overlay, playlist);
			return;
		}

		if (event == 1) {
			handleStopped(overlay, playlist);
			return;
		}

		if (event == 2) {
			handleMarkReached(overlay);
		}
	}

	private synchronized void handleMarkReached(InputOverlay overlay) { //! does nothing
	}

	private synchronized void handleStarted(InputOverlay overlay, int playlist) { //! syncs state and, for playlist 1001, shows the node matching each set track value

		// ! Set ready flag to false
		PlaybackEngine.getInstance().ready = false;

		// ! Sync state
		new StreamRestoreCommand(overlay.renderer).execute();


		// Only playlist 1001 gets node selection; for other playlists the handler ends after the
		// restore. Value 0 maps to layer 0 node 0, values 1-2 to layer 3 and values 3-10 to layer
		// 4. For 1-10 the node is the value plus 17, so value 5 shows node 22 on layer 4.
		if (playlist == 1001) {
		

					// ! value 0: layer 0, node 0
					if (TrackValues.getInstance().values[0].equalsInt(0) &&
						!EditorController.getInstance().actionQueue.layers[0].isShown()) {
						
						// Each block resets its layer before setting the node state, and does
						// neither when the layer is already shown.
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
						
						// These blocks are separate ifs with no else, so every condition is
						// evaluated in turn. A later block tests isShown after any earlier block's
						// reset and node change.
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
						
						// Value 10 is the highest handled. Any other value, or a matching value
						// whose layer is already shown, leaves the layers untouched.
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 27, 2);
					}
		}
	}

	private synchronized void handleStopped(InputOverlay overlay, int playlist) { //! replays the menu background (replayMenuBackground tests and clears the ready flag)

		// ! Replay the menu background
		replayMenuBackground(overlay.renderer, playlist);
	}

	private synchronized void replayMenuBackground(ComponentRenderer renderer, int playlist) { //! forwards playlists 1000-1012 to ItemActionCommand unless the ready flag is set

		// ! Check ready flag
		if (PlaybackEngine.getInstance().ready) {
			// Clearing the flag here means only the first stop after it is set is skipped, and the
			// next stop replays normally. handleStarted also clears it, so a start arriving first
			// cancels the skip.
			PlaybackEngine.getInstance().ready = false;
			return;
		}

		// ! Handle all playlists (1000-1012) with ItemActionCommand
		if (playlist == 1000) {
			// Every branch passes the playlist id through as the first argument and 1001 as the
			// second; for example, playlist 1005 gives playMenuBackground(1005, 1001). Ids outside
			// 1000-1012 do nothing.
			ItemActionCommand.playMenuBackground(1000, 1001);
		} else if (playlist == 1001) {
			ItemActionCommand.playMenuBackground(1001, 1001);
		} else if (playlist == 1002) {
			ItemActionCommand.playMenuBackground(1002, 1001);
		} else if (playlist == 1003) {
			ItemActionCommand.playMenuBackground(1003, 1001);
		} else if (playlist == 1004) {
			ItemActionCommand.playMenuBackground(1004, 1001);
		} else if (playlist == 1005) {
			ItemActionCommand.playMenuBackground(1005, 1001);
		} else if (playlist == 1006) {
			ItemActionCommand.playMenuBackground(1006, 1001);
		} else if (playlist == 1007) {
			ItemActionCommand.playMenuBackground(1007, 1001);
		} else if (playlist == 1008) {
			ItemActionCommand.playMenuBackground(1008, 1001);
		} else if (playlist == 1009) {
			ItemActionCommand.playMenuBackground(1009, 1001);
		} else if (playlist == 1010) {
			ItemActionCommand.playMenuBackground(1010, 1001);
		} else if (playlist == 1011) {
			ItemActionCommand.playMenuBackground(1011, 1001);
		} else if (playlist == 1012) {
			ItemActionCommand.playMenuBackground(1012, 1001);
		}
	}
}
