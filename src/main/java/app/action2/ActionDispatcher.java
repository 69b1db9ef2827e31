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
               new TrackPauser(game);
               return;
            case 1001:
            default:
               break;
            case 1002:
               new TrackPauser(game);
               return;
            case 1003:
               new TrackPauser(game);
               return;
            case 1004:
               new TrackPauser(game);
               return;
            case 1005:
               new TrackPauser(game);
               return;
            case 1006:
               new TrackPauser(game);
               return;
            case 1007:
               new TrackPauser(game);
               return;
            case 1008:
               new TrackPauser(game);
               return;
            case 1009:
               new TrackPauser(game);
               return;
            case 1010:
               new TrackPauser(game);
               return;
            case 1011:
               new TrackPauser(game);
               return;
            case 1012:
               new TrackPauser(game);
            }

            return;
         } else if(id == 415) {
            switch(actionID) {
               case 1000:
                  new TrackStopper(game);
                  return;
               case 1001:
                  new TrackStopper(game);
                  return;
               case 1002:
                  new TrackStopper(game);
                  return;
               case 1003:
                  new TrackStopper(game);
                  return;
               case 1004:
                  new TrackStopper(game);
                  return;
               case 1005:
                  new TrackStopper(game);
                  return;
               case 1006:
                  new TrackStopper(game);
                  return;
               case 1007:
                  new TrackStopper(game);
                  return;
               case 1008:
                  new TrackStopper(game);
                  return;
               case 1009:
                  new TrackStopper(game);
                  return;
               case 1010:
                  new TrackStopper(game);
                  return;
               case 1011:
                  new TrackStopper(game);
                  return;
               case 1012:
                  new TrackStopper(game);
               }

               return;
            } else if(id == 417) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new TutorialFlagTwo(game);
                  return;
               case 1003:
                  new TutorialFlagTwo(game);
                  return;
               case 1004:
                  new TutorialFlagTwo(game);
                  return;
               case 1005:
                  new TutorialFlagTwo(game);
                  return;
               case 1006:
                  new TutorialFlagTwo(game);
                  return;
               case 1007:
                  new TutorialFlagTwo(game);
                  return;
               case 1008:
                  new TutorialFlagTwo(game);
                  return;
               case 1009:
                  new TutorialFlagTwo(game);
                  return;
               case 1010:
                  new TutorialFlagTwo(game);
                  return;
               case 1011:
                  new TutorialFlagTwo(game);
                  return;
               case 1012:
                  new TutorialFlagTwo(game);
               }

               return;
            } else if(id == 412) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new TutorialFlagThree(game);
                  return;
               case 1003:
                  new TutorialFlagThree(game);
                  return;
               case 1004:
                  new TutorialFlagThree(game);
                  return;
               case 1005:
                  new TutorialFlagThree(game);
                  return;
               case 1006:
                  new TutorialFlagThree(game);
                  return;
               case 1007:
                  new TutorialFlagThree(game);
                  return;
               case 1008:
                  new TutorialFlagThree(game);
                  return;
               case 1009:
                  new TutorialFlagThree(game);
                  return;
               case 1010:
                  new TutorialFlagThree(game);
                  return;
               case 1011:
                  new TutorialFlagThree(game);
                  return;
               case 1012:
                  new TutorialFlagThree(game);
               }

               return;
            } else if(id == 425) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new TrackStarter(game);
               }

               return;
            } else if(id == 424) {
               switch(actionID) {
               case 1001:
               default:
                  break;
               case 1002:
                  new ToggleSixAction(game);
               }

               return;
            } else if(id != 413 && id != 12 && id != 460 && id != EditorController.modeB && id != EditorController.modeC && id != EditorController.modeD && id != EditorController.modeE && id != 464) {
               if(id == 461) {
                  switch(actionID) {
                  case 1002:
                     new TutorialResetHelper(game);
                     return;
                  case 1003:
                     new TutorialResetHelper(game);
                     return;
                  case 1004:
                     new TutorialResetHelper(game);
                     return;
                  case 1005:
                     new TutorialResetHelper(game);
                     return;
                  case 1006:
                     new TutorialResetHelper(game);
                     return;
                  case 1007:
                     new TutorialResetHelper(game);
                     return;
                  case 1008:
                     new TutorialResetHelper(game);
                     return;
                  case 1009:
                     new TutorialResetHelper(game);
                     return;
                  case 1010:
                     new TutorialResetHelper(game);
                     return;
                  case 1011:
                     new TutorialResetHelper(game);
                     return;
                  case 1012:
                     new TutorialResetHelper(game);
                     return;
                  }

               }
            }
         }
}
