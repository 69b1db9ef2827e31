package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Command;
import app.playback.PlaybackController2;
import app.scene.SwapView;

/**
 * Class GuardedAction
 * Selects a SwapView's backup option if and only
 * if the audio stream and channel match that of the current
 * playback.
 */
public final class GuardedAction
   implements Command {

   private int expectedFrame = 0;
   private int channel = 0;
   private SwapView player;

   /**
    * Selects the SwapView's backup option if and only if
    * the current audio stream and channel match the specified values
    * @param scene ComponentRenderer the default renderer
    * @param target SwapView the doublet to manipulate
    * @param frame double the condition of the audio stream in playback
    * @param channel int the condition of the channel in playback
    */
	private static void createFromDouble(
                                    ComponentRenderer scene,
                                    SwapView target, double frame,
                                    int channel ) {

      Double bx1 = new Double( frame );
      int frameCast  = bx1.intValue();

      create( target, frameCast, channel );
   }

   /**
    * Selects the SwapView's backup option if and only if
    * the current audio stream and channel match the specified values
    * @param target SwapView the doublet to manipulate
    * @param frame int the condition of the audio stream in playback
    * @param channel int the condition of the channel in playback
    */
	public static void create( SwapView target, int frame, int channel ) {

      GuardedAction ga = new GuardedAction( target, frame, channel );
      ga.execute();
   }

   /**
    * Creates a new GuardedAction.
    * @param target SwapView the doublet to manipulate
    * @param frame int the condition of the audio stream in playback
    * @param validChannel int the condition of the channel in playback
    */
   private GuardedAction( SwapView target, int frame, int validChannel ) {

      expectedFrame = frame;
      channel = validChannel;
      player = target;
   }

   /**
    * Executes the guarded action
   */
   public final void execute() {

      if( PlaybackController2.getInstance().content.getPlaylistNumber() == channel
            && PlaybackController2.getInstance().getAudioStream() == expectedFrame )
         player.switchToBackup();
   }
}
