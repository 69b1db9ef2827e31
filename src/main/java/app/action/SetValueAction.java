/*
 * Calls select with a stored value on a tile group, either deferred or at once for a layer picked
 * by index.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.TileGroup;

public final class SetValueAction implements Action
{
  private TileGroup target = null;
  private int value = 0;
  public final void execute()
  {
    // target must be non-null here. Unlike ResetAction, the group is not shown afterwards.
    target.select( value );
  }
  private static void setValue( TileGroup aTarget, int aValue )
  {
    aTarget.select( aValue );
  }
  private SetValueAction(TileGroup aTarget, int theValue)
  {
    target = aTarget;
    value = theValue;
  }
  private static void applyValue(ComponentRenderer system, int index, int value)
  {
    setValue( (TileGroup)system.layers[index], value );
  }
}
