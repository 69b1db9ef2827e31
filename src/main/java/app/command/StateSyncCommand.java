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
	
	private static void syncWith(StreamCursor argCursor)
	{
		StreamCursor audioTrackCursor = argCursor;
		int audioTrack = 0;
		
		audioTrack = audioTrackCursor.getAudio();
		
		if (audioTrack != audioTrackCursor.getPip())
		{
			PlaybackController2.getInstance().selectAudio(audioTrackCursor.getPip(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectAudio(audioTrackCursor.getAudio(), false);  
		}
		  
		if (audioTrackCursor.getSubtitle() != audioTrackCursor.getAngle())  
		{
			PlaybackController2.getInstance().selectSubtitle(audioTrackCursor.getAngle(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectSubtitle(audioTrackCursor.getSubtitle(), false);  
		}
		  
		int itemId = PlaybackController2.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackController2.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(itemId, seekTime);  
	    
		seekTime.getNanoseconds();
	}

	private static void syncCurrent()
	{
		PlaybackController2 controller = PlaybackController2.getInstance();
		StreamCursor audioTrackCursor = StreamTable.getInstance().cursor(PlaybackController.getInstance().resolveId(controller.content.getPlaylistNumber()), 
				controller.content.getInTime());
		
		if (audioTrackCursor.getAudio() != audioTrackCursor.getPip())
		{
			PlaybackController2.getInstance().selectAudio(audioTrackCursor.getPip(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectAudio(audioTrackCursor.getAudio(), false);  
		}
		  
		if (audioTrackCursor.getSubtitle() != audioTrackCursor.getAngle())  
		{
			PlaybackController2.getInstance().selectSubtitle(audioTrackCursor.getAngle(), false);
		} 
		else  
		{
			PlaybackController2.getInstance().selectSubtitle(audioTrackCursor.getSubtitle(), false);  
		}
		  
		int itemId = PlaybackController2.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackController2.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(itemId, seekTime);  
	    
		seekTime.getNanoseconds();
	}
	
	private StateSyncCommand(StreamCursor argCursor) 
	{
		this.cursor = argCursor;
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
