/*
 * Stores 1.0 under 0 in ValueStore, runs the controller's pending batch, then passes 1003 and
 * false to ConditionalItemCommand.playItem. The private constructor enqueues the object; run
 * repeats the steps without queueing.
 */
package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class PlayGermanTrailerAction implements Action {
   private ComponentRenderer renderer;

   private PlayGermanTrailerAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      // The store comes before both later calls. The stored value is the item number minus 1002:
      // 1003 - 1002 = 1.
      ValueStore.storeDouble(0, 1.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1003, false);
   }

   public static void run(){
      EditorController.getInstance();
      ValueStore.storeDouble(0, 1.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1003, false);
   }
}
