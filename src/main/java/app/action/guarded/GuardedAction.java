package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Command;
import app.playback.PlaybackEngine;
import app.scene.SwapView;

/**
 * Class GuardedAction
 * Selects a SwapView's backup option if and only
 * if the audio stream and playlist match that of the current
 * playback.
 */
public final class GuardedAction
   implements Command {

   private int expectedAudioStream = 0;
   private int playlist = 0;
   private SwapView view;

   /**
    * Selects the SwapView's backup option if and only if
    * the current audio stream and playlist match the specified values
    * @param scene ComponentRenderer the default renderer
    * @param target SwapView the doublet to manipulate
    * @param audioStream double the condition of the audio stream in playback
    * @param playlist int the condition of the playlist in playback
    */
	private static void createFromDouble(
                                    ComponentRenderer scene,
                                    SwapView target, double audioStream,
                                    int playlist ) {

      // The cast truncates toward zero, so an audio value of 1.9 expects stream 1.
      create( target, (int) audioStream, playlist );
   }

   /**
    * Selects the SwapView's backup option if and only if
    * the current audio stream and playlist match the specified values
    * @param target SwapView the doublet to manipulate
    * @param audioStream int the condition of the audio stream in playback
    * @param playlist int the condition of the playlist in playback
    */
	public static void create( SwapView target, int audioStream, int playlist ) {

      // The check runs once, during this call; nothing re-evaluates it when playback changes
      // later.
      GuardedAction action = new GuardedAction( target, audioStream, playlist );
      action.execute();
   }

   /**
    * Creates a new GuardedAction.
    * @param target SwapView the doublet to manipulate
    * @param audioStream int the condition of the audio stream in playback
    * @param validPlaylist int the condition of the playlist in playback
    */
   private GuardedAction( SwapView target, int audioStream, int validPlaylist ) {

      expectedAudioStream = audioStream;
      playlist = validPlaylist;
      view = target;
   }

   /**
    * Executes the guarded action
   */
   public final void execute() {

      // Both playlist and audio stream must match the live playback state; subtitle state is not
      // consulted here, and on any mismatch the view is left unchanged.
      if( PlaybackEngine.getInstance().content.getPlaylistNumber() == playlist
            && PlaybackEngine.getInstance().getAudioStream() == expectedAudioStream )
         view.switchToBackup();
   }
}
