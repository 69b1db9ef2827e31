/*
 * Acts as an Overlay placeholder that fills a fixed 1920x1080 area, with state flags tying paint
 * to call order. The first getBounds call sets firstQueried, after which paint no longer draws the
 * black background; dispose makes paint fill with the shared static fadeColor instead.
 */
package app.overlay2;

/**
 *
 * A blank overlay to start
 */
public final class BlankOverlay implements Overlay
{

  private boolean               disposed = false;
  private java.awt.Color         background = app.render.core.Colors.DEFAULT_COLOR;
  private java.awt.Rectangle     bounds = null;
  private java.awt.Rectangle     emptyBounds = new java.awt.Rectangle(0,0,0,0);
  private boolean               firstQueried = false;

  private boolean               boundsQueried = false;


  private static java.awt.Color  fadeColor = app.render.core.Colors.DEFAULT_COLOR;


  public BlankOverlay( ) {
    // Stays 0x0 unless load runs before the second getBounds call.
    bounds = new java.awt.Rectangle( 0,0,0,0);
    background = java.awt.Color.black;
  }


  // Overlay implementation --------------------------------------------------------------------------

  public final void dispose() {
    try {
      this.disposed = true;
    } catch( Exception x ) {

    }
  }

  public final java.awt.Rectangle getBounds()  {
    // Results follow call order: first a fresh full-size rectangle, then the bounds field as load
    // left it, then full-size if disposed, else a zero rectangle.
    if( !this.firstQueried ) {
      this.firstQueried = true;
      return new java.awt.Rectangle( 0, 0, 1920, 1080);
    }
    else if( !this.boundsQueried ) {
      this.boundsQueried = true;
      return bounds;
    }
    else if( disposed )
      return new java.awt.Rectangle( 0, 0, 1920, 1080);
    else
      return emptyBounds;
  }

  public final void load(java.awt.Component scene)  {
    try {
      this.bounds.height = 1080;
      this.bounds.width  = 1920 ;
    } catch( Exception x ) {
    }
  }

  public final void paint( java.awt.Graphics2D g, java.awt.Component scene )  {
    if( this.disposed ) {
      // Src overwrites destination pixels and alpha instead of blending.
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( BlankOverlay.fadeColor );
      g.fillRect( 0, 0, 1920, 1080);
      return;
    }

    if( !firstQueried ) {
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( this.background );
      g.fillRect( 0 , 0,
                  1920, 1080 );
    }
  }

  public final void advance() {
  }

} // end class BlankOverlay .
