package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SoundEffectCommand implements Action
{
	private int effect = 0;
	

	private static void playEffectAgain(int effect)  
	{  
		PlaybackController2.getInstance().playSoundEffect(effect);  
	}
	
	private SoundEffectCommand(int effect) 
	{
		this.effect = effect;
	}

	private static void playEffect(int effect)
	{
		PlaybackController2.getInstance().playSoundEffect(effect);
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().playSoundEffect(this.effect);
	}

}
