/*
 * Toggles the renderer's active child. If it is shown, every layer is hidden. Otherwise, when the
 * child is a tile group whose selected clip has items, the cursor is cleared, the highlighted node
 * is reset, and the first item is made active and switched to alternate. After that the child is
 * shown. execute works on the renderer given at construction, while both static helpers apply
 * identical steps to the renderer held in the EditorController singleton's actionQueue.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.EditorController;
import app.scene.ClipView;
import app.scene.TileGroup;

public final class RefreshAction implements Action
{
  private ComponentRenderer context = null;
  private RefreshAction(ComponentRenderer system)
  {
    context = system;
  }
  public final void execute()
  {
    // With no active child there is nothing to toggle.
    if ( context.activeChild == null ) { return; }
    if ( context.activeChild.isShown() )
    {
      // All layers are hidden, not only the active child, and the method returns without showing
      // anything.
      for ( int index = 0 ; index < context.layers.length ; index++ )
      {
        context.layers[index].hide();
      }
      return;
    }
    // Check for proper state of TileGroup.
    if ( context.activeChild instanceof TileGroup )
    {
      final TileGroup group = (TileGroup)context.activeChild;
      final ClipView  geometry = group.selectedChild;
      // A missing or empty item list skips the selection reset, but the child is still shown
      // afterwards.
      if (   geometry != null && geometry.items != null && geometry.items.length > 0 )
      {
        context.controller.cursor.clear();
        // highlighted is dereferenced here without a check, so it must be set whenever the
        // selected clip has items.
        context.controller.highlighted.resetToPrimary();
        context.controller.setActive( geometry.items[0] );
        // The first item is set active before it switches to alternate, so both apply to the same
        // node.
        geometry.items[0].switchToAlternate();
      }
    }
    context.activeChild.show();
  }
  private static void refreshNode()
  {
    // The renderer comes from the singleton, so EditorController.attach must have run first, or
    // actionQueue is null.
    final ComponentRenderer  system = EditorController.getInstance().actionQueue;
    if(system.activeChild==null){ return; }
    if(system.activeChild.isShown())
    {
      for(int index = 0 ; index < system.layers.length ; index++)
      {
        system.layers[index].hide();
      }
      return;
    }
    // Check for proper state of TileGroup.
    if(system.activeChild instanceof TileGroup)
    {
      final TileGroup group = (TileGroup)system.activeChild;
      final ClipView  geometry = group.selectedChild;
      if(geometry != null && geometry.items != null
      && geometry.items.length > 0)
      {
        system.controller.cursor.clear();
        system.controller.highlighted.resetToPrimary();
        system.controller.setActive( geometry.items[0]);
        geometry.items[0].switchToAlternate();
      }
    }
    system.activeChild.show();
  }
  private static void refreshCurrent()
  {
    // Same steps as refreshNode, taken from the same singleton renderer.
    final ComponentRenderer system = EditorController.getInstance().actionQueue;
    if(system.activeChild == null){ return; }
    if(system.activeChild.isShown())
    {
      for(int index = 0 ; index < system.layers.length ; index++)
      {
        system.layers[index].hide();
      }
      return;
    }
    // Check for proper state of TileGroup.
    if(system.activeChild instanceof TileGroup)
    {
      final TileGroup group = (TileGroup)system.activeChild;
      final ClipView  geometry = group.selectedChild;
      if(geometry != null && geometry.items != null
      && geometry.items.length > 0)
      {
        system.controller.cursor.clear();
        system.controller.highlighted.resetToPrimary();
        system.controller.setActive( geometry.items[0] );
        geometry.items[0].switchToAlternate();
      }
    }
    system.activeChild.show();
  }
}
