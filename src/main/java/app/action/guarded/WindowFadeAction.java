package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.Command;
import app.anim.FadeEffect;
import app.scene.TileGroup;

/**
 * Class WindowFadeAction
 * Fades an overlay element onto the screen or off the screen.<br>
 * The class makes use of FadeEffect to fade the element.
 */
public final class WindowFadeAction
   implements Command, Action {

   private TileGroup window = null;
   /**
    * Only the constructor sets this, from the window's state at creation; execute() never updates
    * it.
    */
   private boolean wasHidden = true; // true if the window is hidden when the action is created
   private int duration = 20;

   /**
    * Fades one of the overlay elements (from the default renderer)
    * onto the screen or off the screen.
    * @param context ComponentRenderer
    * @param elementIndex int elementIndex: index in the renderer's layer vector
    * @param duration int the duration passed to the FadeEffect
    */
	private static void createFade( ComponentRenderer context, int elementIndex, int duration ) {

      TileGroup target = context.getLayer( elementIndex );
      WindowFadeAction fade = new WindowFadeAction( target, duration );
      // Queued, not run: the shown state is captured now, but the fade job is chosen when the
      // renderer runs the queue.
      context.enqueue( fade );
   }

   /**
    * Toggles the appearance of the specified overlay element.
    * @param window TileGroup
    * @param duration int the duration passed to the FadeEffect
    */
	private static void create( TileGroup window, int duration ) {

      WindowFadeAction action = new WindowFadeAction( window, duration );
      // Run immediately, so with no state change in between, creation and execute see the same
      // state and FadeEffect receives true.
      action.execute();
   }

   /**
    * Creates a FadeEffect job targeted
    * at the specified TileGroup. The window will either fade in or out,
    * depending on its state when the action is created.
    * @param target TileGroup that fades in/out
    * @param duration int the duration passed to the FadeEffect
    */
   private WindowFadeAction( TileGroup target, int duration ) {

      window = target;
      this.duration = duration;

      // Shown at both creation and execute gives a hide job with !false = true; hidden at both
      // gives a show job with true; a toggle in between passes false.
      if( window.isShown() == true )
         wasHidden = false;
   }

   /**
    * Fades the window in or out using an animation job.
    */
   public final void execute() {

      if( window.isShown() == true ) {// fade out
          window.setHideJob( new FadeEffect( duration, ( !wasHidden ) ) );
       }
       else {
          window.setShowJob( new FadeEffect( duration, wasHidden ) );
       }
   }
}
