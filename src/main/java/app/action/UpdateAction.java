package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.View;

/**
 * Shows or hides a single view according to a stored flag, either deferred through execute or
 * immediately for a layer chosen by index.
 */
public final class UpdateAction implements Action
{
  private View          item = null;
  private boolean             show = true;
  public final void execute()
  {
    // true shows and false hides. item must be non-null.
    if(show){ item.show(); }else{ item.hide(); }
  }
  private UpdateAction(View aView, boolean aFlag)
  {
    item = aView;
    show = aFlag;
  }
  private static void updateState(View view, boolean aFlag)
  {
    if(aFlag){ view.show(); }else{ view.hide(); }
  }
  private static void updateIndexed(ComponentRenderer system, int index, boolean aFlag)
  {
    // The index must be valid for system.layers, or ArrayIndexOutOfBoundsException is thrown.
    updateState(system.layers[index], aFlag);
  }
}
