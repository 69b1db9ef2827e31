/*
 * Built by ActionDispatcher for key 461 on playlists 1002 to 1012. The constructor enqueues it,
 * and execute builds a ValidateAction over the controller's action queue and runs it at once.
 */
package app.action2;

import app.action.ValidateAction;
import app.actions.Action;
import app.actions.EditorController;
import app.overlay.ComponentRenderer;

public final class PopUpMenuAction implements Action {
   private ComponentRenderer renderer;

   public PopUpMenuAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      (new ValidateAction(EditorController.getInstance().actionQueue)).execute();
   }

   private static void run(){
      (new ValidateAction(EditorController.getInstance().actionQueue)).execute();
   }
}
