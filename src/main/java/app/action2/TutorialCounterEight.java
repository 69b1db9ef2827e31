package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalSetCommand;
import app.overlay.ComponentRenderer;

public final class TutorialCounterEight implements Action {
   private ComponentRenderer game;

   private TutorialCounterEight(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalSetCommand.applyConditionalSet(1002, 8);
   }

   public static void run(){
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      ConditionalSetCommand.applyConditionalSet(1002, 8);
   }
}
