package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class PipSelectCommand implements Action
{
	private int stream;
	private int extra;
	
	private PipSelectCommand(int stream, int extra) 
	{
		this.stream = stream;
	}
	
	private static void selectPipIn(int stream, int thisoption)
	{
		PlaybackController2.getInstance().selectPip(stream);
	}

	private static void selectPipValue(int stream)
	{
	
		PlaybackController2.getInstance().selectPip(stream);
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().selectPip(this.stream);
	}

}
