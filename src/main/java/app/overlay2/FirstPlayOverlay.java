/*
 * Shows one image, loaded from the disc's BDMV/JAR directory, over a solid background, and hands
 * out a fixed sequence of repaint areas. After load, each frame's paint and getBounds share two
 * flags: the first getBounds returns the full 1920x1080 screen, the second returns the image's
 * bounds, and later calls return an empty area. Once dispose sets finished, paint fills the screen
 * with the fade color and getBounds returns the full screen again.
 */
package app.overlay2;

import app.graphics.LoadedImage;
import fob.DirectoryFile;

import java.io.File;

/**
 *
 *  An overlay that shows the firstplay image on a solid background
 *  while loading.
 */
public final class FirstPlayOverlay implements Overlay {


  /**
   * rootDir is dereferenced in the constructor, so the bluray.vfs.root property must be set.
   */
  private String                rootDir = System.getProperty("bluray.vfs.root");
  /**
   * Only a default: the constructor always replaces it with a path under BDMV/JAR.
   */
  private String                firstPlayPath = rootDir + File.separator + "firstplay.png";
  private LoadedImage           image = null;
  private boolean               finished = false;
  private java.awt.Color         background = app.render.core.Colors.DEFAULT_COLOR;
  private java.awt.Rectangle     bounds = null;
  private java.awt.Rectangle     emptyBounds = new java.awt.Rectangle(0,0,0,0);
  /**
   * Set by the first getBounds call; boundsSent is set by the second. paint reads both flags to
   * decide what to draw.
   */
  private boolean  introQueried = false;

  private boolean  boundsSent = false;


  private static java.awt.Color fadeColor = app.render.core.Colors.DEFAULT_COLOR;

  private FirstPlayOverlay( int x, int y, String imgPath, java.awt.Color c ) {
    bounds = new java.awt.Rectangle( x,y,0,0);

    // Avoids a doubled separator: with "/" as separator, root "/disc/" and root "/disc" both give
    // "/disc/BDMV/JAR".
    if (rootDir.endsWith(File.separator)) {
      rootDir += "BDMV" + File.separator + "JAR";
    } else {
      rootDir += File.separator + "BDMV" + File.separator + "JAR";
    }
    if (imgPath.startsWith(File.separator)) {
      firstPlayPath = rootDir + imgPath;
    } else {
      firstPlayPath = rootDir + File.separator + imgPath;
    }
    background = c;
  }

  private FirstPlayOverlay( int x, int y, String imgPath ) {
    this(x,y,imgPath, java.awt.Color.black );
  }

  // Overlay implementation --------------------------------------------------------------------------

  public final void dispose() {
    try {
      // Set before touching image, so paint switches to the fade fill even if the calls below
      // throw, since any exception is ignored.
      this.finished = true;
      image.cancelLoad();
      image.dispose();
      image = null;
    } catch( Exception x ) {

    }
  }

  public final java.awt.Rectangle getBounds()  {
    if( !introQueried ) {
      introQueried = true;
      return new java.awt.Rectangle( 0, 0, 1920, 1080);
    }
    else if( !boundsSent ) {
      boundsSent = true;
      return bounds;
    }
    else if( finished )
      return new java.awt.Rectangle( 0, 0, 1920, 1080);
    else
      return emptyBounds;
  }

  public final void load(java.awt.Component scene)  {
    try {
      image   = new LoadedImage( "loading", new DirectoryFile(firstPlayPath) );
      image.requestLoad();
      image.waitUntilLoaded(scene);
      // If loading throws, the bounds keep their 0x0 size because the exception is swallowed
      // before these lines run.
      this.bounds.height = image.getHeight();
      this.bounds.width  = image.getWidth() ;
    } catch( Exception x ) {
    }
  }

  public final void paint( java.awt.Graphics2D g, java.awt.Component scene )  {
    // The Src composite replaces the pixels outright, matching the full-screen area getBounds
    // reports once finished.
    if( finished ) {
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( FirstPlayOverlay.fadeColor );
      g.fillRect( 0, 0, 1920, 1080);
      return;
    }

    if( !introQueried ) {
      g.setComposite( java.awt.AlphaComposite.Src);
      g.setColor( this.background );
      g.fillRect( 0 , 0,
                  1920, 1080 );
    }

    if(!boundsSent)  // draw the image until its bounds have been handed out
      image.draw( g, bounds.x,  bounds.y, scene );
  }

  public final void advance() {
  }

} // end class FirstPlayOverlay .
