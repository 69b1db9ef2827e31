package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.action.NodeStateAction;
import app.actions.Command;
import app.playback.PlaybackEngine;
import app.scene.SwapView;

/**
 * GuardedMoveAction
 * Switches a SwapView to its alternate option and runs a NodeStateAction
 * on it if and only if the specified play item and playlist match that of
 * the current playback.
 */
public final class GuardedMoveAction
   implements Command {

   private int playItem = 0;
   private int playlist = 0;
   private SwapView view;
   /**
    * Kept only so that execute() can hand it to the NodeStateAction.
    */
   private ComponentRenderer context = null;

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validPlayItem double the condition of the play item in playback
    * @param validPlaylist int the condition of the playlist in playback
    */
   private static void createFromDouble( ComponentRenderer context, SwapView target, double validPlayItem, int validPlaylist ) {

      // The cast truncates toward zero, so a play item of 3.7 expects item 3.
      create( context, target, (int) validPlayItem, validPlaylist );
   }

   /**
    * Switches the SwapView to its alternate option if the playback matches
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the SwapView to change
    * @param validPlayItem int the condition of the play item in playback
    * @param validPlaylist int the condition of the playlist in playback
    */
   public static void create( ComponentRenderer context, SwapView target, int validPlayItem, int validPlaylist ) {

      GuardedMoveAction action = new GuardedMoveAction( context, target, validPlayItem, validPlaylist );
      action.execute();
   }

   /**
    * Switches the specified SwapView to its alternate option
    * if and only if the current playlist and play item are equal to those specified.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validPlayItem int the play item value to call
    * @param validPlaylist int the playlist to call
    */
   private static void guardedMove( ComponentRenderer context, SwapView target, int validPlayItem, int validPlaylist ) {

      // This repeats the guard in execute() without creating an instance; both must be changed
      // together to keep create() and guardedMove() behaving alike.
      int currentPlaylist = PlaybackEngine.getInstance().content.getPlaylistNumber();
      if( currentPlaylist != validPlaylist ) {
         return;
      }
      // The play item is read only once the playlist has matched.
      int currentPlayItem = PlaybackEngine.getInstance().content.getPlayItem();
      if( currentPlayItem != validPlayItem ) {
         return;
      }

      // The switch happens before the NodeStateAction runs, so that action is created with the
      // view already on its alternate option.
      target.switchToAlternate();
      NodeStateAction nodeState = new NodeStateAction( context, target, 2 );
      nodeState.execute();
   }

   /**
    * Creates a new GuardedMoveAction.
    * @param context ComponentRenderer the default renderer
    * @param target guarded SwapView
    * @param validPlayItem int the play item value to call
    * @param validPlaylist int the playlist to call
    */
   private GuardedMoveAction( ComponentRenderer context, SwapView target, int validPlayItem, int validPlaylist ) {

      playItem = validPlayItem;
      playlist = validPlaylist;
      view = target;
      this.context = context;
   }

   /**
    * Switches the SwapView if and only if the playlist
    * and play item conditions are met.
   */
   public final void execute() {

      // Both values come from the live playback at execute time; any mismatch returns before the
      // view or the node state is touched.
      int currentPlaylist = PlaybackEngine.getInstance().content.getPlaylistNumber();
      if( currentPlaylist != playlist ) {
         return;
      }
      int currentPlayItem = PlaybackEngine.getInstance().content.getPlayItem();
      if( currentPlayItem != playItem ) {
         return;
      }

      view.switchToAlternate();

      NodeStateAction nodeState = new NodeStateAction( context, view, 2 );
      nodeState.execute();
   }
}
