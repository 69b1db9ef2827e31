/*
 * Stores 1.0 under 1 in ValueStore and calls SlotSetCommand.setSlot with 0, 1, 1002 and 0. It then
 * runs the controller's pending batch and, only if layer 1 is not shown, calls resetAt with 1 and
 * 0 and setNodeState with 8 and 2. The private constructor enqueues the object; run repeats the
 * steps without queueing.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.SlotSetCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class SelectGermanAudioAction implements Action {
   private ComponentRenderer renderer;

   private SelectGermanAudioAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ValueStore.storeDouble(1, 1.0D);
      EditorController.getInstance();
      // The second argument matches the value just stored: 1 here, against 2 in
      // SelectItalianAudioAction. 1002 is also the playlist that PlayChapter actions pass to
      // jumpTo.
      SlotSetCommand.setSlot(0, 1, 1002, 0);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      // Tested after the batch, so a layer 1 already shown keeps its state and only the store,
      // slot and batch steps take effect.
      if (!EditorController.getInstance().actionQueue.layers[1].isShown()){
         ResetAction.resetAt(EditorController.getInstance().actionQueue, 1, 0);
         NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 8, 2);
      }
   }

   public static void run(){
      EditorController.getInstance();
      ValueStore.storeDouble(1, 1.0D);
      EditorController.getInstance();
      SlotSetCommand.setSlot(0, 1, 1002, 0);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      if (!EditorController.getInstance().actionQueue.layers[1].isShown()){
         ResetAction.resetAt(EditorController.getInstance().actionQueue, 1, 0);
         NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 8, 2);
      }
   }
}
