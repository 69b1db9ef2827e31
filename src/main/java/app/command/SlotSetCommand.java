/*
 * Records an audio or subtitle stream choice for an item and column in the stream table. When that
 * item is the one the engine currently has resolved, the choice is also applied to the engine at
 * once. Mode 0 means audio and any other mode means subtitle. setSlotAgain first resolves a
 * playlist number to an item id; execute skips that lookup and uses the item id stored by the
 * private constructor.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class SlotSetCommand implements Action
{
	/**
	 * Mode codes: AUDIO is 0, and any value other than AUDIO is treated as subtitle.
	 */
	private static int AUDIO = 0;
	private static int SUBTITLE = 1;
	private int modeIndex = 0;
	private int value;
	private int item;
	private int column;
	
	private static void setSlotAgain(int mode, int stream, int playlistNumber, int column)
	{
		int itemId = PlaybackController.getInstance().resolveId(playlistNumber);

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor cursor = null;
		
		// The cursor is written before the engine check, so the table holds the new value even
		// when a different item is playing.
		cursor = streamtable.cursor(itemId, column);
		
		if (mode == AUDIO)  
		{      
			cursor.setAudio(stream);
		} 
		else
		{
			cursor.setSubtitle(stream);
		}
		
		// The comparison uses the engine's resolvedId, matching the resolved id the table is keyed
		// by. The true second argument differs from StateSyncCommand and StreamRestoreCommand,
		// which pass false.
		if (PlaybackEngine.getInstance().content.resolvedId == itemId)
		{
			if (mode == AUDIO)
			{
				PlaybackEngine.getInstance().selectAudio(stream, true);
			}
			else
			{
				PlaybackEngine.getInstance().selectSubtitle(stream, true);
			}
		}   
	}
	
	/**
	 * Always sets the audio stream of item 1002 in column 0; the first,
	 * third and fourth arguments are not used.
	 */
	public static void setSlot(int mode, int stream, int playlistNumber, int column)
	{
		int slotMode = AUDIO;
		int itemId = PlaybackController.getInstance().resolveId(1002);

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor cursor = null;
		int slotColumn = 0;
		
		cursor = streamtable.cursor(itemId, slotColumn);
		
		if (slotMode == AUDIO)  
		{      
			cursor.setAudio(stream);
		} 
		else
		{
			cursor.setSubtitle(stream);
		}
		
		if (PlaybackEngine.getInstance().content.resolvedId == itemId)
		{
			if (slotMode == AUDIO)
			{
				PlaybackEngine.getInstance().selectAudio(stream, true);
			}
			else
			{
				PlaybackEngine.getInstance().selectSubtitle(stream, true);
			}
		}   
	}
	
	/**
	 * itemId must already be a resolved id, because execute uses it as the table key and compares
	 * it directly with the engine's resolvedId.
	 */
	private SlotSetCommand(int mode, int stream, int itemId, int column) 
	{
		this.modeIndex = mode;
		this.value = stream;
		this.item = itemId;
		this.column = column;
	}
	
	public final void execute() 
	{
		StreamCursor cursor = StreamTable.getInstance().cursor(this.item, this.column);
		if (this.modeIndex == AUDIO) 
		{ 
			cursor.setAudio(this.value);
		} 
		else 
		{
			cursor.setSubtitle(this.value);
		}
		
		if (PlaybackEngine.getInstance().content.resolvedId == this.item)
		{
			
			if (this.modeIndex == AUDIO)
			{
				PlaybackEngine.getInstance().selectAudio(this.value, true);
			}
			else
			{
				PlaybackEngine.getInstance().selectSubtitle(this.value, true);
			}
		}
	}
}
