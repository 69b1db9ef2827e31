/*
 * Queues a mode switch on a ComponentRenderer: the constructor enqueues the new object, and
 * execute calls ModeSwitchCommand.applyMode with 2 and false, where RewindAction passes 3.
 */
package app.action2;

import app.actions.Action;
import app.actions.EditorController;
import app.command.ModeSwitchCommand;
import app.overlay.ComponentRenderer;

public final class FastForwardAction implements Action {
   private ComponentRenderer renderer;

   public FastForwardAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ModeSwitchCommand.applyMode(2, false);
   }

   private static void run(){
      EditorController.getInstance();
      ModeSwitchCommand.applyMode(2, false);
   }
}
