/*
 * Process-wide coordinator, created lazily by getInstance. attach binds it to an input overlay:
 * the overlay's renderer becomes the action queue, and the selection state, router and dispatcher
 * singletons are fetched. The other methods forward to the dispatchers through the host's
 * renderer, so attach must run before any of them. enqueueOperation queues a DeferredOperation on
 * the action queue.
 */
package app.actions;

import app.overlay.ComponentRenderer;
import app.overlay.InputOverlay;
import app.action2.ActionDispatcher;
import app.action2.PlaylistEventDispatcher;
import app.action2.ActionRouter;
import app.action2.SelectionState;
import app.playback.PlayItem;
import app.scene.ClipView;
import app.scene.PlaylistView;
import app.scene.SwapView;
import app.scene.TileGroup;
import app.scene.TileView;

public final class EditorController
{
	public  InputOverlay     host = null;
	/**
	 * The queue is the overlay's renderer, set by attach.
	 */
	public  ComponentRenderer          actionQueue = null;
	
	private static EditorController          instance = null;
	private static SelectionState  selectionState = null;
	
	private static ActionRouter router = null;
	/**
	 * Set only by attach and read by DeferredOperation.execute.
	 */
	public static  PlaylistEventDispatcher eventDispatcher = null;
	private static ActionDispatcher keyDispatcher = null;
	/**
	 * These match the standard java.awt.event.KeyEvent codes VK_UP 38, VK_DOWN 40, VK_LEFT 37,
	 * VK_RIGHT 39, VK_ENTER 10 and VK_PAUSE 19.
	 */
	private static int            keyUp = 38;
	private static int            keyDown = 40;
	private static int            keyLeft = 37;
	private static int            keyRight = 39;
	private static int            keyEnter = 10;
	private static int            keyPause = 19;
	private static int 						keyPlay = 415;
	private static int						keyFastForward = 417;
	private static int						keyRewind = 412;
	private static int						keyNext = 425;
	private static int						keyPrevious = 424;
	private static int						keyStop = 413;
	private static int						commandW = 12;
	private static int						commandX = 460;
	public static	 int						modeB = 14;
	public static  int						modeC = 15;
	public static  int						modeD =16;
	public static int							modeE = 17;
	private static int						commandY = 464;
	private static int						keyPopupMenu = 461;
	private static int						stateNone = 0;
	private static int						stateSelect = 1;
	private static int						stateMove = 2;
	private static int						stateResize = 3;
	private static int						stateEnter = 10;

	private EditorController()
	{
		
	}
	
	public static EditorController getInstance()
	{
		// The first call creates the instance. Later calls return the same object.
		if( instance == null )
		{ 
			instance = new EditorController(); 
		}
		return instance;
	}
	
	public final void attach(InputOverlay aGui)
	{
		host = aGui;
		// actionQueue and the host.renderer used by the dispatch calls are the same object.
		actionQueue = host.renderer;
		selectionState = SelectionState.getInstance();
		router = ActionRouter.getInstance();
		eventDispatcher = PlaylistEventDispatcher.getInstance();
		keyDispatcher = ActionDispatcher.getInstance();
	}
	
	public final void startIntro()
	{
		// Routing uses host.renderer, so host must be attached first.
		ActionRouter.routeStart( host.renderer );
	}
	
	public final void scheduleStart()
	{
		PlaylistEventDispatcher.dispatch( host );
	}
	
	public final void applyCommand( int aKeyCode, char aKeyChar, PlayItem aTarget )
	{
		// Only the key code and the target's playlist number reach the dispatcher. aKeyChar is not
		// passed on.
		ActionDispatcher.dispatch( host.renderer, aKeyCode, aTarget.getPlaylistNumber() );
	}
	
	public final void applyViewChange( SwapView aView, int anOwnerId, int aKeyCode )
	{
		// The owner id sent to the router is read from aView.
		ActionRouter.routeAction( host.renderer, aView.ownerId, aKeyCode );
	}
	
	/**
	 * Toggle notifications are accepted here and change nothing.
	 */
	public final void onFrameToggled(PlaylistView aFrame, boolean aState) { }
	
	public final void onItemToggled(SwapView aItem, boolean aState) { }

	public final void onEdgeToggled(ClipView aClip, boolean aState) { }

	public final void onNodeToggled(TileGroup aGroup, boolean aState) { }

	private void onPanelToggled(TileView aPanel, boolean aState) { }

	public static void enqueueOperation( PlayItem aTarget, int anEvent, int aValue, int aFlags)
	{
		// Same effect as DeferredOperation.enqueue.
		EditorController.getInstance().actionQueue.enqueue( new DeferredOperation( aTarget, anEvent, aValue, aFlags ) );
	}
}
