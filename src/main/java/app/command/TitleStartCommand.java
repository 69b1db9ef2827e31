package app.command;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackController2;

public final class TitleStartCommand implements Action
{
	private ComponentRenderer source;
	private int titleId = -1;
	
	private static void startTitleAt(int titleId)
	{
		PlaybackController2.getInstance().startTitleById(titleId, EditorController.getInstance().host);
	}
	
	private TitleStartCommand(ComponentRenderer source, int titleId)
	{
		this.titleId = titleId;
	}
	
	public final void execute() 
	{
		PlaybackController2.getInstance().startTitleById(this.titleId, EditorController.getInstance().host);
	}
	
	private static void startTitle(int titleId)
	{
		PlaybackController2.getInstance().startTitleById(titleId, EditorController.getInstance().host);
	}
}
