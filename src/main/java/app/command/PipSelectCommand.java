/*
 * Passes a stream number to the engine's selectPip. execute uses the stream stored by the private
 * constructor, and the static helpers forward their first argument.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;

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
		PlaybackController.getInstance();
		
		PlaybackEngine.getInstance().selectPip(stream);
	}

	private static void selectPipValue(int stream)
	{
	
		PlaybackEngine.getInstance().selectPip(stream);
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().selectPip(this.stream);
	}

}
