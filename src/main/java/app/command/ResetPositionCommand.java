package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;
import app.storage.PositionStore;

import javax.media.Time;

public final class ResetPositionCommand implements Action
{
	private static void resetPositionAgain() 
	{  
		PlaybackController playbackcontroller = PlaybackController.getInstance();  
		PlaybackEngine engine = PlaybackEngine.getInstance();    
		int itemId = engine.content.getPlaylistNumber();
		int column = engine.content.getPlayItem();
		Time startTime = new Time(0L);  
		PositionStore positionstore = PositionStore.getInstance();  
		playbackcontroller.setMark(itemId, startTime);  
		positionstore.removeEntry(itemId, column);
	}

	
	private static void resetPosition()
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		int itemId = engine.content.getPlaylistNumber();
		int column = engine.content.getPlayItem();
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(itemId, startTime);
		positionstore.removeEntry(itemId, column);
	}
	
	public final void execute() 
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		int itemId = engine.content.getPlaylistNumber();
		int column = engine.content.getPlayItem();
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(itemId, startTime);
		positionstore.removeEntry(itemId, column);
	}

}
