/*
 * Shows or hides the renderer's active child according to a flag. Before showing, if the child is
 * a tile group whose selected clip has items, the cursor is cleared, the highlighted node is reset
 * to primary, and the first item is made active and switched to alternate. Hiding only hides the
 * child. The deferred execute and both static helpers perform the same steps.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.ClipView;
import app.scene.TileGroup;

public final class ToggleAction implements Action
{
  private ComponentRenderer  context = null;
  /**
   * true shows and false hides. Unlike RefreshAction, the child's current visibility is not
   * consulted.
   */
  private boolean             advance = true;
  public final void execute()
  {
    // A null active child makes both directions a no-op.
    if ( context.activeChild == null ) { return; }
    if ( advance )
    {
      // Check for proper state of TileGroup.
      if      ( context.activeChild instanceof TileGroup )
      {
        final TileGroup group = (TileGroup)context.activeChild;
        final ClipView geometry = group.selectedChild;
        if    ( geometry != null )
        {
          // An absent or empty item list still lets the child be shown below.
          if ( geometry.items != null && geometry.items.length > 0 )
          {
            context.controller.cursor.clear();
            // highlighted is dereferenced without a check, so it must be set whenever items exist.
            context.controller.highlighted.resetToPrimary();
            context.controller.setActive( geometry.items[0] );
            geometry.items[0].switchToAlternate();
          }
        }
      }
      context.activeChild.show();
    }
    else
    {
      // Hiding touches only the active child and leaves other layers as they are.
      context.activeChild.hide();
    }
  }
  
  private static void applyToggleFlag( ComponentRenderer system, boolean aFlag )
  {
    // Same rules as execute, applied to the renderer and flag passed in.
    if (   system.activeChild == null ) { return; }
    if (   aFlag )
    {
      // Check for proper state of TileGroup.
      if      ( system.activeChild instanceof TileGroup )
      {
        final TileGroup group = (TileGroup)system.activeChild;
        final ClipView geometry = group.selectedChild;
        if    ( geometry != null )
        {
          if ( geometry.items != null && geometry.items.length > 0 )
          {
            system.controller.cursor.clear();
            system.controller.highlighted.resetToPrimary();
            system.controller.setActive( geometry.items[0] );
            geometry.items[0].switchToAlternate();
          }
        }
      }
      system.activeChild.show();
    }
    else
    {
      system.activeChild.hide();
    }
  }
  
  private static void applyToggle( ComponentRenderer system, boolean aFlag )
  {
    if ( system.activeChild == null ){ return; }
    if ( aFlag )
    {
      // Check for proper state of TileGroup.
      if      ( system.activeChild instanceof TileGroup )
      {
        final TileGroup group = (TileGroup)system.activeChild;
        final ClipView geometry = group.selectedChild;
        // The same checks as applyToggleFlag, merged into one condition.
        if ( geometry!=null&&geometry.items!=null&&geometry.items.length>0 )
        {
          system.controller.cursor.clear();
          system.controller.highlighted.resetToPrimary();
          system.controller.setActive( geometry.items[0]);
          geometry.items[0].switchToAlternate();
        }
      }
      system.activeChild.show();
    }
    else
    {
      system.activeChild.hide();
    }
  }
  private ToggleAction(ComponentRenderer system, boolean aFlag)
  {
    context = system;
    advance = aFlag;
  }
}
