package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class SlotUpdateCommand implements Action
{
	private int value;
	private int item;
	private int column;
	private static void updateSlot(int argValue, int argItem, int argColumn)
	{
		int langItem = PlaybackController.getInstance().resolveId(argItem);
		int columnChoice = argColumn;
		int valueChoice = argValue;
		int itemChoice = langItem;
		StreamCursor audioTrackCursor = StreamTable.getInstance().cursor(itemChoice, columnChoice);
		
		audioTrackCursor.setSubtitle(valueChoice);
		
		if (PlaybackController2.getInstance().content.resolvedId == itemChoice)
		{
			PlaybackController2.getInstance().selectSubtitle(valueChoice, true);
		}
	}
	
	private SlotUpdateCommand(int argValue, int argItem) 
	{
		this.value = argValue;
		this.item = argItem;
	}
	
	private static void updateSlotAgain(int argItem, int argValue, int argColumn)
	{
		int columnChoice = PlaybackController.getInstance().resolveId(argItem);
		int valueChoice = argValue;
		int itemChoice = argColumn;
		StreamCursor audioTrackCursor = StreamTable.getInstance().cursor(columnChoice, itemChoice);
		
		audioTrackCursor.setSubtitle(valueChoice);
		
		if (PlaybackController2.getInstance().content.resolvedId == columnChoice)
		{
			PlaybackController2.getInstance().selectSubtitle(valueChoice, true);
		}
	}
	
	public final void execute() 
	{
		StreamCursor audioTrackCursor = StreamTable.getInstance().cursor(this.item, 0);
		
		audioTrackCursor.setSubtitle(this.value);
		
		if (PlaybackController2.getInstance().content.resolvedId == this.item)
		{
			PlaybackController2.getInstance().selectSubtitle(this.value, true);
		}
	}

}
