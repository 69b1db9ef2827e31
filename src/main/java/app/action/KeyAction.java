package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.scene.SwapView;

/**
 * Class KeyAction
 * Changes the selected menu option among the default options.
 */
public final class KeyAction
   implements Action {

      // available modes:
   private static int MODE_PRIMARY      = 1;
   private static int MODE_ALTERNATE    = 2;
   private static int MODE_BACKUP       = 3;
   private static int MODE_STOP_LAYERS  = 4;

   private SwapView target = null;
   private int mode = MODE_PRIMARY; // default mode is to switch to the first menu option

   /**
    * Runs a key action against the specified menu option doublet (in the selector)
    * @param context ComponentRenderer the default renderer
    * @param viewIndex int the index of the SwapView in the controller
    * @param modeID int the key to execute (can be 1, 2, 3 or 4)
    */
	private static void dispatchIndexed( ComponentRenderer context, int viewIndex, int modeID ) {

      // viewIndex must be a valid index into controller.group, or the array access throws before
      // any switch happens.
      dispatchKey( context.controller.group[ viewIndex ], modeID );
   }

   /**
    * Executes the key modeID against the supplied SwapView
    * @param target SwapView the doublet
    * @param modeID int the key to execute (can be 1, 2, 3 or 4)
    */
	public static void dispatch( SwapView target, int modeID ) {

      dispatchKey( target, modeID );
   }

   /**
    * Creates a KeyAction against the supplied SwapView
    * @param target SwapView the doublet
    * @param modeID int the key to execute (can be 1, 2, 3 or 4)
    */
   private KeyAction( SwapView target, int modeID ) {

      this.target = target;
      // The mode is stored unchecked; a value other than 1 to 4 only makes execute() do nothing.
      this.mode = modeID;
   }

   /**
    * Executes the key to shift the doublet
    */
   public final void execute() {

      // Mode 4 works on the controller's action queue and never dereferences target, so only that
      // mode tolerates a null target.
      if( mode == MODE_PRIMARY )
         target.switchToPrimary();
      else if( mode == MODE_BACKUP )
         target.switchToBackup();
      else if( mode == MODE_ALTERNATE )
         target.switchToAlternate();
      else if( mode == MODE_STOP_LAYERS )
         EditorController.getInstance().actionQueue.stopLayers();
   }


	/**
	* Executes the key action immediately.
   * @param target SwapView the doublet to manipulate
	* @param action int the key to execute (can be 1, 2, 3 or 4)
	*/
   public static void dispatchKey( SwapView target, int action ) {

      // Same mapping as execute(), run at once without an instance; a value outside 1 to 4 is
      // ignored.
      if( action == MODE_PRIMARY )
         target.switchToPrimary();
      else if( action == MODE_BACKUP )
         target.switchToBackup();
      else if( action == MODE_ALTERNATE )
         target.switchToAlternate();
      else if( action == MODE_STOP_LAYERS )
         EditorController.getInstance().actionQueue.stopLayers();
	}
}
