/*
 * Bounces an image, loaded from the disc's BDMV/JAR directory, left and right across a
 * 1920-pixel-wide area over a solid background. The render loop calls paint, then advance, then
 * getBounds on each frame. paint erases around the last drawn position and draws the image at
 * offset. advance moves offset by speed and reverses direction near either edge. getBounds returns
 * a strip covering both the old and the new position, and after dispose paint fills the image's
 * area with the shared fade color.
 */
package app.overlay2;

import app.graphics.LoadedImage;
import fob.DirectoryFile;

import java.io.File;

/**
 *
 * A horizontal ticker that scrolls an image back and forth over a solid
 * background of a given color while loading.
 */
public final class ProgressTicker
    implements Overlay {


  /**
   * Already ends in BDMV/JAR, so the constructor only joins imgPath to it, adding a separator when
   * imgPath has no leading one.
   */
  private static String         rootDir = System.getProperty("bluray.vfs.root") +
                              File.separator + "BDMV" + File.separator + "JAR";
  private String                firstPlayPath = rootDir + File.separator + "firstplay.png";
  private LoadedImage           image = null;
  private boolean               finished;
  /**
   * left is where the image was last painted; offset is where the next paint will draw it.
   */
  private int                   left = 0;
  private int                   offset = 0;
  private int                   top = 0;
  private int                   height = 0;
  private int                   width = 0;
  private int                   speed = 20;
  private boolean               movingRight = true;
  private boolean               disposed = false;
  private java.awt.Color         background = app.render.core.Colors.DEFAULT_COLOR;

  private boolean started = false;

  private ProgressTicker( int leftX, int topY, String imgPath, java.awt.Color c ) {
    this.left = leftX;
    this.offset = this.left;
    this.top  = topY;
    if (imgPath.startsWith(File.separator)) {
      firstPlayPath = rootDir + imgPath;
    } else {
      firstPlayPath = rootDir + File.separator + imgPath;
    }
    background = c;
  }

  private ProgressTicker( int leftX, int topY, String imgPath ) {
    this(leftX, topY, imgPath, java.awt.Color.black );
  }

  // Overlay implementation --------------------------------------------------------------------------

  public final void dispose() {
    try {
      this.disposed = true;
      image.cancelLoad();
      image.dispose();
      image = null;
    } catch( Exception x ) {

    }
  }

  /**
   * Moving right, the previous image lay speed pixels further left, so the strip starts speed+50
   * before left. For example, left 400, speed 20 and width 200 give x 330 and width 270. Moving
   * left, the previous image lay to the right, so the strip runs from left for width+speed.
   */
  public final java.awt.Rectangle getBounds()  {
    if( !started ) {
      return new java.awt.Rectangle( 0,0,1920, 1080);
    }
    if( movingRight )
      return new java.awt.Rectangle( left - speed - 50, top, width + speed + 50, height);
    else
      return new java.awt.Rectangle( left, top, width + speed, height );
  }

  public final void load(java.awt.Component scene)  {
    try {
      image   = new LoadedImage( "loading", new DirectoryFile(firstPlayPath) );
      image.requestLoad();
      image.waitUntilLoaded(scene);
      this.height = image.getHeight();
      this.width  = image.getWidth() ;
    } catch( Exception x ) {

    }
  }


  public final void paint( java.awt.Graphics2D g, java.awt.Component scene )  {

    // Reached once dispose sets disposed; only the image's last area is filled with the fade
    // color.
    if( disposed ) {
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( fadeColor );
      g.fillRect( left, top ,width, height);
      return;
    }

    // Clears the whole 1920x1080 area once, before the first ticker frame.
    if( !started ) {
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( background );
      g.fillRect( 0, 0, 1920, 1080);
      started = true;
    }

    // Erases the previous position plus 100 pixels to its left, then draws at offset and records
    // that spot in left for getBounds.
    g.setComposite( java.awt.AlphaComposite.Src);
    g.setColor( background );
    g.fillRect( left - 100 , top,  //i.e. go back only +100
                width + 100, height);
    image.draw( g, offset,  top, scene );
    left = offset;
  }

  public final void advance() {
    // Reverses when the image's right edge passes 1870 or offset reaches 50. For example, width
    // 200 at offset 1680 reaches 1880, so offset turns and moves to 1660.
    if ( (offset + width) > 1920-50 )
      movingRight = false;
    else if( offset <= 50 )
      movingRight = true;

    if( movingRight )
      offset += speed;
    else
      offset -= speed;
  }

  private static java.awt.Color   fadeColor = app.render.core.Colors.DEFAULT_COLOR;
} // end class ProgressTicker .
