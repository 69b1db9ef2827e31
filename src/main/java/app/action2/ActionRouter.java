/*
 * Turns key presses on menu buttons into menu actions. routeAction checks the key code first and
 * the button id second. Each case either calls a static run() of another action class or works
 * inline on the EditorController's shared actionQueue. Most inline cases run a batch on that queue
 * and then, only if a given layer is not shown, reset that layer and set one node to state 2.
 * Enter cases may also write a ValueStore slot, toggle subtitles, set a slot, jump to a chapter
 * index or play an item around that sequence. Routing is done entirely through static methods, and
 * the singleton instance carries no fields.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.command.SubtitleCommand;
import app.command.ConditionalItemCommand;
import app.command.ChapterJumpCommand;
import app.command.SlotSetCommand;
import app.register.ValueStore;

public final class ActionRouter {

	// Singleton instance (lazy initialization)
	private static ActionRouter instance = null;

	// Get the singleton instance
	public static ActionRouter getInstance() {
		if (instance == null) {
			instance = new ActionRouter();
		}
		return instance;
	}

	// Private constructor to prevent instantiation
	private ActionRouter() {
	}

	public static void init() {
	}

	private static void reset() {
	}

	public static void routeStart(ComponentRenderer renderer) { //! creates a PlayIntroAction for the renderer
		new PlayIntroAction(renderer);
	}

	public static void routeAction(ComponentRenderer renderer, int buttonId, int keyCode) { //! routes key input by key code (40 = down, 10 = enter)
		
		// ! Statically route arrow keys (keyCode == 40 is DOWN)
		if (keyCode == 40) {
			// Down on buttons 7-8 goes to the audio return action, 20-27 to the film-tips return
			// action, 15-17 to the chapter return action and 19 to an inline layer-0 change. Any
			// other id does nothing.
			switch (buttonId) {
				case 7:
					ReturnToAudioButtonAction.run();
					break;
				case 8:
					ReturnToAudioButtonAction.run();
					break;
				case 20:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 21:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 22:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 23:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 24:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 25:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 26:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 27:
					ReturnToFilmTipsButtonAction.run();
					break;
				case 15:
					// ReturnToChapterButtonAction.run runs the batch and then, if layer 0 is
					// hidden, resets it and sets node 2 to state 2.
					ReturnToChapterButtonAction.run();
					break;
				case 16:
					ReturnToChapterButtonAction.run();
					break;
				case 17:
					ReturnToChapterButtonAction.run();
					break;
				case 19:
					// ! shows node 3 on layer 0
					BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
					// The layer test comes after the batch, so it sees whatever state the batch
					// left. If layer 0 is already shown, only the batch runs and node 3 is not
					// touched.
					if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
						// The layer reset comes before the node state change, the same order used
						// in every block of this shape in the class.
						ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
						NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 3, 2);
					}
					break;
			}
			// After a down press the method ends whether or not the button id matched a case.
			return;
		}
		
		// Key codes 37, 38 and 39 are dropped here, and of the remaining codes only 10 is handled.
		// Any other key code returns without effect.
		if (keyCode != 38 && keyCode != 37 && keyCode != 39)  {
			if (keyCode == 10) {
				// Enter cases fall into groups: 0 and 18-27 store a value in ValueStore slot 0 and
				// then play an item; 9-17 jump to a chapter index within item 1002; 5-6 and 7-8
				// change a setting and then show a layer-1 or layer-0 node; 1-4 only show a node
				// on layers 1-4.
				switch (buttonId) {
					case 0:
						// The bare getInstance calls discard their result; the static calls that
						// follow do not go through it.
						EditorController.getInstance();
						// Button 0 stores 0.0 and plays item 1002, which sits just below the 18-27
						// run further down that continues the same pattern.
						ValueStore.storeDouble(0, 0.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1002,false);
						break;
					case 12:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						// For buttons 9-17 the chapter index is the button id minus 9: button 12
						// jumps to index 3 and button 17 to index 8, all within item 1002.
						ChapterJumpCommand.jumpTo(1002,3);
						break;
					case 13:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,4);
						break;
					case 14:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,5);
						break;
					case 15:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,6);
						break;
					case 16:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,7);
						break;
					case 17:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,8);
						break;
					case 9:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,0);
						break;
					case 10:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,1);
						break;
					case 11:
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ChapterJumpCommand.jumpTo(1002,2);
						break;
					case 5:
						EditorController.getInstance();
						// Buttons 5 and 6 write 1.0 or 2.0 to ValueStore slot 1 and pass the same
						// 1 or 2 as setSlot's second argument. They then show node 8 (button 5) or
						// node 7 (button 6) on layer 1, only if layer 1 is hidden.
						ValueStore.storeDouble(1, 1.0);
						EditorController.getInstance();
						SlotSetCommand.setSlot(0,1,1002,0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[1].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 1, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 8, 2);
						}
						break;
					case 6:
						EditorController.getInstance();
						ValueStore.storeDouble(1, 2.0);
						EditorController.getInstance();
						SlotSetCommand.setSlot(0,2,1002,0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[1].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 1, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 7, 2);
						}
						break;
					case 7:
						EditorController.getInstance();
						// Buttons 7 and 8 differ only in the subtitle flag; both then show node 0
						// on layer 0. Button 8 performs the same steps as SubtitlesOffAction.
						SubtitleCommand.setEnabled(true);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
						}
						break;
					case 8:
						EditorController.getInstance();
						SubtitleCommand.setEnabled(false);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[0].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
						}
						break;
					case 18:
						EditorController.getInstance();
						// Buttons 18-27 store the button id minus 17 in slot 0 and play item
						// number button id plus 985. For example, button 20 stores 3.0 and plays
						// 1005, and button 27 stores 10.0 and plays 1012. Button 19 matches
						// PlayOriginalTrailerAction.
						ValueStore.storeDouble(0, 1.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1003,false);
						break;
					case 19:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 2.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1004,false);
						break;
					case 20:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 3.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1005,false);
						break;
					case 21:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 4.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1006,false);
						break;
					case 22:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 5.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1007,false);
						break;
					case 23:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 6.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1008,false);
						break;
					case 24:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 7.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1009,false);
						break;
					case 25:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 8.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1010,false);
						break;
					case 26:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 9.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1011,false);
						break;
					case 27:
						EditorController.getInstance();
						ValueStore.storeDouble(0, 10.0);
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						EditorController.getInstance();
						ConditionalItemCommand.playItem(1012,false);
						break;
					case 1:
						// ! layer 1, node 5
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						// Buttons 1-4 share the show-if-hidden sequence, with the layer index
						// equal to the button id. Button 3 performs the same steps as
						// OpenBonusPageAction.run.
						if (!EditorController.getInstance().actionQueue.layers[1].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 1, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 5, 2);
						}
						break;
					case 2:
						// ! layer 2, node 9
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[2].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 2, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 9, 2);
						}
						break;
					case 3:
						// ! layer 3, node 18
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						if (!EditorController.getInstance().actionQueue.layers[3].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 3, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 18, 2);
						}
						break;
					case 4:
						// ! layer 4, node 20
						BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
						// Button 4 shows node 20 on layer 4, the same node PlaylistEventDispatcher
						// shows when playlist 1001 starts and the first track value is 3.
						if (!EditorController.getInstance().actionQueue.layers[4].isShown()) {
							ResetAction.resetAt(EditorController.getInstance().actionQueue, 4, 0);
							NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 20, 2);
						}
						break;
				}
			}
		}
	}
}
