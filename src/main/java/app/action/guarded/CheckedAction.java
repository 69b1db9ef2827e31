package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Command;
import app.playback.PlaybackController2;
import app.scene.SwapView;

/**
 * Class CheckedAction
 * Selects a SwapView's backup option if and only
 * if the subtitle stream and channel match the playback
 * and subtitles are enabled.
 */
public final class CheckedAction
   implements Command {

   private int expectedFrame = 0;
   private int channel = 0;
   private SwapView player;

   /**
    * Selects the SwapView's backup option if and only if
    * the current subtitle stream and channel match the specified values
    * and subtitles are enabled.
    * @param context ComponentRenderer the default renderer
    * @param target SwapView the doublet to manipulate
    * @param subtitle double the condition of the subtitle in playback
    * @param channel int the condition of the channel in playback
    */
	private static void createFromDouble( ComponentRenderer context, SwapView target, double subtitle, int channel ) {

      Double bx1 = new Double( subtitle );
      int subStream  = bx1.intValue();

      create( target, subStream, channel );
   }

   /**
    * Selects the SwapView's backup option if and only if
    * the current subtitle stream and channel match the specified values
    * and subtitles are enabled.
    * @param target SwapView the doublet to manipulate
    * @param subtitle int the condition of the subtitle stream in playback
    * @param channel int the condition of the channel in playback
    */
	private static void create( SwapView target, int subtitle, int channel ) {

      CheckedAction ca = new CheckedAction( target, subtitle, channel );
      ca.execute();
   }

   /**
    * Creates a new CheckedAction.
    * @param target SwapView the doublet to manipulate
    * @param subtitle int the supported subtitlestream
    * @param validChannel int the supported channel
    */
   private CheckedAction( SwapView target, int subtitle, int validChannel ) {

      expectedFrame = subtitle;
      channel = validChannel;
      player = target;

   }

   /**
    * Executes the operation:<br>
    * The backup option is selected.
    */
	public final void execute() {

      if( PlaybackController2.getInstance().content.getPlaylistNumber() == channel
            && PlaybackController2.getInstance().getSubtitleStream() == expectedFrame
            && PlaybackController2.getInstance().isSubtitlingOn() )
         player.switchToBackup();
   }
}
