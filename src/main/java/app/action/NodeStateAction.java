/*
 * Switches a swap view to its primary, alternate or backup state, using codes 1, 2 and 3. The
 * alternate switch also returns a highlighted node of a different owner to primary, unless that
 * node's target is null or equals its backup. It can then make the controller's group entry for
 * the node's owner active. The same logic runs deferred through execute or immediately through the
 * static helpers.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.SwapView;

public final class NodeStateAction implements Action
{
  /**
   * Defaults to the primary code. Any code other than 1, 2 or 3 makes execute do nothing.
   */
  private int           mode = 1;
  private static int    modePrimary = 1;
  private static int    modeAlternate = 2;
  private static int    modeBackup = 3;
  private SwapView            node = null;
  private ComponentRenderer       context = null;
  /**
   * Read only in the alternate branch. The public constructor leaves it true.
   */
  private boolean       refresh = true;
  
  public NodeStateAction(ComponentRenderer aSystem, SwapView theNode, int aMode)
  {
    context = aSystem;
    node = theNode;
    mode = aMode;
  }
  
  private NodeStateAction( ComponentRenderer aSystem, SwapView theNode, int aMode, boolean aFlag )
  {
    this( aSystem, theNode, aMode );
    refresh = aFlag ;
  }

  public final void execute()
  {
    if ( mode == modePrimary )
    {
      node.switchToPrimary();
    }
    else if( mode == modeBackup )
    {
      node.switchToBackup();
    }
    else if( mode == modeAlternate )
    {
      node.switchToAlternate();
      // Owners are compared by ownerId, so a highlighted node from the same owner keeps its state.
      if ( context.controller.highlighted != null && node.ownerId != context.controller.highlighted.ownerId )
      {
        // A highlighted node whose target is null, or equals its backup, is left as it is.
        if ( context.controller.highlighted.target != null && !context.controller.highlighted.target.equals( context.controller.highlighted.backup ) )
        {
          context.controller.highlighted.switchToPrimary();
        }
      }
      if ( refresh )
      {
        // group is indexed by ownerId, so every owner id reaching this line must be a valid index
        // into group.
        context.controller.setActive( context.controller.group[node.ownerId]);
      }
    }
  }
  
  private static void applyState( ComponentRenderer aSystem, SwapView theNode, int aMode )
  {
    applyStateWith(aSystem, theNode, aMode, true);
  }
  
  private static void applyNodeState( ComponentRenderer aSystem, SwapView theNode, int aMode, boolean aFlag )
  {
    applyStateWith(aSystem, theNode, aMode, aFlag);
  }
  
  /**
   * Performs the same steps as execute without creating an action. For codes 1 to 3 the node must
   * be non-null. Other codes leave everything unchanged.
   */
  private static void applyStateWith( ComponentRenderer system, SwapView node, int mode, boolean refresh)
  {
    if ( mode == modePrimary )
    {
      node.switchToPrimary();
    }
    else if( mode == modeBackup )
    {
      node.switchToBackup();
    }
    else if( mode == modeAlternate )
    {
      node.switchToAlternate();
      if ( system.controller.highlighted != null && node.ownerId != system.controller.highlighted.ownerId )
      {
        if ( system.controller.highlighted.target != null && !system.controller.highlighted.target.equals( system.controller.highlighted.backup ) )
        {
          system.controller.highlighted.switchToPrimary();
        }
      }
      if ( refresh )
      {
        system.controller.setActive( system.controller.group[node.ownerId]);
      }
    }
  }
  
  public static void setNodeState( ComponentRenderer aSystem, int nodeId, int displayCode )
  {
    // The node is always switched to its alternate state, whatever code is passed.
    setNodeStateWith( aSystem, nodeId, modeAlternate, true );
  }
  
  private static void setNodeStateWith( ComponentRenderer system, int nodeId, int displayCode, boolean aFlag)
  {
    // nodeId indexes controller.group directly, so an out-of-range id throws
    // ArrayIndexOutOfBoundsException before any state changes.
    applyStateWith( system, system.controller.group[nodeId], displayCode, aFlag );
  }
}
