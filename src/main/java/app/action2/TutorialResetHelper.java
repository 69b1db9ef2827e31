package app.action2;

import app.action.ValidateAction;
import app.actions.Action;
import app.actions.EditorController;
import app.overlay.ComponentRenderer;

public final class TutorialResetHelper implements Action {
   private ComponentRenderer game;

   public TutorialResetHelper(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      (new ValidateAction(EditorController.getInstance().actionQueue)).execute();
   }

   private static void run(){
      (new ValidateAction(EditorController.getInstance().actionQueue)).execute();
   }
}
