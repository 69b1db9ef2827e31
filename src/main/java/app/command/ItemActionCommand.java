package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class ItemActionCommand implements Action
{
	private int slotIndex = 0;
	private int index = 0;
	
	
	public static void playSpecial(int argSlotIndex, int argItemIndex)
	{
		PlaybackController.getInstance().play(1001, 0, false);
	}
	
	private ItemActionCommand(int argItemIndex, int argSlotIndex) 
	{
		this.index = argSlotIndex;
	}
	
	private static void playItem(int itemslot)
	{
		PlaybackController.getInstance().play(itemslot, 0, false);
	}
	
	public final void execute() 
	{
		PlaybackController.getInstance().play(ItemActionCommand.this.index, 0, false);
	}

	
}
