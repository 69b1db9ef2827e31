package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SoundEnableCommand implements Action
{
	private boolean flag = true;

	private static void applySound(boolean argBool)
	{
			 PlaybackController2.getInstance().setSoundEnabled(argBool);
	}
	
	private SoundEnableCommand(boolean argBoolean) 
	{
		this.flag = argBoolean;
	}
	
	private static void applySoundAgain(boolean param)
	{
		PlaybackController2.getInstance().setSoundEnabled(param);
		
	}
	
	public final void run2() 
	{
		PlaybackController2.getInstance().setSoundEnabled(SoundEnableCommand.this.flag);
	}
}
