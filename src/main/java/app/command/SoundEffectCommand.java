/*
 * Passes an effect number to the engine's playSoundEffect. execute uses the number stored by the
 * private constructor, and both static helpers forward their argument directly.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class SoundEffectCommand implements Action
{
	private int effect = 0;
	

	private static void playEffectAgain(int effect)  
	{  
		PlaybackEngine.getInstance().playSoundEffect(effect);  
	}
	
	private SoundEffectCommand(int effect) 
	{
		this.effect = effect;
	}

	private static void playEffect(int effect)
	{
		PlaybackEngine.getInstance().playSoundEffect(effect);
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().playSoundEffect(this.effect);
	}

}
