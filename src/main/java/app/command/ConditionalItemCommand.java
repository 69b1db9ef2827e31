package app.command;

import app.actions.Action;
import app.playback.PlaybackController;

public final class ConditionalItemCommand implements Action
{
	private int itemIdx;
	private boolean flag = false;
	
	public static void playItemOnce(int argItemIndex)
	{
		playItem(argItemIndex, false);
	}
	
	private ConditionalItemCommand(int argItemIndex, boolean b) 
	{
		this(argItemIndex);
		this.flag = b;
	}
	
	private static void playItemAgain(int argItemIndex, boolean param)
	{
		playItem(argItemIndex, param);
	}
	
	private ConditionalItemCommand(int argItemIndex) 
	{
		this.itemIdx = argItemIndex;
	}
	
	public static void playItem(int argItemIndex, boolean b)
	{
		if (b)
		{
			PlaybackController.getInstance().play(argItemIndex, 0, false);
		}
		else
		{
			PlaybackController.getInstance().playFromStart(argItemIndex);
		}
	}
	
	public final void execute() 
	{
		if (this.flag)
		{
			PlaybackController.getInstance().play(ConditionalItemCommand.this.itemIdx, 0, false);
		}
		else
		{
			PlaybackController.getInstance().playFromStart(ConditionalItemCommand.this.itemIdx);
		}
	}
}
