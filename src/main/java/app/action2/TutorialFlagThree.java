package app.action2;

import app.actions.Action;
import app.actions.EditorController;
import app.command.ModeSwitchCommand;
import app.overlay.ComponentRenderer;

public final class TutorialFlagThree implements Action {
   private ComponentRenderer game;

   public TutorialFlagThree(ComponentRenderer game) {
      game.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ModeSwitchCommand.applyMode(3, false);
   }

   private static void run(){
      EditorController.getInstance();
      ModeSwitchCommand.applyMode(3, false);
   }
}
