package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class IntItemCommand implements Action
{
	private int itemId = 0;
	
	private IntItemCommand(int argItem) 
	{
		this.itemId = argItem;
	}

	private static void playFromStartOf(int argItemId)  
	{  
		PlaybackController.getInstance().playFromStart(argItemId);  
	} 
	
	public final void execute() 
	{
		PlaybackController.getInstance().playFromStart(this.itemId);
	}

}
