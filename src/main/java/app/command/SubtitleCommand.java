package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SubtitleCommand implements Action
{
	private boolean enabled;
	
	public static void setEnabled(boolean enabled)
	{
		PlaybackController2.getInstance().enableSubtitles(enabled);
	}
	
	private SubtitleCommand(boolean enabled) 
	{
		this.enabled = enabled;
	}
	
	private static void enableAgain(boolean enabled)
	{
		PlaybackController2.getInstance().enableSubtitles(enabled);
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().enableSubtitles(SubtitleCommand.this.enabled);
	}
}
