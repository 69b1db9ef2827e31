package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;

public final class SelectFirstAction implements Action
{
  private ComponentRenderer context = null;
  public final void run2()
  {
    if ( context.children != null && context.children.length != 0 )
    {
      context.activeChild = context.children[0]; 
    }
  }
  private static void selectFirst( ComponentRenderer aSystem )
  {
    selectFirstItem( aSystem );
  }
  private static void selectFirstItem( ComponentRenderer  aSystem )
  {
    if( aSystem.children == null || aSystem.children.length == 0)
    {
                            return;
    }
    aSystem.activeChild = aSystem.children[0];
  }
  private SelectFirstAction(ComponentRenderer system)
  {
    context = system;
  }
}
