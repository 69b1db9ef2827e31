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
	public  ComponentRenderer          actionQueue = null;
	
	private static EditorController          instance = null;
	private static SelectionState  selectionState = null;
	
	private static ActionRouter panelState = null;
	public static  PlaylistEventDispatcher renderer = null;
	private static ActionDispatcher undoState = null;
	private static int            keyUp = 38;
	private static int            keyDown = 40;
	private static int            keyLeft = 37;
	private static int            keyRight = 39;
	private static int            keyEnter = 10;
	private static int            keyPause = 19;
	private static int 						commandInsert = 415;
	private static int						commandRemove = 417;
	private static int						commandCopy = 412;
	private static int						commandPaste = 425;
	private static int						commandCut = 424;
	private static int						commandUndo = 413;
	private static int						commandW = 12;
	private static int						commandX = 460;
	public static	 int						modeB = 14;
	public static  int						modeC = 15;
	public static  int						modeD =16;
	public static int							modeE = 17;
	private static int						commandY = 464;
	private static int						commandZ = 461;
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
		if( instance == null )
		{ 
			instance = new EditorController(); 
		}
		return instance;
	}
	
	public final void attach(InputOverlay aGui)
	{
		host = aGui;
		actionQueue = host.renderer;
		selectionState = SelectionState.getInstance();
		panelState = ActionRouter.getInstance();
		renderer = PlaylistEventDispatcher.getInstance();
		undoState = ActionDispatcher.getInstance();
	}
	
	public final void refreshViews()
	{
		ActionRouter.routeStart( host.renderer );
	}
	
	public final void refreshCanvas()
	{
		PlaylistEventDispatcher.dispatch( host );
	}
	
	public final void applyCommand( int aCommand, char aValue, PlayItem aTarget )
	{
		ActionDispatcher.dispatch( host.renderer, aCommand, aTarget.getPlaylistNumber() );
	}
	
	public final void applyViewChange( SwapView aView, int aRow, int aCol )
	{
		ActionRouter.routeAction( host.renderer, aView.ownerId, aCol );
	}
	
	public final void onFrameToggled(PlaylistView aFrame, boolean aState) { }
	
	public final void onItemToggled(SwapView aItem, boolean aState) { }

	public final void onEdgeToggled(ClipView aGeometry, boolean aState) { }

	public final void onNodeToggled(TileGroup aGroup, boolean aState) { }

	private void onPanelToggled(TileView aPanel, boolean aState) { }

	public static void enqueueOperation( PlayItem aTarget, int aRow, int aCol, int aFlags)
	{
		EditorController.getInstance().actionQueue.enqueue( new DeferredOperation( aTarget, aRow, aCol, aFlags ) );
	}
}
