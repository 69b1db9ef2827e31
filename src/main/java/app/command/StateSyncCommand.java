package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.playback.StreamCursor;
import app.playback.StreamTable;

import javax.media.Time;

public final class StateSyncCommand implements Action
{
	private StreamCursor cursor = null;
	
	private static void syncWith(StreamCursor cursor)
	{
		if (cursor.getAudio() != cursor.getPip())
		{
			PlaybackController2.getInstance().selectAudio(cursor.getPip(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectAudio(cursor.getAudio(), false);  
		}
		  
		if (cursor.getSubtitle() != cursor.getAngle())  
		{
			PlaybackController2.getInstance().selectSubtitle(cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectSubtitle(cursor.getSubtitle(), false);  
		}
		  
		int itemId = PlaybackController2.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackController2.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(itemId, seekTime);  
	    
		seekTime.getNanoseconds();
	}

	private static void syncCurrent()
	{
		PlaybackController2 controller = PlaybackController2.getInstance();
		StreamCursor cursor = StreamTable.getInstance().cursor(PlaybackController.getInstance().resolveId(controller.content.getPlaylistNumber()), 
				controller.content.getPlayItem());
		
		if (cursor.getAudio() != cursor.getPip())
		{
			PlaybackController2.getInstance().selectAudio(cursor.getPip(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectAudio(cursor.getAudio(), false);  
		}
		  
		if (cursor.getSubtitle() != cursor.getAngle())  
		{
			PlaybackController2.getInstance().selectSubtitle(cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectSubtitle(cursor.getSubtitle(), false);  
		}
		  
		int itemId = PlaybackController2.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackController2.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(itemId, seekTime);  
	    
		seekTime.getNanoseconds();
	}
	
	private StateSyncCommand(StreamCursor cursor) 
	{
		this.cursor = cursor;
	}
	
	public final void execute() 
	{
		if (this.cursor.getAudio() != this.cursor.getPip())  
		{
			PlaybackController2.getInstance().selectAudio(this.cursor.getPip(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectAudio(this.cursor.getAudio(), false);  
		}
		  
		if (this.cursor.getSubtitle() != this.cursor.getAngle())  
		{
			PlaybackController2.getInstance().selectSubtitle(this.cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectSubtitle(this.cursor.getSubtitle(), false);  
		}
		  
		int itemId = PlaybackController2.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackController2.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(itemId, seekTime);  
	    
		seekTime.getNanoseconds();
	}

}
