/*
 * Clears the controller's stored marks and then empties the position store; both static helpers
 * and execute make the same two calls in the same order.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.storage.PositionStore;

public final class ClearMarksCommand implements Action
{
	private static void clearAll()
	{
		PlaybackController.getInstance().clearMarks();
		PositionStore.getInstance().clearAll();
	}
	
	private static void clearMarks()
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
