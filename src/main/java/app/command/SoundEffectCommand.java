package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class SoundEffectCommand implements Action
{
	private int channel = 0;
	

	private static void playChannelAgain(int argChannel)  
	{  
		PlaybackController2.getInstance().playSoundEffect(argChannel);  
	}
	
	private SoundEffectCommand(int argChannel) 
	{
		this.channel = argChannel;
	}

	private static void playChannel(int channelnumber)
	{
		PlaybackController2.getInstance().playSoundEffect(channelnumber);
	}
	
	public final void run2() 
	{
		PlaybackController2.getInstance().playSoundEffect(this.channel);
	}

}
