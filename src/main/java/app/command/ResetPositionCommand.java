/*
 * Resets the saved position of whatever the engine is currently playing. The controller's mark for
 * the current playlist is set to time zero, and the position store drops the entry for that
 * playlist and play item. execute and both static helpers run this same sequence.
 */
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
		int playlistNumber = engine.content.getPlaylistNumber();
		int playItem = engine.content.getPlayItem();
		Time startTime = new Time(0L);  
		PositionStore positionstore = PositionStore.getInstance();  
		playbackcontroller.setMark(playlistNumber, startTime);  
		positionstore.removeEntry(playlistNumber, playItem);
	}

	
	private static void resetPosition()
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		int playlistNumber = engine.content.getPlaylistNumber();
		int playItem = engine.content.getPlayItem();
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(playlistNumber, startTime);
		positionstore.removeEntry(playlistNumber, playItem);
	}
	
	public final void execute() 
	{
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		PlaybackEngine engine = PlaybackEngine.getInstance();
		
		// Both numbers are read once up front, so the mark and the store entry are keyed on the
		// same playlist.
		int playlistNumber = engine.content.getPlaylistNumber();
		int playItem = engine.content.getPlayItem();
		// new Time(0L) is zero nanoseconds, so the mark is set to the start of the playlist rather
		// than removed.
		Time startTime = new Time(0L);
		PositionStore positionstore = PositionStore.getInstance();
		playbackcontroller.setMark(playlistNumber, startTime);
		// The store entry is keyed by playlist and play item, while the mark is keyed by playlist
		// only.
		positionstore.removeEntry(playlistNumber, playItem);
	}

}
