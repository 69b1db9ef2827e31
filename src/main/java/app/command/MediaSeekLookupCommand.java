/*
 * Moves the engine's media time to the mark the controller holds for the engine's current
 * playlist. Both static helpers and execute run the same lookup-then-seek sequence.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;

import javax.media.Time;

public final class MediaSeekLookupCommand implements Action
{
	private static void seekToMarkNow()
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		markTime = playbackController.findMark(engine.content.getPlaylistNumber());
		if (markTime == null)
		{
			return;
		}
		
		engine.timePositionControl.setMediaTimePosition(markTime);
	}
	
	private static void seekToMark()
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		markTime = playbackController.findMark(engine.content.getPlaylistNumber());
		if (markTime == null)
		{
			return;
		}
		
		engine.timePositionControl.setMediaTimePosition(markTime);
	}
	
	public final void execute() 
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		markTime = playbackController.findMark(engine.content.getPlaylistNumber());
		// A null result from findMark ends the call with no seek, so setMediaTimePosition is only
		// ever given a non-null Time.
		if (markTime == null)
		{
			return;
		}
		
		engine.timePositionControl.setMediaTimePosition(markTime);
	}

}
