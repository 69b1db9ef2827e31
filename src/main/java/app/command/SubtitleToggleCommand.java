package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SubtitleToggleCommand implements Action
{
	private static void toggleSubtitles()
	{
		if (PlaybackController2.getInstance().isSubtitlingOn()) 
		{
			PlaybackController2.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackController2.getInstance().enableSubtitles(true);
		}
	}

	private static void toggleSubtitlesAgain()
	{
		if (PlaybackController2.getInstance().isSubtitlingOn()) 
		{
			PlaybackController2.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackController2.getInstance().enableSubtitles(true);
		}
	}
	
	public final void execute() 
	{
		if (PlaybackController2.getInstance().isSubtitlingOn()) 
		{
			PlaybackController2.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackController2.getInstance().enableSubtitles(true);
		}
	}
	
}
