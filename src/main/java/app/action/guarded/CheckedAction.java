package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Command;
import app.playback.PlaybackEngine;
import app.scene.SwapView;

/**
 * Class CheckedAction
 * Selects a SwapView's backup option if and only
 * if the subtitle stream and playlist match the playback
 * and subtitles are enabled.
 */
public final class CheckedAction
   implements Command {

   private int expectedSubtitleStream = 0;
   private int playlist = 0;
   private SwapView view;

   /**
    * Selects the SwapView's backup option if and only if
    * the current subtitle stream and playlist match the specified values
    * and subtitles are enabled.
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the doublet to manipulate
    * @param subtitle double the condition of the subtitle in playback
    * @param playlist int the condition of the playlist in playback
    */
	private static void createFromDouble( ComponentRenderer context, SwapView target, double subtitle, int playlist ) {

      // The cast truncates toward zero, so a subtitle value of 2.9 expects stream 2 and -0.5
      // expects stream 0.
      create( target, (int) subtitle, playlist );
   }

   /**
    * Selects the SwapView's backup option if and only if
    * the current subtitle stream and playlist match the specified values
    * and subtitles are enabled.
    * @param target SwapView the doublet to manipulate
    * @param subtitle int the condition of the subtitle stream in playback
    * @param playlist int the condition of the playlist in playback
    */
	private static void create( SwapView target, int subtitle, int playlist ) {

      // The playback state is checked once, during this call; a later change of stream or playlist
      // does not trigger the switch.
      CheckedAction action = new CheckedAction( target, subtitle, playlist );
      action.execute();
   }

   /**
    * Creates a new CheckedAction.
    * @param target SwapView the doublet to manipulate
    * @param subtitle int the supported subtitlestream
    * @param validPlaylist int the supported playlist
    */
   private CheckedAction( SwapView target, int subtitle, int validPlaylist ) {

      expectedSubtitleStream = subtitle;
      playlist = validPlaylist;
      view = target;

   }

   /**
    * Executes the operation:<br>
    * The backup option is selected.
    */
	public final void execute() {

      // All three conditions are read from the engine at execute time and must all hold; with
      // subtitles off the view is left as it is even when stream and playlist match.
      if( PlaybackEngine.getInstance().content.getPlaylistNumber() == playlist
            && PlaybackEngine.getInstance().getSubtitleStream() == expectedSubtitleStream
            && PlaybackEngine.getInstance().isSubtitlingOn() )
         view.switchToBackup();
   }
}
