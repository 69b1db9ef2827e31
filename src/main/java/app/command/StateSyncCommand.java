/*
 * Pushes a cursor's stream choice to the engine, then records the engine's current media time as
 * the mark for its current playlist. For audio, the cursor's pip value is used whenever it differs
 * from its audio value; for subtitles, the angle value is used the same way. syncWith takes a
 * cursor, syncCurrent looks one up from the stream table, and execute uses the cursor given to the
 * private constructor.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;
import app.playback.StreamCursor;
import app.playback.StreamTable;

import javax.media.Time;

public final class StateSyncCommand implements Action
{
	private StreamCursor cursor = null;
	
	private static void syncWith(StreamCursor cursor)
	{
		// In value terms the engine always receives getPip(). For example, audio 2 and pip 3
		// selects 3, while audio 2 and pip 2 selects 2, which equals pip.
		if (cursor.getAudio() != cursor.getPip())
		{
			PlaybackEngine.getInstance().selectAudio(cursor.getPip(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectAudio(cursor.getAudio(), false);  
		}
		  
		// Same rule as for audio: the selected subtitle always equals getAngle(). For example,
		// subtitle 1 and angle 4 selects 4.
		if (cursor.getSubtitle() != cursor.getAngle())  
		{
			PlaybackEngine.getInstance().selectSubtitle(cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectSubtitle(cursor.getSubtitle(), false);  
		}
		  
		int playlistNumber = PlaybackEngine.getInstance().content.getPlaylistNumber();    
		// The media time is read after both selections, and Time's long constructor takes
		// nanoseconds, so the mark is the position at which the streams were applied.
		Time seekTime = new Time(PlaybackEngine.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(playlistNumber, seekTime);  
	    
		seekTime.getNanoseconds();
	}

	private static void syncCurrent()
	{
		PlaybackEngine engine = PlaybackEngine.getInstance();
		// The cursor is keyed by the resolved id of the engine's current playlist, with the
		// current play item as the column.
		StreamCursor cursor = StreamTable.getInstance().cursor(PlaybackController.getInstance().resolveId(engine.content.getPlaylistNumber()), 
				engine.content.getPlayItem());
		
		if (cursor.getAudio() != cursor.getPip())
		{
			PlaybackEngine.getInstance().selectAudio(cursor.getPip(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectAudio(cursor.getAudio(), false);  
		}
		  
		if (cursor.getSubtitle() != cursor.getAngle())  
		{
			PlaybackEngine.getInstance().selectSubtitle(cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectSubtitle(cursor.getSubtitle(), false);  
		}
		  
		int playlistNumber = PlaybackEngine.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackEngine.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(playlistNumber, seekTime);  
	    
		seekTime.getNanoseconds();
	}
	
	private StateSyncCommand(StreamCursor cursor) 
	{
		// The cursor is stored as given and only read when execute runs, so the values it holds at
		// that moment are the ones used.
		this.cursor = cursor;
	}
	
	public final void execute() 
	{
		// Applies the same pip-over-audio and angle-over-subtitle rule to the stored cursor, with
		// false as the engine's second argument, as in the static helpers.
		if (this.cursor.getAudio() != this.cursor.getPip())  
		{
			PlaybackEngine.getInstance().selectAudio(this.cursor.getPip(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectAudio(this.cursor.getAudio(), false);  
		}
		  
		if (this.cursor.getSubtitle() != this.cursor.getAngle())  
		{
			PlaybackEngine.getInstance().selectSubtitle(this.cursor.getAngle(), false);
		} 
		else  
		{
			PlaybackEngine.getInstance().selectSubtitle(this.cursor.getSubtitle(), false);  
		}
		  
		int playlistNumber = PlaybackEngine.getInstance().content.getPlaylistNumber();    
		Time seekTime = new Time(PlaybackEngine.getInstance().getMediaTimeNanos());
		PlaybackController.getInstance().setMark(playlistNumber, seekTime);  
	    
		seekTime.getNanoseconds();
	}

}
