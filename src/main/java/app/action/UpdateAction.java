package app.action;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.scene.View;

public final class UpdateAction implements Action
{
  private View          item = null;
  private boolean             forward = true;
  public final void execute()
  {
    if(forward){ item.playForward(); }else{ item.rewind(); }
  }
  private UpdateAction(View aView, boolean aFlag)
  {
    item = aView;
    forward = aFlag;
  }
  private static void updateState(View view, boolean aFlag)
  {
    if(aFlag){ view.playForward(); }else{ view.rewind(); }
  }
  private static void updateIndexed(ComponentRenderer system, int index, boolean aFlag)
  {
    updateState(system.layers[index], aFlag);
  }
}
