package app.action.guarded;

import app.actions.Command;
import app.playback.PlaybackController2;
import app.scene.SwapView;

/**
 * Class ChannelGuardedAction
 * Selects the backup menu option if and only if
 * the current channel equals the specified channel and no subtitles are
 * displayed.
 */
public final class ChannelGuardedAction
   implements Command {

   private int expectedChannel = 0;
   private SwapView player;

   /**
    * Selects the backup menu option (of the depending SwapView)
    * if and only if the current channel is equal to the
    * specified channel and subtitles are disabled.
    * @param target SwapView the doublet to switch
    * @param channel int the channel number to guard against
    */
   private static void create( SwapView target, int channel ) {

      ChannelGuardedAction action = new ChannelGuardedAction( target, channel );
      action.execute();
   }

   /**
    * Creates an action that selects the backup menu option
    * if and only if the current channel is equal to the
    * specified channel and subtitles are disabled.
    * @param target SwapView the doublet to switch
    * @param channel int the channel number to guard against
    */
   private ChannelGuardedAction( SwapView target, int channel ) {

      expectedChannel = channel;
      player = target;
   }

   /**
    * Executes the action:<br>
    * Switches the specified SwapView if and only if the current
    * channel is equal to the specified channel and subtitles
    * are disabled.
   */
   public final void execute() {

      if( PlaybackController2.getInstance().content.getPlaylistNumber() == expectedChannel
            && PlaybackController2.getInstance().isSubtitlingOn() == false )
         player.switchToBackup();
   }
}
