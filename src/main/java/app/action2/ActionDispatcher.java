package app.action2;

import app.actions.EditorController;
import app.overlay.ComponentRenderer;

public final class ActionDispatcher {
   private static ActionDispatcher instance = null;
   public static ActionDispatcher getInstance() {
      if(instance == null) instance = new ActionDispatcher();
      return instance;
   }

   private ActionDispatcher() { }

   public static void init(){}


   private static void reset(){}

   public static void dispatch(ComponentRenderer game, int id, int actionID ) {
      if(id == 19) {
         switch(actionID) {
            case 1000:
               new PauseAction(game);
               return;
            case 1001:
            default:
               break;
            case 1002:
               new PauseAction(game);
               return;
            case 1003:
               new PauseAction(game);
               return;
            case 1004:
               new PauseAction(game);
               return;
            case 1005:
               new PauseAction(game);
               return;
            case 1006:
               new PauseAction(game);
               return;
            case 1007:
               new PauseAction(game);
               return;
            case 1008:
               new PauseAction(game);
               return;
            case 1009:
               new PauseAction(game);
               return;
            case 1010:
               new PauseAction(game);
               return;
            case 1011:
               new PauseAction(game);
               return;
            case 1012:
               new PauseAction(game);
            }

            return;
         } else if(id == 415) {
            switch(actionID) {
               case 1000:
                  new PlayAction(game);
                  return;
               case 1001:
                  new PlayAction(game);
                  return;
               case 1002:
                  new PlayAction(game);
                  return;
               case 1003:
                  new PlayAction(game);
                  return;
               case 1004:
                  new PlayAction(game);
                  return;
               case 1005:
                  new PlayAction(game);
                  return;
               case 1006:
                  new PlayAction(game);
                  return;
               case 1007:
                  new PlayAction(game);
                  return;
               case 1008:
                  new PlayAction(game);
                  return;
               case 1009:
                  new PlayAction(game);
                  return;
               case 1010:
                  new PlayAction(game);
                  return;
               case 1011:
                  new PlayAction(game);
                  return;
               case 1012:
                  new PlayAction(game);
               }

               return;
            } else if(id == 417) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new FastForwardAction(game);
                  return;
               case 1003:
                  new FastForwardAction(game);
                  return;
               case 1004:
                  new FastForwardAction(game);
                  return;
               case 1005:
                  new FastForwardAction(game);
                  return;
               case 1006:
                  new FastForwardAction(game);
                  return;
               case 1007:
                  new FastForwardAction(game);
                  return;
               case 1008:
                  new FastForwardAction(game);
                  return;
               case 1009:
                  new FastForwardAction(game);
                  return;
               case 1010:
                  new FastForwardAction(game);
                  return;
               case 1011:
                  new FastForwardAction(game);
                  return;
               case 1012:
                  new FastForwardAction(game);
               }

               return;
            } else if(id == 412) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new RewindAction(game);
                  return;
               case 1003:
                  new RewindAction(game);
                  return;
               case 1004:
                  new RewindAction(game);
                  return;
               case 1005:
                  new RewindAction(game);
                  return;
               case 1006:
                  new RewindAction(game);
                  return;
               case 1007:
                  new RewindAction(game);
                  return;
               case 1008:
                  new RewindAction(game);
                  return;
               case 1009:
                  new RewindAction(game);
                  return;
               case 1010:
                  new RewindAction(game);
                  return;
               case 1011:
                  new RewindAction(game);
                  return;
               case 1012:
                  new RewindAction(game);
               }

               return;
            } else if(id == 425) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new NextChapterAction(game);
               }

               return;
            } else if(id == 424) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new PreviousChapterAction(game);
               }

               return;
            } else if(id != 413 && id != 12 && id != 460 && id != EditorController.modeB && id != EditorController.modeC && id != EditorController.modeD && id != EditorController.modeE && id != 464) {
               if(id == 461) {
                  switch(actionID) {
                  case 1002:
                     new PopUpMenuAction(game);
                     return;
                  case 1003:
                     new PopUpMenuAction(game);
                     return;
                  case 1004:
                     new PopUpMenuAction(game);
                     return;
                  case 1005:
                     new PopUpMenuAction(game);
                     return;
                  case 1006:
                     new PopUpMenuAction(game);
                     return;
                  case 1007:
                     new PopUpMenuAction(game);
                     return;
                  case 1008:
                     new PopUpMenuAction(game);
                     return;
                  case 1009:
                     new PopUpMenuAction(game);
                     return;
                  case 1010:
                     new PopUpMenuAction(game);
                     return;
                  case 1011:
                     new PopUpMenuAction(game);
                     return;
                  case 1012:
                     new PopUpMenuAction(game);
                     return;
                  }

               }
            }
         }
}
