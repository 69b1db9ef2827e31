package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.action.NodeStateAction;
import app.actions.Command;
import app.playback.PlaybackController2;
import app.scene.SwapView;

/**
 * GuardedMoveAction
 * Switches a SwapView to its alternate option and runs a NodeStateAction
 * on it if and only if the specified in time and playlist match that of
 * the current playback.
 */
public final class GuardedMoveAction
   implements Command {

   private int inTime = 0;
   private int playlist = 0;
   private SwapView view;
   private ComponentRenderer context = null;

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validInTime double the condition of the in time in playback
    * @param validPlaylist int the condition of the playlist in playback
    */
   private static void createFromDouble( ComponentRenderer context, SwapView target, double validInTime, int validPlaylist ) {

      create( context, target, (int) validInTime, validPlaylist );
   }

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validInTime int the condition of the in time in playback
    * @param validPlaylist int the condition of the playlist in playback
    */
   public static void create( ComponentRenderer context, SwapView target, int validInTime, int validPlaylist ) {

      GuardedMoveAction action = new GuardedMoveAction( context, target, validInTime, validPlaylist );
      action.execute();
   }

   /**
    * Switches the specified SwapView to its alternate option
    * if and only if the current playlist and in time are equal to those specified.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validInTime int the in time value to call
    * @param validPlaylist int the playlist to call
    */
   private static void guardedMove( ComponentRenderer context, SwapView target, int validInTime, int validPlaylist ) {

      int currentPlaylist = PlaybackController2.getInstance().content.getPlaylistNumber();
      if( currentPlaylist != validPlaylist ) {
         return;
      }
      int currentInTime = PlaybackController2.getInstance().content.getInTime();
      if( currentInTime != validInTime ) {
         return;
      }

      target.switchToAlternate();
      NodeStateAction nodeState = new NodeStateAction( context, target, 2 );
      nodeState.execute();
   }

   /**
    * Creates a new GuardedMoveAction.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validInTime int the in time value to call
    * @param validPlaylist int the playlist to call
    */
   private GuardedMoveAction( ComponentRenderer context, SwapView target, int validInTime, int validPlaylist ) {

      inTime = validInTime;
      playlist = validPlaylist;
      view = target;
      this.context = context;
   }

   /**
    * Switches the SwapView if and only if the playlist
    * and in time conditions are met.
   */
   public final void execute() {

      int currentPlaylist = PlaybackController2.getInstance().content.getPlaylistNumber();
      if( currentPlaylist != playlist ) {
         return;
      }
      int currentInTime = PlaybackController2.getInstance().content.getInTime();
      if( currentInTime != inTime ) {
         return;
      }

      view.switchToAlternate();

      NodeStateAction nodeState = new NodeStateAction( context, view, 2 );
      nodeState.execute();
   }
}
