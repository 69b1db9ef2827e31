package app.action2;

import app.action.BatchAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;
import app.register.ValueStore;

public final class TutorialTimerRun1003 implements Action {
   private ComponentRenderer game;

   private TutorialTimerRun1003(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ValueStore.storeDouble(0, 1.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      int itemId = 1003;
      ConditionalItemCommand.playItem(itemId, false);
   }

   public static void run(){
      EditorController.getInstance();
      ValueStore.storeDouble(0, 1.0D);
      BatchAction.runBatchWithAction(EditorController.getInstance().actionQueue, null);
      EditorController.getInstance();
      int itemId = 1003;
      ConditionalItemCommand.playItem(itemId, false);
   }
}
