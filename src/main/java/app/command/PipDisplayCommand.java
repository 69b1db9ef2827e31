package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class PipDisplayCommand implements Action
{
	private boolean display = true;

	private static void applyPip(boolean display)
	{
			 PlaybackController2.getInstance().setPipDisplay(display);
	}
	
	private PipDisplayCommand(boolean display) 
	{
		this.display = display;
	}

	private static void applyPipAgain(boolean display)
	{
		PlaybackController2.getInstance().setPipDisplay(display);		
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().setPipDisplay(PipDisplayCommand.this.display);
	}
}
