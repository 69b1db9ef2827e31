package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Command;
import app.scene.SwapView;

/**
 * Class ActionSelector
 * Selects a SwapView's doublet option.
 */
public final class ActionSelector
   implements Command {

   private static int KEY_PRIMARY   = 1;
   private static int KEY_ALTERNATE = 2;
   private static int KEY_BACKUP    = 3;

   private SwapView view = null;
   private int key = KEY_PRIMARY; // default is 1

   /**
    * Selects the doublet option matching the given key of the SwapView
    * placed at the specified place in the renderer's controller.
    * @param context ComponentRenderer the default renderer
    * @param key int the key pressed (1, 2 or 3)
    * @param viewIndex index of the SwapView in the controller
    */
   private static void selectAndRun( ComponentRenderer context, int key, int viewIndex ) {

      // The selector is built and executed at once rather than queued; viewIndex must lie within
      // controller.group.
      ActionSelector action = new ActionSelector( key, context.controller.group[ viewIndex ] );
      action.execute();
   }

   /**
    * Creates an action that selects one of the menu options
    * of the specified SwapView appropriate to the given key action.
    * @param key key pressed by user
    * @param target SwapView to manipulate
    */
   private ActionSelector( int key, SwapView target ) {

      this.key = key;
      view = target;
   }

   /**
    * Selects the SwapView's options.
    */
   public final void execute() {

      // Only keys 1 to 3 act; any other key leaves the view as it is, and there is no
      // layer-stopping key here.
      if( key == KEY_PRIMARY )
         view.switchToPrimary();
      else if( key == KEY_BACKUP )
         view.switchToBackup();
      else if( key == KEY_ALTERNATE )
         view.switchToAlternate();

   }
}
