package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;

public final class IntCommand implements Action
{
	private int value;
	private int extra;
	
	private IntCommand(int argValue, int extra) 
	{
		this.value = argValue;
	}
	
	private static void selectPipIn(int itemslot, int thisoption)
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		
		PlaybackController2.getInstance().selectPip(itemslot);
	}

	private static void selectPipValue(int argValue)
	{
	
		PlaybackController2.getInstance().selectPip(argValue);
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().selectPip(this.value);
	}

}
