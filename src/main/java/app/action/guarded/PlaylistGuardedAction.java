package app.action.guarded;

import app.actions.Command;
import app.playback.PlaybackEngine;
import app.scene.SwapView;

/**
 * Class PlaylistGuardedAction
 * Selects the backup menu option if and only if
 * the current playlist equals the specified playlist and no subtitles are
 * displayed.
 */
public final class PlaylistGuardedAction
   implements Command {

   private int expectedPlaylist = 0;
   private SwapView view;

   /**
    * Selects the backup menu option (of the depending SwapView)
    * if and only if the current playlist is equal to the
    * specified playlist and subtitles are disabled.
    * @param target SwapView the doublet to switch
    * @param playlist int the playlist number to guard against
    */
   private static void create( SwapView target, int playlist ) {

      // Builds and runs the action at once instead of queuing it, so the guard uses the playback
      // state at the moment of this call.
      PlaylistGuardedAction action = new PlaylistGuardedAction( target, playlist );
      action.execute();
   }

   /**
    * Creates an action that selects the backup menu option
    * if and only if the current playlist is equal to the
    * specified playlist and subtitles are disabled.
    * @param target SwapView the doublet to switch
    * @param playlist int the playlist number to guard against
    */
   private PlaylistGuardedAction( SwapView target, int playlist ) {

      expectedPlaylist = playlist;
      view = target;
   }

   /**
    * Executes the action:<br>
    * Switches the specified SwapView if and only if the current
    * playlist is equal to the specified playlist and subtitles
    * are disabled.
   */
   public final void execute() {

      // Both conditions are read on every execution, not at construction. If either fails, nothing
      // happens and the view keeps its current option.
      if( PlaybackEngine.getInstance().content.getPlaylistNumber() == expectedPlaylist
            && PlaybackEngine.getInstance().isSubtitlingOn() == false )
         view.switchToBackup();
   }
}
