package app.actions;

import app.overlay.InputOverlay;

public final class DeferredCall implements Action
{
  private int           row = 0;
  private char          mark = 0;
  private int           mode = 0;
  private InputOverlay  target = null;
  
  private static int    firstKind = 1;
  private static int    secondKind = 2;
  private static int    thirdKind = 3;
  
  public final void execute()
  {
    if (mode == firstKind)
    {
      target.controller.applyCommand(row, mark);
    }
  }
  
  public static void schedule(InputOverlay gui, int targetRow, char key, int code)
  {
    gui.enqueueAction(new DeferredCall(gui, targetRow, key, firstKind));
  }
  
  private DeferredCall(InputOverlay gui, int targetRow, char key, int code)
  {
    row = targetRow;
    mark = key;
    mode = code;
    target = gui;
  }
}
