/*
 * Passes 1000 and false to ConditionalItemCommand.playItem, then calls setNodeState on the
 * controller's action queue with 0 and 2, with no batch run first. The public constructor enqueues
 * the object. 1000 is also the playlist where ActionDispatcher acts only for keys 19 and 415.
 */
package app.action2;

import app.action.NodeStateAction;
import app.actions.Action;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.ComponentRenderer;

public final class PlayIntroAction implements Action {
   private ComponentRenderer renderer;

   public PlayIntroAction(ComponentRenderer renderer) {
      renderer.enqueue(this);
   }

   public final void execute() {
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1000, false);
      NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
   }

   private static void run(){
      EditorController.getInstance();
      ConditionalItemCommand.playItem(1000, false);
      NodeStateAction.setNodeState(EditorController.getInstance().actionQueue, 0, 2);
   }
}
