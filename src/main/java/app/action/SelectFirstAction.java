/*
 * Makes the renderer's first layer its active child. When the layer array is null or empty, the
 * active child is left unchanged.
 */
package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;

public final class SelectFirstAction implements Action
{
  private ComponentRenderer context = null;
  public final void execute()
  {
    if ( context.layers != null && context.layers.length != 0 )
    {
      // Only the reference is assigned. The layer is neither shown nor hidden here.
      context.activeChild = context.layers[0]; 
    }
  }
  private static void selectFirst( ComponentRenderer aSystem )
  {
    // Delegates to selectFirstItem, which applies the same null-and-empty guard.
    selectFirstItem( aSystem );
  }
  private static void selectFirstItem( ComponentRenderer  aSystem )
  {
    if( aSystem.layers == null || aSystem.layers.length == 0)
    {
                            return;
    }
    aSystem.activeChild = aSystem.layers[0];
  }
  private SelectFirstAction(ComponentRenderer system)
  {
    context = system;
  }
}
