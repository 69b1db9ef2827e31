package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class PipSelectCommand implements Action
{
	private int value;
	private int extra;
	
	private PipSelectCommand(int argValue, int extra) 
	{
		this.value = argValue;
	}
	
	private static void selectPipIn(int stream, int thisoption)
	{
		PlaybackController2.getInstance().selectPip(stream);
	}

	private static void selectPipValue(int argValue)
	{
	
		PlaybackController2.getInstance().selectPip(argValue);
	}
	
	public final void run2() 
	{
		PlaybackController2.getInstance().selectPip(this.value);
	}

}
