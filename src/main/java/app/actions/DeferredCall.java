/*
 * Deferred key command. It stores a key code and character, and when run, forwards them to the
 * overlay controller's applyCommand.
 */
package app.actions;

import app.overlay.InputOverlay;

public final class DeferredCall implements Action
{
  private int           keyCode = 0;
  private char          keyChar = 0;
  private int           kind = 0;
  private InputOverlay  overlay = null;
  
  private static int    firstKind = 1;
  private static int    secondKind = 2;
  private static int    thirdKind = 3;
  
  public final void execute()
  {
    // Only kind 1 acts. Any other kind makes execute do nothing.
    if (kind == firstKind)
    {
      overlay.controller.applyCommand(keyCode, keyChar);
    }
  }
  
  public static void schedule(InputOverlay gui, int aKeyCode, char aKeyChar, int aKind)
  {
    // The stored kind is always firstKind, whatever aKind is passed, so every scheduled call acts
    // when executed.
    gui.enqueueAction(new DeferredCall(gui, aKeyCode, aKeyChar, firstKind));
  }
  
  private DeferredCall(InputOverlay gui, int aKeyCode, char aKeyChar, int aKind)
  {
    keyCode = aKeyCode;
    keyChar = aKeyChar;
    kind = aKind;
    overlay = gui;
  }
}
