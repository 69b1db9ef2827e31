/*
 * Captures a play item's playlist number along with an event, value and flags. When run, it passes
 * the host, playlist, event and flags to the controller's playlist event dispatcher.
 */
package app.actions;

import app.overlay.InputOverlay;
import app.playback.PlayItem;

public final class DeferredOperation implements Action
{
	private int					    playlist = 0;
	private int				 	  event = 0;
	private int					    value = 0;
	private int					    flags = 0;
	private InputOverlay		host = null;
	
	public DeferredOperation(PlayItem aTarget, int anEvent, int aValue, int aFlags)
	{
		// The playlist number is read at construction, so later changes to the item are not seen.
		playlist = aTarget.getPlaylistNumber();
		event = anEvent;
		value = aValue;
		flags = aFlags;
		// The host is read from the singleton now. EditorController.attach must already have run,
		// or host and eventDispatcher are null.
		host = EditorController.getInstance().host;
	}

	public final void execute()
	{
		EditorController.eventDispatcher.dispatchAction(host, playlist, event, flags);
	}
	
	/**
	 * Builds the operation at once and hands it to the singleton's action queue.
	 */
	public static void enqueue(PlayItem aTarget, int anEvent, int aValue, int aFlags)
	{
		EditorController.getInstance().actionQueue.enqueue(new DeferredOperation(aTarget, anEvent, aValue, aFlags));
	}
}
