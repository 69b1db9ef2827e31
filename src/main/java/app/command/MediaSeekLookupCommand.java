package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;

import javax.media.Time;

public final class MediaSeekLookupCommand implements Action
{
	private static void seekToMarkNow()
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackController2 controller2 = PlaybackController2.getInstance();
		
		markTime = playbackController.findMark(controller2.content.getPlaylistNumber());
		if (markTime == null)
		{
			return;
		}
		
		controller2.timePositionControl.setMediaTimePosition(markTime);
	}
	
	private static void seekToMark()
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackController2 controller2 = PlaybackController2.getInstance();
		
		markTime = playbackController.findMark(controller2.content.getPlaylistNumber());
		if (markTime == null)
		{
			return;
		}
		
		controller2.timePositionControl.setMediaTimePosition(markTime);
	}
	
	public final void execute() 
	{
		Time markTime = null;
		PlaybackController playbackController = PlaybackController.getInstance();
		PlaybackController2 controller2 = PlaybackController2.getInstance();
		
		markTime = playbackController.findMark(controller2.content.getPlaylistNumber());
		if (markTime == null)
		{
			return;
		}
		
		controller2.timePositionControl.setMediaTimePosition(markTime);
	}

}
