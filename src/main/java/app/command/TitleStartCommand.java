/*
 * Asks the engine to start a title by id, passing along the editor controller's host. execute uses
 * the id stored by the private constructor, and both static helpers forward their argument
 * directly.
 */
package app.command;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.playback.PlaybackEngine;

public final class TitleStartCommand implements Action
{
	private ComponentRenderer source;
	private int titleId = -1;
	
	private static void startTitleAt(int titleId)
	{
		PlaybackEngine.getInstance().startTitleById(titleId, EditorController.getInstance().host);
	}
	
	private TitleStartCommand(ComponentRenderer source, int titleId)
	{
		this.titleId = titleId;
	}
	
	public final void execute() 
	{
		PlaybackEngine.getInstance().startTitleById(this.titleId, EditorController.getInstance().host);
	}
	
	private static void startTitle(int titleId)
	{
		PlaybackEngine.getInstance().startTitleById(titleId, EditorController.getInstance().host);
	}
}
