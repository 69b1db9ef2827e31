package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.storage.PositionStore;

public final class StopAllCommand implements Action
{
	private static void stopAndClear()
	{
		PlaybackController.getInstance().clearMarks();
		PositionStore.getInstance().clearAll();
	}
	
	private static void stopPlayback()
	{
		PlaybackController.getInstance().clearMarks();
		PositionStore.getInstance().clearAll();
	}
	
	public final void execute() 
	{
		PlaybackController.getInstance().clearMarks();
		PositionStore.getInstance().clearAll();
	}
}
