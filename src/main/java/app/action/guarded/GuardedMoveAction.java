package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.action.NodeStateAction;
import app.actions.Command;
import app.playback.PlaybackController2;
import app.scene.SwapView;

/**
 * GuardedMoveAction
 * Switches a SwapView to its alternate option and runs a NodeStateAction
 * on it if and only if the specified frame and channel match that of
 * the current playback.
 */
public final class GuardedMoveAction
   implements Command {

   private int frame = 0;
   private int channel = 0;
   private SwapView player;
   private ComponentRenderer context = null;

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validFrame double the condition of the frame in playback
    * @param validChannel int the condition of the channel in playback
    */
   private static void createFromDouble( ComponentRenderer context, SwapView target, double validFrame, int validChannel ) {

      Double bx1 = new Double( validFrame );
      int frame  = bx1.intValue();

      create( context, target, frame, validChannel );
   }

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validFrame int the condition of the frame in playback
    * @param validChannel int the condition of the channel in playback
    */
   public static void create( ComponentRenderer context, SwapView target, int validFrame, int validChannel ) {

      GuardedMoveAction gma = new GuardedMoveAction( context, target, validFrame, validChannel );
      gma.execute();
   }

   /**
    * Switches the specified SwapView to its alternate option
    * if and only if the current channel and frame are equal to those specified.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validFrame int the frame value to call
    * @param validChannel int the channel to call
    */
   private static void guardedMove( ComponentRenderer context, SwapView target, int validFrame, int validChannel ) {

      int cc = PlaybackController2.getInstance().content.getPlaylistNumber();
      if( cc != validChannel ) {
         return;
      }
      int cf = PlaybackController2.getInstance().content.getInTime();
      if( cf != validFrame ) {
         return;
      }

      target.switchToAlternate();
      NodeStateAction nsapp = new NodeStateAction( context, target, 2 );
      nsapp.execute();
   }

   /**
    * Creates a new GuardedMoveAction.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validFrame int the frame value to call
    * @param validChannel int the channel to call
    */
   private GuardedMoveAction( ComponentRenderer context, SwapView target, int validFrame, int validChannel ) {

      frame = validFrame;
      channel = validChannel;
      player = target;
      this.context = context;
   }

   /**
    * Switches the SwapView if and only if the channel
    * and frame conditions are met.
   */
   public final void execute() {

      int cc = PlaybackController2.getInstance().content.getPlaylistNumber();
      if( cc != channel ) {
         return;
      }
      int cf = PlaybackController2.getInstance().content.getInTime();
      if( cf != frame ) {
         return;
      }

      player.switchToAlternate();

      NodeStateAction nsapp = new NodeStateAction( context, player, 2 );
      nsapp.execute();
   }
}
