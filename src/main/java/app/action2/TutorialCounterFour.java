package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalSetCommand;
import app.overlay.ComponentRenderer;

public final class TutorialCounterFour implements Action {
   private ComponentRenderer game;

   private TutorialCounterFour(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalSetCommand.applyConditionalSet(1002, 4);
   }

   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalSetCommand.applyConditionalSet(1002, 4);
   }
}
