package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class TutorialTimerRun1005 implements Action {
   private ComponentRenderer game;

   private TutorialTimerRun1005(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ValueStore.storeDouble(0, 3.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      int actionID = 1005;
      ConditionalItemCommand.playItem(actionID, false);
   }

   public static void run(){
      EditorController.getInstance();
      ValueStore.storeDouble(0, 3.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      int actionID = 1005;
      ConditionalItemCommand.playItem(actionID, false);
   }
}
