/*
 * Queued start step. When run, it loads the overlay's menu and then asks the editor controller to
 * begin the intro.
 */
package app.action;

import app.overlay.InputOverlay;
import app.actions.Action;
import app.actions.EditorController;

public final class StartAction implements Action
{
  private InputOverlay overlay = null;
  private static boolean contextOnly = false;
  private StartAction(InputOverlay gui)
  {
    overlay = gui;
  }
  public final void execute()
  {
    // The menu is loaded before the intro starts.
    overlay.loadMenu();
    EditorController.getInstance().startIntro();
  }
  public static void schedule(InputOverlay gui)
  {
    gui.enqueueAction(new StartAction(gui));
  }
}
