/*
 * Bounces a 150x25 gradient bar left and right across a 1920-pixel-wide area over transparent
 * pixels. load renders the gradient once into an offscreen image. On each frame, paint clears the
 * bar's last position to transparent and draws it at offset, then advance moves offset by speed
 * and reverses near the edges. getBounds covers both the old and the new position for copying to
 * the screen.
 */
package app.overlay2;

/**
 *
 * Like ProgressTicker, but scrolls a generated gradient bar instead
 * of a loaded image.
 *
 */
public final class TickerBar
    implements Overlay {


  private int                    left             = 0;
  private int                    offset           = 0;
  private int                    top              = 0;
  private int                    barHeight        = 0;
  private int                    barWidth         = 0;
  private int                    speed            = 20;
  private boolean               movingRight      = true;
  private java.awt.Image        image            = null;
  /**
   * The gradient starts with this color at the bar's left end and fades toward endColor at the
   * right.
   */
  private java.awt.Color         startColor       = new java.awt.Color( 219,128,64 );
  private java.awt.Color         endColor         = java.awt.Color.black;
  private static java.awt.Color  clearColor       = new java.awt.Color( 0,0,0,0 );


  private TickerBar( int left, int top ) {
    this.left = left;
    this.offset = this.left;
    this.top  = top;
  }

  // Overlay implementation --------------------------------------------------------------------------

  public final void dispose() {
    try {
      this.image.flush();
      this.image = null;
    } catch( Exception x ) {

    }
  }

  public final java.awt.Rectangle getBounds()  {
    // Moving right, the previous bar lay speed pixels to the left, so the rectangle starts there:
    // left 400 gives x 380 and width 170. Moving left, it extends speed pixels past the right end
    // instead.
    if( this.movingRight )
      return new java.awt.Rectangle( left - speed, top, barWidth + speed, barHeight);
    else
      return new java.awt.Rectangle( left, top, barWidth + speed, barHeight );
  }

  public final void load(java.awt.Component scene)  {
    try {
      this.barHeight = 25;
      this.barWidth  = 150;
      this.image = scene.createImage(barWidth, barHeight );
      java.awt.Graphics2D gr = (java.awt.Graphics2D) image.getGraphics();
      // draw the gradient in 5-pixel-wide steps
      drawGradient( gr, startColor, endColor, 0, 0, 0,  barHeight, barWidth );
    } catch( Exception x ) {

    }
  }


  private static void drawGradient( java.awt.Graphics2D g,
                                    java.awt.Color startColor,
                                    java.awt.Color endColor,
                                    int x1, int y1, int x2, int height, int width ) {
    java.awt.Rectangle r;
    float fraction = 0;
    java.awt.Color interpColor = null;
    int step = 5;
    // 150/5 gives 30 bands and fraction runs from 0 to 29/30, so the last band is near but not
    // exactly endColor. Band 15 has fraction 0.5, giving red 109, green 64 and blue 32 between
    // (219,128,64) and black.
    int steps = width/step;

    for (int i=0; i<steps; i++) {
      fraction = (float)i/steps;
      int red = (int)(endColor.getRed()*fraction +
      startColor.getRed()*(1.0f-fraction));
      int green = (int)(endColor.getGreen()*fraction +
      startColor.getGreen()*(1.0f-fraction));
      int blue = (int)(endColor.getBlue()*fraction +
      startColor.getBlue()*(1.0f-fraction));
      interpColor = new java.awt.Color(red, green, blue);
      r = new java.awt.Rectangle(0+i*step, 0, step, height);
      g.setPaint(interpColor);
      g.fill(r);
    }
  }


  public final void paint( java.awt.Graphics2D g, java.awt.Component scene )  {
    // Clears the bar at its last drawn position, left, before drawing it at offset; left then
    // records the new spot for getBounds.
    g.setComposite( java.awt.AlphaComposite.Src);
    g.setColor( clearColor );
    g.fillRect( left, top ,barWidth, this.barHeight);
    // use SRC composite to destroy underneath image
    g.drawImage( this.image, offset,  top, scene );
    left = offset;
  }

  public final void advance() {
    // Turns left once offset exceeds 1720, because offset+150 then passes 1870: offset 1730 turns
    // and moves to 1710. It turns right again once offset is 50 or less.
    if ( (offset + barWidth) > 1920-50 )
      movingRight = false;
    else if( offset <= 50 )
      movingRight = true;
    if( movingRight )
      offset += speed;
    else
      offset -= speed;
  }

} // end class TickerBar .
