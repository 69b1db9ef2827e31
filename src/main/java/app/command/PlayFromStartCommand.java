package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class PlayFromStartCommand implements Action
{
	private int itemId = 0;
	
	private PlayFromStartCommand(int argItem) 
	{
		this.itemId = argItem;
	}

	private static void playFromStartOf(int argItemId)  
	{  
		PlaybackController.getInstance().playFromStart(argItemId);  
	} 
	
	public final void run2() 
	{
		PlaybackController.getInstance().playFromStart(this.itemId);
	}

}
