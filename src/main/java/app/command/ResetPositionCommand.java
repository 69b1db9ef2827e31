package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.storage.PositionStore;

import javax.media.Time;

public final class ResetPositionCommand implements Action
{
	private static void resetPositionAgain() 
	{  
		PlaybackController playbackcontroller = PlaybackController.getInstance();  
		PlaybackController2 controller = PlaybackController2.getInstance();    
		int itemId = controller.content.getPlaylistNumber();
		int column = controller.content.getPlayItem();
		Time startTime = new Time(0L);  
		PositionStore positionstore = PositionStore.getInstance();  
		playbackcontroller.setMark(itemId, startTime);  
		positionstore.removeEntry(itemId, column);
	}

	
	private static void resetPosition()
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackController2 controller = PlaybackController2.getInstance();
		
		int itemId = controller.content.getPlaylistNumber();
		int column = controller.content.getPlayItem();
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(itemId, startTime);
		positionstore.removeEntry(itemId, column);
	}
	
	public final void execute() 
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackController2 controller = PlaybackController2.getInstance();
		
		int itemId = controller.content.getPlaylistNumber();
		int column = controller.content.getPlayItem();
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(itemId, startTime);
		positionstore.removeEntry(itemId, column);
	}

}
