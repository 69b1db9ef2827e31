package app.actions;

import app.overlay.InputOverlay;
import app.playback.PlayItem;

public final class DeferredOperation implements Action
{
	private int					    playlist = 0;
	private int				 	  operation = 0;
	private int					    value = 0;
	private int					    flags = 0;
	private InputOverlay		host = null;
	
	public DeferredOperation(PlayItem aTarget, int anOperation, int aValue, int aFlags)
	{
		playlist = aTarget.getPlaylistNumber();
		operation = anOperation;
		value = aValue;
		flags = aFlags;
		host = EditorController.getInstance().host;
	}

	public final void execute()
	{
		EditorController.eventDispatcher.dispatchAction(host, playlist, operation, flags);
	}
	
	public static void enqueue(PlayItem aTarget, int anOperation, int aValue, int aFlags)
	{
		EditorController.getInstance().actionQueue.enqueue(new DeferredOperation(aTarget, anOperation, aValue, aFlags));
	}
}
