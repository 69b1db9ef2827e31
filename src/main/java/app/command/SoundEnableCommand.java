/*
 * Passes a boolean to the engine's setSoundEnabled. execute uses the value stored by the private
 * constructor, and the static helpers forward their argument directly.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class SoundEnableCommand implements Action
{
	private boolean enabled = true;

	private static void applySound(boolean enabled)
	{
			 PlaybackEngine.getInstance().setSoundEnabled(enabled);
	}
	
	private SoundEnableCommand(boolean enabled) 
	{
		this.enabled = enabled;
	}
	
	private static void applySoundAgain(boolean enabled)
	{
		PlaybackEngine.getInstance().setSoundEnabled(enabled);
		
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().setSoundEnabled(SoundEnableCommand.this.enabled);
	}
}
