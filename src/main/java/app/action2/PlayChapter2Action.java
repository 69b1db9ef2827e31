package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ChapterJumpCommand;
import app.overlay.ComponentRenderer;

public final class PlayChapter2Action implements Action {
   private ComponentRenderer renderer;

   private PlayChapter2Action(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      // Second argument is the class number minus one, here 1 for chapter 2, always in playlist
      // 1002.
      ChapterJumpCommand.jumpTo(1002, 1);
   }

   /**
    * Static twin of execute: batch first, then the jump with the same arguments.
    */
   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ChapterJumpCommand.jumpTo(1002, 1);
   }
}
