package app.actions;

import app.overlay.InputOverlay;
import app.playback.PlayItem;

public final class DeferredOperation implements Action
{
	private int					    targetId = 0;
	private int				 	  xPos = 0;
	private int					    yPos = 0;
	private int					    flags = 0;
	private InputOverlay		host = null;
	
	public DeferredOperation(PlayItem aTarget, int aRow, int aCol, int aFlags)
	{
		targetId = aTarget.getPlaylistNumber();
		xPos = aRow;
		yPos = aCol;
		flags = aFlags;
		host = EditorController.getInstance().host;
	}

	public final void execute()
	{
		EditorController.renderer.dispatchAction(host, targetId, xPos, flags);
	}
	
	public static void enqueue(PlayItem aTarget, int aRow, int aCol, int aFlags)
	{
		EditorController.getInstance().actionQueue.enqueue(new DeferredOperation(aTarget, aRow, aCol, aFlags));
	}
}
