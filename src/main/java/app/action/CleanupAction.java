/*
 * Hides a tile group and resets the controller's cursor. This runs either as a deferred action
 * holding the group, or through static helpers that take the renderer's active child. A null group
 * leaves both the group and the cursor untouched.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.TileGroup;

public final class CleanupAction implements Action
{
  private TileGroup       target = null;
  private ComponentRenderer context = null;
  public final void execute()
  {
    if ( target == null ) { return; }
    target.hide();
    context.controller.cursor.reset();
  }
  private static void cleanupTarget(ComponentRenderer  system, TileGroup aView)
  {
    if ( aView == null ) { return; }
    aView.hide();
    system.controller.cursor.reset();
  }
  private static void cleanupNode( ComponentRenderer aSystem )
  {
    // The cast throws ClassCastException when the active child is not a TileGroup. A null child
    // passes the cast and is then skipped by cleanupTarget.
    cleanupTarget( aSystem, (TileGroup)aSystem.activeChild  );
  }
  private static void cleanupRoot( ComponentRenderer aSystem)
  {
    cleanupTarget( aSystem, (TileGroup)aSystem.activeChild );
  }
  private CleanupAction( ComponentRenderer system, TileGroup aNode )
  {
    target = aNode;
    context = system;
  }
}
