/*
 * Stores 9.0 under 0 in ValueStore, runs the controller's pending batch, then passes 1011 and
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

public final class PlayFilmTip7Action implements Action {
   private ComponentRenderer renderer;

   private PlayFilmTip7Action(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      // The store comes before both later calls. The stored value is the item number minus 1002:
      // 1011 - 1002 = 9.
      ValueStore.storeDouble(0, 9.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1011, false);
   }

   public static void run() {
      EditorController.getInstance();
      ValueStore.storeDouble(0, 9.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1011, false);
   }
}
