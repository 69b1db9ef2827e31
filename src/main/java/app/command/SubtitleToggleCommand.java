/*
 * Flips the engine's subtitle display: when isSubtitlingOn returns true, subtitles are disabled,
 * and otherwise they are enabled. Both static helpers and execute run this check, reading the
 * state fresh on each call, so the command keeps no state of its own.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class SubtitleToggleCommand implements Action
{
	private static void toggleSubtitles()
	{
		if (PlaybackEngine.getInstance().isSubtitlingOn()) 
		{
			PlaybackEngine.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackEngine.getInstance().enableSubtitles(true);
		}
	}

	private static void toggleSubtitlesAgain()
	{
		if (PlaybackEngine.getInstance().isSubtitlingOn()) 
		{
			PlaybackEngine.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackEngine.getInstance().enableSubtitles(true);
		}
	}
	
	public final void execute() 
	{
		if (PlaybackEngine.getInstance().isSubtitlingOn()) 
		{
			PlaybackEngine.getInstance().enableSubtitles(false);
		} 
		else 
		{
			PlaybackEngine.getInstance().enableSubtitles(true);
		}
	}
	
}
