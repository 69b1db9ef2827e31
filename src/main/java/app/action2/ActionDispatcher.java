/*
 * Turns a key code and a playlist number into a playback action for a ComponentRenderer. dispatch
 * picks a branch by key code, and then a switch on the playlist number decides whether an action
 * object is constructed with the renderer. Nothing is returned. The action classes in this package
 * that it builds (FastForwardAction, RewindAction, PopUpMenuAction) pass themselves to
 * renderer.enqueue in their constructors, so constructing one is how it gets queued. A key or
 * playlist with no matching case falls out with no effect.
 */
package app.action2;

import app.actions.EditorController;
import app.overlay.ComponentRenderer;

public final class ActionDispatcher {
   /**
    * Created on the first getInstance call and kept afterwards; dispatch is static and never reads
    * it.
    */
   private static ActionDispatcher instance = null;
   /**
    * Lazily creates the single instance on first use and returns that same object on every later
    * call.
    */
   public static ActionDispatcher getInstance() {
      if(instance == null) instance = new ActionDispatcher();
      return instance;
   }

   private ActionDispatcher() { }

   public static void init(){}


   private static void reset(){}

   /**
    * Each call builds at most one action, because every key branch returns after its switch, so a
    * key code never falls into a later branch. Example: keyCode 417 with playlist 1005 builds one
    * FastForwardAction, while 417 with 1000 matches no case and does nothing.
    */
   public static void dispatch(ComponentRenderer renderer, int keyCode, int playlist ) {
      // Key 19 builds a PauseAction for playlist 1000 and for 1002 through 1012; 1001 and any
      // other value reach the break, and the method returns with nothing built.
      if(keyCode == 19) {
         switch(playlist) {
            case 1000:
               new PauseAction(renderer);
               return;
            // 1001 shares the default label, so it is handled exactly like an unknown playlist;
            // the order of labels in the switch does not change which one matches.
            case 1001:
            default:
               break;
            case 1002:
               new PauseAction(renderer);
               return;
            case 1003:
               new PauseAction(renderer);
               return;
            case 1004:
               new PauseAction(renderer);
               return;
            case 1005:
               new PauseAction(renderer);
               return;
            case 1006:
               new PauseAction(renderer);
               return;
            case 1007:
               new PauseAction(renderer);
               return;
            case 1008:
               new PauseAction(renderer);
               return;
            case 1009:
               new PauseAction(renderer);
               return;
            case 1010:
               new PauseAction(renderer);
               return;
            case 1011:
               new PauseAction(renderer);
               return;
            // The last case has no return of its own, but control leaves the switch and reaches
            // the return below, so the result matches the other cases.
            case 1012:
               new PauseAction(renderer);
            }

            return;
         } else if(keyCode == 415) {
            // Key 415 is the only branch that covers every playlist from 1000 to 1012, 1001
            // included.
            switch(playlist) {
               case 1000:
                  new PlayAction(renderer);
                  return;
               case 1001:
                  new PlayAction(renderer);
                  return;
               case 1002:
                  new PlayAction(renderer);
                  return;
               case 1003:
                  new PlayAction(renderer);
                  return;
               case 1004:
                  new PlayAction(renderer);
                  return;
               case 1005:
                  new PlayAction(renderer);
                  return;
               case 1006:
                  new PlayAction(renderer);
                  return;
               case 1007:
                  new PlayAction(renderer);
                  return;
               case 1008:
                  new PlayAction(renderer);
                  return;
               case 1009:
                  new PlayAction(renderer);
                  return;
               case 1010:
                  new PlayAction(renderer);
                  return;
               case 1011:
                  new PlayAction(renderer);
                  return;
               case 1012:
                  new PlayAction(renderer);
               }

               return;
            } else if(keyCode == 417) {
               // Key 417 builds a FastForwardAction only for playlists 1002 to 1012; unlike key
               // 19, playlist 1000 has no case here and falls to default.
               switch(playlist) {
               case 1001:
               default:
                  break;
               case 1002:
                  new FastForwardAction(renderer);
                  return;
               case 1003:
                  new FastForwardAction(renderer);
                  return;
               case 1004:
                  new FastForwardAction(renderer);
                  return;
               case 1005:
                  new FastForwardAction(renderer);
                  return;
               case 1006:
                  new FastForwardAction(renderer);
                  return;
               case 1007:
                  new FastForwardAction(renderer);
                  return;
               case 1008:
                  new FastForwardAction(renderer);
                  return;
               case 1009:
                  new FastForwardAction(renderer);
                  return;
               case 1010:
                  new FastForwardAction(renderer);
                  return;
               case 1011:
                  new FastForwardAction(renderer);
                  return;
               case 1012:
                  new FastForwardAction(renderer);
               }

               return;
            } else if(keyCode == 412) {
               // Key 412 mirrors key 417 with RewindAction, again for playlists 1002 to 1012 only.
               switch(playlist) {
               case 1001:
               default:
                  break;
               case 1002:
                  new RewindAction(renderer);
                  return;
               case 1003:
                  new RewindAction(renderer);
                  return;
               case 1004:
                  new RewindAction(renderer);
                  return;
               case 1005:
                  new RewindAction(renderer);
                  return;
               case 1006:
                  new RewindAction(renderer);
                  return;
               case 1007:
                  new RewindAction(renderer);
                  return;
               case 1008:
                  new RewindAction(renderer);
                  return;
               case 1009:
                  new RewindAction(renderer);
                  return;
               case 1010:
                  new RewindAction(renderer);
                  return;
               case 1011:
                  new RewindAction(renderer);
                  return;
               case 1012:
                  new RewindAction(renderer);
               }

               return;
            } else if(keyCode == 425) {
               // Key 425 acts for playlist 1002 alone, and key 424 below does the same with
               // PreviousChapterAction; every other playlist, 1001 included, reaches default.
               switch(playlist) {
               case 1001:
               default:
                  break;
               case 1002:
                  new NextChapterAction(renderer);
               }

               return;
            } else if(keyCode == 424) {
               switch(playlist) {
               case 1001:
               default:
                  break;
               case 1002:
                  new PreviousChapterAction(renderer);
               }

               return;
            } else if(keyCode != 413 && keyCode != 12 && keyCode != 460 && keyCode != EditorController.modeB && keyCode != EditorController.modeC && keyCode != EditorController.modeD && keyCode != EditorController.modeE && keyCode != 464) {
               if(keyCode == 461) {
                  // Key 461 builds a PopUpMenuAction for playlists 1002 to 1012; this switch has
                  // no default, so 1000, 1001 and other values just leave it.
                  switch(playlist) {
                  case 1002:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1003:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1004:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1005:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1006:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1007:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1008:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1009:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1010:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1011:
                     new PopUpMenuAction(renderer);
                     return;
                  case 1012:
                     new PopUpMenuAction(renderer);
                     return;
                  }

               }
            }
         }
}
