package app.overlay2;

/**
 *  An overlay that is loaded once, then painted into a back buffer
 *  and advanced frame by frame.
 */
public interface Overlay {
  public void dispose();
  public java.awt.Rectangle getBounds();  // area to copy to the screen
  public void load( java.awt.Component scene );
  public void paint( java.awt.Graphics2D gr, java.awt.Component scene );
  public void advance();
}
