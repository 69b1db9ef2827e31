package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SoundEnableCommand implements Action
{
	private boolean enabled = true;

	private static void applySound(boolean enabled)
	{
			 PlaybackController2.getInstance().setSoundEnabled(enabled);
	}
	
	private SoundEnableCommand(boolean enabled) 
	{
		this.enabled = enabled;
	}
	
	private static void applySoundAgain(boolean enabled)
	{
		PlaybackController2.getInstance().setSoundEnabled(enabled);
		
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().setSoundEnabled(SoundEnableCommand.this.enabled);
	}
}
