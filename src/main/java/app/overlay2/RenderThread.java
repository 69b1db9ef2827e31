/*
 * Runs an overlay's animation on its own thread while the calling thread builds the menu, then
 * stops the animation and clears the screen. init must come before start, since it creates the
 * 1920x1080 back buffer, the screen graphics and the MenuBuilder. The worker loads the overlay,
 * then repeats paint, advance and blit until state leaves NEW or LOADING. start sets STOPPING and
 * waits on this object's monitor until the worker sets DONE.
 */
package app.overlay2;

import app.overlay.InputOverlay;
import app.action2.MenuBuilder;

/**
 *   Animates an overlay on its own thread, painting into a back
 *   buffer and copying the changed area to the screen.
 *
 */
public final class RenderThread implements Runnable {


  /**
   * Only STOPPING and DONE count as a stop request; NEW and LOADING keep the loop running.
   */
  private static final int STATE_NEW      = 0;
  private static final int STATE_LOADING  = 1;
  private static final int STATE_STOPPING = 2;
  private static final int STATE_DONE     = 3;

  private int state = STATE_NEW;

  private static final   int     idleMillis = 50;
  private boolean               paused = false;
  /**
   * Frames per 1001 seconds for runPaced; the default 24000 paces at 24000/1001, about 23.98
   * frames per second.
   */
  private int                   frameRate = 24000;
  /**
   * Sentinel frameRate values: setting noChange asks runPaced to pause, the loop acknowledges by
   * storing pauseRequest, and it waits until another thread changes the value.
   */
  private static int             noChange = -1;
  private static int             pauseRequest = -2;
  private static int             resumeRequest = -3;
  private int                   frameTime;

  private java.awt.Container    container;
  private java.awt.Image        buffer;
  private java.awt.Graphics2D   bufferGraphics;
  private java.awt.Graphics2D   screenGraphics;
  private Overlay               overlay = new BlankOverlay();
  private MenuBuilder          menuBuilder = null;
  private Object                lock = new Object();

  private Thread                thread;
  private InputOverlay          host = null;

  private static java.awt.Color  clearColor = new java.awt.Color( 0,0,0,0 );

  public RenderThread( InputOverlay host  ) {
    this.thread = new Thread( this, "Loader" );
    this.thread.setPriority( Thread.NORM_PRIORITY - 1);
    this.host = host;
  }

  // one-time initialization
  public final void start( ) {
    // Order matters: the worker animates while buildMenu runs here, and awaitFinished returns only
    // after the worker has left its loop, so the final dispose and paint below never overlap its
    // frames.
    this.thread.start();
    this.menuBuilder.buildMenu();
    try {
      this.awaitFinished();
      if( MenuBuilder.enabled ) {
        overlay.dispose();
        overlay.paint( bufferGraphics, app.render.draw.SceneCanvas.scene );
      };
      blitFrame();

      app.render.draw.SceneCanvas.clearRectangle( new java.awt.Rectangle( 0,0, 1920, 1080) );
      app.render.draw.SceneCanvas.sync();
    } catch( Exception  ex ) {
    }
  }

  // thread lifecycle

  private void awaitFinished() {
    // wake up the thread and wait for it to finish
    synchronized( this ) {
      // Returns at once if the worker has already finished, so a repeated call does not block.
      if( state == STATE_DONE )
        return;
      setState( STATE_STOPPING );
      try {
        // Loops because wait can wake spuriously. The setState call above re-enters this same
        // monitor, which Java permits. An interrupt restores the flag and returns without DONE.
        while( state != STATE_DONE ) {
          this.wait();
        }
      } catch( InterruptedException e ) {
        Thread.currentThread().interrupt();
      }
    } // end synchronized
  }

  private synchronized boolean isStopRequested( ) {
     return state == STATE_LOADING || state == STATE_NEW ? false : true;
  }

  // loading

  private void blitFrame() {
    java.awt.Rectangle r = overlay.getBounds();
    screenGraphics.setComposite( java.awt.AlphaComposite.Src ); // replace the screen pixels with the buffer's
    // Source and destination rectangles are identical, so only the overlay's bounds change on
    // screen; bounds (330,100,270,40) copy x 330 to 600 and y 100 to 140.
    screenGraphics.drawImage( buffer, r.x, r.y, r.x+r.width, r.y+r.height,
                              r.x, r.y, r.x + r.width, r.y + r.height, null );
    java.awt.Toolkit.getDefaultToolkit().sync();
    Thread.yield();
  }

  public final void init( java.awt.Container container ) {
    java.awt.Rectangle r = new java.awt.Rectangle( 1920, 1080 );
    this.buffer = app.render.draw.SceneCanvas.createImage( r.width, r.height );
    bufferGraphics = (java.awt.Graphics2D) this.buffer.getGraphics();
    // Src is required here: filling with a fully transparent color under the default SrcOver would
    // leave the buffer unchanged.
    bufferGraphics.setComposite( java.awt.AlphaComposite.Src );
    bufferGraphics.setColor( clearColor );
    bufferGraphics.fillRect( 0, 0, r.width, r.height );
    screenGraphics = (java.awt.Graphics2D) container.getGraphics();
    screenGraphics.setComposite( java.awt.AlphaComposite.Src );
    menuBuilder = new MenuBuilder( app.render.draw.SceneCanvas.scene, host );
  }

