package app.action.guarded;

import app.overlay.ComponentRenderer;
import app.actions.Action;
import app.actions.Command;
import app.anim.PathMover;
import app.scene.TileGroup;

import java.awt.Point;

/**
 * Class WindowSlideAction
 * Slides an overlay element in onto the screen
 * (from one side to its actual display position) or
 * off the screen (from its actual position to a particular direction).<br>
 * The class makes use of PathMover.java to move the element.<br>
 * If two points are specified,the element can be moved
 * from one point of the screen to another.
 */
public final class WindowSlideAction
   implements Command, Action {

   /**
    * Directions 1 to 4; for any other value the direction constructor leaves its off-screen point
    * null.
    */
   private static int SLIDE_UP      = 1;
   private static int SLIDE_DOWN    = 2;
   private static int SLIDE_LEFT    = 3;
   private static int SLIDE_RIGHT   = 4;

   private TileGroup window = null;
   private Point fromPoint = null;
   private Point toPoint = null;
   private int duration = 20;

   /**
    * Causes the element in the default renderer's layers vector to slide from
    * (fromX|fromY) to (toX|toY) on the screen.
    * @param context ComponentRenderer
    * @param elementIndex int
    * @param fromX int
    * @param fromY int
    * @param toX int
    * @param toY int
    * @param duration int the duration passed to the PathMover
    */
   private static void createSlide( ComponentRenderer context, int elementIndex, int fromX, int fromY, int toX, int toY, int duration ) {

      TileGroup target = context.getLayer( elementIndex );
      WindowSlideAction slide = new WindowSlideAction( target, fromX, fromY, toX, toY, duration );
      // Queued on the renderer; execute() later picks hide or show from the window's state at that
      // time.
      context.enqueue( slide );

   }

   /**
    * Toggles an overlay texture from the display or back to
    * the screen.
    * @param context ComponentRenderer the default ComponentRenderer
    * @param screenIndex int the index of the element in the renderer's layer vector
    * @param direction int (1 = up, 2 = down, 3 = left, 4 = right)
    * @param duration int the duration passed to the PathMover
    */
	private static void slideWindow( ComponentRenderer context, int screenIndex, int direction, int duration ) {

      TileGroup target = context.getLayer( screenIndex );
      create( target, direction, duration );

      // The toggle must follow create(): the constructor and execute() read isShown() to choose
      // path and job, so toggling first would slide the opposite way.
      target.toggle();
	}

   /**
    * Causes the window to glide from one side of the screen onto
    * the screen or glide back off the screen.
    * @param target TileGroup
    * @param direction int can be SLIDE_UP, SLIDE_DOWN, SLIDE_LEFT or SLIDE_RIGHT
    * @param duration int the duration passed to the PathMover
    */
	private static void create( TileGroup target, int direction, int duration ) {

      WindowSlideAction action = new WindowSlideAction( target, direction, duration );
      action.execute();
   }

   /**
    * Creates a PathMover that slides in/out the specified container in
    * the selected slide direction. If the direction is set to SLIDE_UP
    * the Tilegroup is pushed to the bottom of the display; if SLIDE_DOWN
    * is set, the Tilegroup is pushed to the top of the display. If SLIDE_LEFT
    * is set, the Tilegroup is pushed off the display to the left; if SLIDE_RIGHT
    * is set, the window is pushed off the display to the right.
    * @param target TileGroup that slides in/out
    * @param direction int the direction (SLIDE_UP, SLIDE_DOWN, SLIDE_LEFT, SLIDE_RIGHT)
    * @param duration int the duration passed to the PathMover
    */
   private WindowSlideAction( TileGroup target, int direction, int duration ) {

      window = target;
      this.duration = duration;

      // a shown window slides out from its current position, a hidden one slides in to it
      if( target.isShown() == true ) {
         if( direction == SLIDE_UP ) {
            // Past a display height of 1080: for height 200 the target y is 1080 + 200 + 10 =
            // 1290, leaving a 10-pixel gap.
            toPoint = new Point( target.bounds.x,
                           ( 1080 + target.bounds.height + 10 ) );
         }
         else if( direction == SLIDE_DOWN ) {
            // Above the top edge: for height 200 the target y is -210, so the bottom edge ends 10
            // pixels off screen.
            toPoint = new Point( target.bounds.x,
                           ( 0 - target.bounds.height - 10 ) );
         }
         else if( direction == SLIDE_LEFT ) {
            // Left of the screen: for width 300 the target x is -310.
            toPoint = new Point( (0 - target.bounds.width - 10),
                                 target.bounds.y );
         }
         else if( direction == SLIDE_RIGHT ) {
            // Past a display width of 1920: for width 300 the target x is 1920 + 300 + 10 = 2230.
            toPoint = new Point( ( 1920 + target.bounds.width + 10),
                                 target.bounds.y );
         }
         fromPoint = new Point( target.bounds.x, target.bounds.y );
      }
      else {
         // Same off-screen points as the shown branch, used as the start instead of the end.
         if( direction == SLIDE_UP ) {
            fromPoint = new Point( target.bounds.x,
                           ( 1080 + target.bounds.height + 10 ) );
         }
         else if( direction == SLIDE_DOWN ) {
            fromPoint = new Point( target.bounds.x,
                           ( 0 - target.bounds.height - 10 ) );
         }
         else if( direction == SLIDE_LEFT ) {
            fromPoint = new Point( (0 - target.bounds.width - 10),
                                 target.bounds.y );
         }
         else if( direction == SLIDE_RIGHT ) {
            fromPoint = new Point( ( 1920 + target.bounds.width + 10),
                                 target.bounds.y );
         }
         // A hidden window ends at its bounds position, so bounds must hold the on-screen place
         // even while the window is hidden.
         toPoint = new Point( target.bounds.x, target.bounds.y );
      }
   }

   /**
    * Creates a PathMover that slides in/out the specified container so that
    * the slide starts at the given two points. Positions should be computed
    * relative to the display container (considered at 0|0).
    * @param target TileGroup that slides in/out
    * @param fromX int the start x position
    * @param fromY int the start y position
    * @param stopX int the stop x position
    * @param stopY int the stop y position
    * @param duration int the duration passed to the PathMover
    */
   private WindowSlideAction( TileGroup target, int fromX, int fromY, int stopX, int stopY, int duration ) {

      // Coordinates are used as given, relative to the display container at 0|0; no bounds are
      // read.
      this( target, new Point( fromX, fromY ), new Point( stopX, stopY ), duration );

   }

   /**
    * Creates a PathMover that slides in/out the specified container so that
    * the slide starts at the given two points. Positions should be computed
    * relative to the display container (considered at 0|0).
    * @param target TileGroup that slides in/out
    * @param fromPoint Point the start position
    * @param toPoint Point the stop position
    * @param duration int the duration passed to the PathMover
    */
   private WindowSlideAction( TileGroup target, Point fromPoint, Point toPoint, int duration ) {

      window = target;
      this.fromPoint = fromPoint;
      this.toPoint = toPoint;
      this.duration = duration;
   }

   /**
    * Instantiates a PathMover that slides in/out the specified container to
    * the given stop point (toPoint).
    */
   public final void execute() {

      // Both jobs use the same two points; the direction constructor fixed them from the state at
      // construction, so a toggle before execute reverses the job but not the path.
      if( window.isShown() == true ) {
         // slide out
         window.setHideJob( new PathMover( fromPoint, toPoint, duration ) );
      }
      else {
         window.setShowJob( new PathMover( fromPoint, toPoint, duration ) );
      }
   }
}
