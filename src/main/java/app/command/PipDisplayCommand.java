/*
 * Passes a boolean to the engine's setPipDisplay. execute uses the value stored by the private
 * constructor, and the static helpers forward their argument directly.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackEngine;

public final class PipDisplayCommand implements Action
{
	private boolean display = true;

	private static void applyPip(boolean display)
	{
			 PlaybackEngine.getInstance().setPipDisplay(display);
	}
	
	private PipDisplayCommand(boolean display) 
	{
		this.display = display;
	}

	private static void applyPipAgain(boolean display)
	{
		PlaybackEngine.getInstance().setPipDisplay(display);		
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().setPipDisplay(PipDisplayCommand.this.display);
	}
}
