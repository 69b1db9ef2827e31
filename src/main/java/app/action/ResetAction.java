/*
 * Selects a value in a tile group and then shows it. This runs deferred through execute, or
 * immediately through static helpers that pick the group by layer index or take the active child.
 * A null group is skipped.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.TileGroup;

public final class ResetAction implements Action
{
  private TileGroup target = null;
  private int          value = 0;
  public final void execute()
  {
    if( target == null ) { return; }
    // select runs before show, so the group appears with the new value already chosen.
    target.select( value );
    target.show();
  }
  private static void resetValue( TileGroup aView, int aValue )
  {
    if( aView == null ) { return; }
    aView.select( aValue );
    aView.show();
  }
  private ResetAction( TileGroup aView, int aValue )
  {
    target = aView;
    value = aValue;
  }
  public static void resetAt(ComponentRenderer system, int index, int aValue)
  {
    // The layer at index must be a TileGroup, or the cast throws.
    resetValue((TileGroup)system.layers[index], aValue);
  }
  private static void resetActive(ComponentRenderer system, int aValue)
  {
    resetValue((TileGroup)system.activeChild, aValue );
  }
}
