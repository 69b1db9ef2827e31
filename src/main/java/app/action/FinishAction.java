package app.action;

import app.overlay.InputOverlay;
import app.actions.Action;
import app.actions.EditorController;

public final class FinishAction implements Action
{
  private InputOverlay command = null;
  private static boolean contextOnly = false;
  private FinishAction(InputOverlay gui)
  {
    command = gui;
  }
  public final void execute()
  {
    command.detach();
    EditorController.getInstance().startIntro();
  }
  public static void schedule(InputOverlay gui)
  {
    gui.enqueueAction(new FinishAction(gui));
  }
}
