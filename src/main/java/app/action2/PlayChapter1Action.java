/*
 * Runs the controller's pending batch, then calls ChapterJumpCommand.jumpTo with 1002 and 0. The
 * private constructor enqueues the object on the renderer, and the static run does both steps at
 * once.
 */
package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ChapterJumpCommand;
import app.overlay.ComponentRenderer;

public final class PlayChapter1Action implements Action {
   private ComponentRenderer renderer;

   private PlayChapter1Action(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      // The returned controller is discarded; jumpTo is called statically.
      EditorController.getInstance();
      ChapterJumpCommand.jumpTo(1002, 0);
   }

   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ChapterJumpCommand.jumpTo(1002, 0);
   }
}
