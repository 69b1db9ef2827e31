/*
 * Reapplies the audio and subtitle streams saved in the stream table for whatever the engine is
 * playing. It resolves the engine's current playlist number to an item id, uses the current play
 * item as the column, reads that cursor's audio and subtitle values, and hands both to the engine
 * with a false second argument. syncAgain, sync and execute perform the same steps.
 */
package app.command;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class StreamRestoreCommand implements Action
{
	private static void syncAgain() 
	{ 
	   PlaybackEngine engine = PlaybackEngine.getInstance();  
	   PlaybackController playbackcontroller = PlaybackController.getInstance();    
	   int itemId = playbackcontroller.resolveId(engine.content.getPlaylistNumber());  
	   int playItem = engine.content.getPlayItem();  
	   StreamTable streamtable = StreamTable.getInstance();  
	   StreamCursor cursor = streamtable.cursor(itemId, playItem);  
	   int selected_audio = cursor.getAudio();    
	   int selected_subtitle = cursor.getSubtitle(); 
	   
	   engine.selectAudio(selected_audio, false);    
	   engine.selectSubtitle(selected_subtitle, false); 
	}

	private ComponentRenderer source;
	
	private static void sync()
	{
		PlaybackEngine engine = PlaybackEngine.getInstance();
		PlaybackController playbackcontroller = PlaybackController.getInstance();
		
		// The table is keyed by the resolved id rather than the raw playlist number, matching how
		// SlotSetCommand and SubtitleSlotCommand write entries.
		int itemId = playbackcontroller.resolveId(engine.content.getPlaylistNumber());
		// The play item serves as the column, so different play items of one playlist can hold
		// different stream choices.
		int playItem = engine.content.getPlayItem();

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor cursor = streamtable.cursor(itemId, playItem);

		int selected_audio = cursor.getAudio();  
		int selected_subtitle = cursor.getSubtitle();

		// Audio is selected before subtitle. Unlike StateSyncCommand, the cursor's pip and angle
		// values are not consulted and no mark is written.
		engine.selectAudio(selected_audio, false);  
		engine.selectSubtitle(selected_subtitle, false);
	}

	public StreamRestoreCommand(ComponentRenderer component)
	{
	}
	
	public final void execute() 
	{ 
	   PlaybackEngine engine = PlaybackEngine.getInstance();  
	   PlaybackController playbackcontroller = PlaybackController.getInstance();    
	   // Same lookup as sync: the resolved playlist id and the current play item select the
	   // cursor.
	   int itemId = playbackcontroller.resolveId(engine.content.getPlaylistNumber());  
	   int playItem = engine.content.getPlayItem();  
	   StreamTable streamtable = StreamTable.getInstance();  
	   StreamCursor cursor = streamtable.cursor(itemId, playItem);  
	   int selected_audio = cursor.getAudio();    
	   int selected_subtitle = cursor.getSubtitle(); 
	   
	   engine.selectAudio(selected_audio, false);    
	   engine.selectSubtitle(selected_subtitle, false); 
	}

}