  private void loadOverlay() {
    try {

      if( MenuBuilder.enabled ) {
        overlay = MenuBuilder.createOverlay();
        overlay.load( app.render.draw.SceneCanvas.scene );

      }

    } catch( Exception exx ) {

    }

  }

  private void paintOverlay( java.awt.Graphics2D g ) {
    if( overlay != null && app.render.draw.SceneCanvas.scene != null )
      overlay.paint( g, app.render.draw.SceneCanvas.scene );
  }

  private void paintOverlaySynced( java.awt.Graphics2D g ) {
    if( isStopRequested() ) {
      return; // abort
    }
    synchronized( lock ) {
      if( overlay != null && app.render.draw.SceneCanvas.scene != null )
        overlay.paint( g, app.render.draw.SceneCanvas.scene );
    }
  }

  public final void run() {
    try {
      try {
        // If createOverlay throws, overlay stays the initial BlankOverlay; if load throws, the
        // created overlay is still animated.
        if( MenuBuilder.enabled  ) {
          overlay = MenuBuilder.createOverlay();
          overlay.load( app.render.draw.SceneCanvas.scene );
        }
      } catch( Exception e1 )  {
      }
      while( true ) {
        synchronized( this ) {
          // Checked under this monitor so a STOPPING set by awaitFinished is seen; DONE plus
          // notifyAll releases the waiting caller.
          if( isStopRequested() ) {
            state = STATE_DONE;
            notifyAll();
            return;
          }
          if( Thread.interrupted() )
            throw new InterruptedException();
        } // end synchronized

        // Painting happens outside the monitor, so a stop request made mid-frame takes effect at
        // the next check.
        overlay.paint( bufferGraphics,  app.render.draw.SceneCanvas.scene );
        overlay.advance();
        blitFrame(); // flush screen
      } // end while
    } catch( InterruptedException interrupt ) {
       return;
    }
  }

// unpaced animation loop
  private void runLoop( ) throws InterruptedException {
    while( true ) {
      synchronized( this ) {
        if( isStopRequested() ) {
          state = STATE_DONE;
          this.notifyAll(); // tell terminating thread we are done
          return;
        }
        if( Thread.interrupted() )
          throw new InterruptedException();
      } // end synchronized

      overlay.paint( bufferGraphics,  app.render.draw.SceneCanvas.scene );
      overlay.advance();
      blitFrame();
    } // end while
  }

//   animation paced at frameRate/1001 frames per second
    private void runPaced( ) throws InterruptedException {
      long animStartTime = System.currentTimeMillis();
      long nextFrameTime = animStartTime;
      int currentFrameRate = this.frameRate;
      // Half a frame interval in milliseconds: 1001*500/24000 = 20 at the default rate.
      int maxDelay = 1001*500 / currentFrameRate;
      int frameCount = 0;
      boolean warned = false;
      while( true ) {
         long now;
        synchronized( this ) {
          if( isStopRequested() ) {
            setState( STATE_DONE );
            return;
          }
          if( Thread.interrupted() )
            return;
          // Restarts the count from the last scheduled time, keeping the same schedule before
          // frameCount can wrap.
          if( frameCount == Integer.MAX_VALUE ) { // guard against overflow
            frameCount = 0;
            animStartTime = nextFrameTime;
            continue;
          }
          if( currentFrameRate != this.frameRate ) {
             animStartTime = System.currentTimeMillis();
             if( this.frameRate == noChange ) {
               this.frameRate = pauseRequest;
               notifyAll();
               // After resume, currentFrameRate holds resumeRequest, which never equals a real
               // rate. This pass therefore sets nextFrameTime to Long.MAX_VALUE and paints only if
               // frameRate is no longer noChange, and the next pass sees a rate change and
               // restarts the schedule.
               while( this.frameRate == pauseRequest )
                 this.wait(); // wait for resume
               currentFrameRate = resumeRequest;
               now = this.frameRate == noChange ?
                 Long.MAX_VALUE : Long.MAX_VALUE - 1L;
             } else {
               currentFrameRate = this.frameRate;
               maxDelay = 1001*500/currentFrameRate;
               frameCount = 0;
               nextFrameTime = animStartTime;
               continue;
             }
          } else if( ( now = System.currentTimeMillis() ) < nextFrameTime ) {
            // Sleeps until the frame is due; the notifyAll in setState also wakes it, so a stop is
            // noticed early.
            this.wait( nextFrameTime - now );
            continue;
          }
        } // end synchro
        overlay.advance();
        frameCount++;
        if( currentFrameRate > 0 )
            nextFrameTime = animStartTime + ((long )frameCount * 1001L * 1000L / (long )currentFrameRate);
        else
          nextFrameTime = Long.MAX_VALUE;

        if( now < nextFrameTime ) {
          overlay.paint( bufferGraphics,  app.render.draw.SceneCanvas.scene );
          blitFrame();
          warned = false;

        }  else if( ( now = System.currentTimeMillis() - now ) > maxDelay ) {
          if( warned ) {
              overlay.paint( bufferGraphics,  app.render.draw.SceneCanvas.scene );
              nextFrameTime = now = System.currentTimeMillis();
              animStartTime = now - (((((long )frameCount * 1001L * 1000L)
                / (long )currentFrameRate)));
          } else
            warned = true;
        }
      }
    }

    private synchronized void setState( int value ) {
      state = value;
      this.notifyAll(); // wake up threads waiting for a state change
    }
} // end class RenderThread
