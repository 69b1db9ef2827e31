/*
 * Runs the controller's pending batch and then, only if layer 0 is not shown, calls resetAt with 0
 * and 0 and setNodeState with 1 and 2. The private constructor enqueues the object, and the static
 * run repeats the steps without queueing.
 */
package app.action2;

import app.action.BatchAction;
import app.action.NodeStateAction;
import app.action.ResetAction;
import app.actions.Action;
import app.actions.EditorController;
import app.overlay.ComponentRenderer;

public final class ReturnToAudioButtonAction implements Action {
   private ComponentRenderer renderer;

   private ReturnToAudioButtonAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      // The check follows the batch. The sibling return actions test the same layer 0 and differ
      // only in the node number, here 1.
      if (!EditorController.getInstance().actionQueue.layers[0].isShown()){
         ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
         NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 1, 2);
      }
   }

   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      if (!EditorController.getInstance().actionQueue.layers[0].isShown()){
         ResetAction.resetAt(EditorController.getInstance().actionQueue, 0, 0);
         NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 1, 2);
      }
   }
}
