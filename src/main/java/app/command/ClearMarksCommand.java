package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.storage.PositionStore;

public final class ClearMarksCommand implements Action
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
	
	public final void run2() 
	{
		PlaybackController.getInstance().clearMarks();
		PositionStore.getInstance().clearAll();
	}
}
