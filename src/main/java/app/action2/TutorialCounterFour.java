package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ChapterJumpCommand;
import app.overlay.ComponentRenderer;

public final class TutorialCounterFour implements Action {
   private ComponentRenderer game;

   private TutorialCounterFour(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void run2() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ChapterJumpCommand.jumpTo(1002, 4);
   }

   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ChapterJumpCommand.jumpTo(1002, 4);
   }
}
