package app.action2;

import app.action.NodeStateAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;

public final class TutorialTimerRun1000 implements Action {
   private ComponentRenderer game;

   public TutorialTimerRun1000(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      int itemId = 1000;
      ConditionalItemCommand.playItem(itemId, false);
      NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
   }

   private static void run(){
      EditorController.getInstance();
      int itemId = 1000;
      ConditionalItemCommand.playItem(itemId, false);
      NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
   }
}
