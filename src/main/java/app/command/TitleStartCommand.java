package app.command;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackController2;

public final class TitleStartCommand implements Action
{
	private ComponentRenderer source;
	private int selectedIdx = -1;
	
	private static void startIndexAt(int argSlotIdx)
	{
		PlaybackController2.getInstance().startTitleById(argSlotIdx, EditorController.getInstance().host);
	}
	
	private TitleStartCommand(ComponentRenderer source, int argIdx)
	{
		this.selectedIdx = argIdx;
	}
	
	public final void run2() 
	{
		PlaybackController2.getInstance().startTitleById(this.selectedIdx, EditorController.getInstance().host);
	}
	
	private static void startIndex(int argSlotIdx)
	{
		PlaybackController2.getInstance().startTitleById(argSlotIdx, EditorController.getInstance().host);
	}
}
