package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class SubtitleCommand implements Action
{
	private boolean enabled;
	
	public static void setEnabled(boolean enabled)
	{
		PlaybackEngine.getInstance().enableSubtitles(enabled);
	}
	
	private SubtitleCommand(boolean enabled) 
	{
		this.enabled = enabled;
	}
	
	private static void enableAgain(boolean enabled)
	{
		PlaybackEngine.getInstance().enableSubtitles(enabled);
	}
	
	/**
	 * Sets subtitles to the fixed flag. SubtitleToggleCommand flips the current state instead.
	 */
	public final void execute() 
	{
		PlaybackEngine.getInstance().enableSubtitles(SubtitleCommand.this.enabled);
	}
}
