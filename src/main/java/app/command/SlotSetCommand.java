package app.command;

import app.actions.Action;
import app.playback.PlaybackController;
import app.playback.PlaybackController2;
import app.playback.StreamCursor;
import app.playback.StreamTable;

public final class SlotSetCommand implements Action
{
	private static int MODE_0 = 0;
	private static int MODE_1 = 1;
	private int modeIndex = 0;
	private int value;
	private int item;
	private int column;
	
	private static void setSlotAgain(int gotodestination, int optionindex, int itemslot, int playcolumn)
	{
		int startingAt = (int)gotodestination;
		int optionValue = (int)optionindex;
		int itemId = PlaybackController.getInstance().resolveId(itemslot);

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor audioTrackIdentifier = null;
		int lookup = (int) playcolumn;
		
		audioTrackIdentifier = streamtable.cursor(itemId, lookup);
		
		if (startingAt == MODE_0)  
		{      
			audioTrackIdentifier.setAudio(optionValue);
		} 
		else
		{
			audioTrackIdentifier.setSubtitle(optionValue);
		}
		
		if (PlaybackController2.getInstance().content.resolvedId == itemId)
		{
			if (startingAt == MODE_0)
			{
				PlaybackController2.getInstance().selectAudio(optionValue, true);
			}
			else
			{
				PlaybackController2.getInstance().selectSubtitle(optionValue, true);
			}
		}   
	}
	
	/**
	 * Always sets the audio stream of item 1002 in column 0; the first,
	 * third and fourth arguments are not used.
	 */
	public static void setSlot(int gotodestination, int optionindex, int itemslot, int playcolumn)
	{
		int startingAt = 0;
		int optionValue = (int)optionindex;
		int itemId = PlaybackController.getInstance().resolveId(1002);

		StreamTable streamtable = StreamTable.getInstance();
		StreamCursor audioTrackIdentifier = null;
		int lookup = (int) 0;
		
		audioTrackIdentifier = streamtable.cursor(itemId, lookup);
		
		if (startingAt == MODE_0)  
		{      
			audioTrackIdentifier.setAudio(optionValue);
		} 
		else
		{
			audioTrackIdentifier.setSubtitle(optionValue);
		}
		
		if (PlaybackController2.getInstance().content.resolvedId == itemId)
		{
			if (startingAt == MODE_0)
			{
				PlaybackController2.getInstance().selectAudio(optionValue, true);
			}
			else
			{
				PlaybackController2.getInstance().selectSubtitle(optionValue, true);
			}
		}   
	}
	
	private SlotSetCommand(int gotodestination, int optionindex, int itemslot, int playcolumn) 
	{
		this.modeIndex = gotodestination;
		this.value = optionindex;
		this.item = itemslot;
		this.column = playcolumn;
	}
	
	public final void execute() 
	{
		StreamCursor lookup = StreamTable.getInstance().cursor(this.item, this.column);
		if (this.modeIndex == MODE_0) 
		{ 
			lookup.setAudio(this.value);
		} 
		else 
		{
			lookup.setSubtitle(this.value);
		}
		
		if (PlaybackController2.getInstance().content.resolvedId == this.item)
		{
			
			if (this.modeIndex == MODE_0)
			{
				PlaybackController2.getInstance().selectAudio(this.value, true);
			}
			else
			{
				PlaybackController2.getInstance().selectSubtitle(this.value, true);
			}
		}
	}
}
