/*
 * Stores a subtitle stream in the stream table. When the affected item is the one the engine has
 * resolved for playback, it also selects the stream on the engine straight away with a true second
 * argument. The static helpers resolve a playlist number to an item id and use a given column;
 * execute uses a stored item id and column 0.
 */
package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackEngine;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class SubtitleSlotCommand implements Action
{
	private int value;
	private int item;
	private int column;
	private static void updateSlot(int stream, int playlistNumber, int column)
	{
		int itemId = PlaybackController.getInstance().resolveId(playlistNumber);
		StreamCursor cursor = StreamTable.getInstance().cursor(itemId, column);
		
		cursor.setSubtitle(stream);
		
		if (PlaybackEngine.getInstance().content.resolvedId == itemId)
		{
			PlaybackEngine.getInstance().selectSubtitle(stream, true);
		}
	}
	
	/**
	 * itemId is compared directly with the engine's resolvedId in execute, so it must already be a
	 * resolved id.
	 */
	private SubtitleSlotCommand(int stream, int itemId) 
	{
		this.value = stream;
		this.item = itemId;
	}
	
	/**
	 * Parameter order differs from updateSlot: the playlist number comes first and the stream
	 * second.
	 */
	private static void updateSlotAgain(int playlistNumber, int stream, int column)
	{
		int itemId = PlaybackController.getInstance().resolveId(playlistNumber);
		StreamCursor cursor = StreamTable.getInstance().cursor(itemId, column);
		
		cursor.setSubtitle(stream);
		
		if (PlaybackEngine.getInstance().content.resolvedId == itemId)
		{
			PlaybackEngine.getInstance().selectSubtitle(stream, true);
		}
	}
	
	public final void execute() 
	{
		StreamCursor cursor = StreamTable.getInstance().cursor(this.item, 0);
		
		cursor.setSubtitle(this.value);
		
		if (PlaybackEngine.getInstance().content.resolvedId == this.item)
		{
			PlaybackEngine.getInstance().selectSubtitle(this.value, true);
		}
	}

}
