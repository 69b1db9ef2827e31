package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.TileGroup;

/**
 * Class SelectLayerAction
 * This class can be executed to make a TileGroup the
 * renderer's active layer.
 */
public final class SelectLayerAction
   implements Action {

   /**
    * Stays null until the private constructor runs; execute reads it as set at construction.
    */
   private TileGroup target = null;
   private ComponentRenderer renderer = null; // receives the TileGroup as its active layer

   /**
    * Selects a tile group from the renderer's layer set to be active
    * @param context ComponentRenderer (the default renderer)
    * @param layerIndex int the layers index of the desired TileGroup
    */
   private static void selectIndexed( ComponentRenderer context, int layerIndex ) {

      // The slot at layerIndex must hold a TileGroup. Any other type throws ClassCastException,
      // and an index outside the array throws ArrayIndexOutOfBoundsException.
      TileGroup group = (TileGroup) context.layers[ layerIndex ];
      setTarget( context, group );
   }

   /**
    * Selects a tile group to be active
    * @param context ComponentRenderer (the default renderer)
    * @param group TileGroup the TileGroup to make active
    */
   private static void setTarget( ComponentRenderer context, TileGroup group ) {

      context.activeChild = group;
   }

   /**
    * Creates a new SelectLayerAction for the supplied TileGroup
    * @param context ComponentRenderer the default ComponentRenderer
    * @param target TileGroup the TileGroup to be selected
    */
   private SelectLayerAction( ComponentRenderer context, TileGroup target ) {

      this.target = target;
      renderer = context;
   }

   /**
    * Selects the TileGroup
    */
   public final void execute() {

      // A null target is stored as given, so executing it sets activeChild to null.
      renderer.activeChild = target;
   }
}
