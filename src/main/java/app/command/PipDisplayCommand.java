package app.command;

import app.actions.Action;
import app.playback.PlaybackController2;

public final class PipDisplayCommand implements Action
{
	private boolean flag = true;

	private static void applyPip(boolean argBool)
	{
			 PlaybackController2.getInstance().setPipDisplay(argBool);
	}
	
	private PipDisplayCommand(boolean argBoolean) 
	{
		this.flag = argBoolean;
	}

	private static void applyPipAgain(boolean param)
	{
		PlaybackController2.getInstance().setPipDisplay(param);		
	}
	
	public final void run2() 
	{
		PlaybackController2.getInstance().setPipDisplay(PipDisplayCommand.this.flag);
	}
}
