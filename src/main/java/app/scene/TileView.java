/*
 * Draws a single image at a position inside a parent view and repaints only when needsPaint is
 * set. A move or an image change is not applied at once: it stores the new rectangle in
 * pendingBounds and sets boundsChanged. paint then restores the old area from the grandparent's
 * background image, applies the pending rectangle and draws at the new place. show and hide only
 * set flags, attaching an optional animation. render and collect report the tile's area while a
 * paint is pending.
 */
package app.scene;

import app.overlay.ComponentRenderer;
import app.anim.Animation;
import app.graphics.CachedImage;
import app.graphics.CroppedImage;
import app.graphics.Preparable;
import app.graphics.ImageCache;
import app.render.core.Colors;
import app.render.core.TileSink;
import app.render.draw.SceneCanvas;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

public final class TileView extends View implements Preparable {
  private boolean shown;
  private boolean needsPaint;
  private boolean boundsChanged;

  public CachedImage artwork;
  private boolean active;
  private String resourceName;
  private Rectangle pendingBounds;
  private String resourceAlias;

  private Animation runningJob;
  private Animation showJob;
  private Animation hideJob;
  private Object lock;

  private TileView(final ComponentRenderer renderer, final Rectangle rectangle) {
    super(renderer, rectangle);
    this.shown = true;
    this.needsPaint = false;
    this.boundsChanged = false;
    this.pendingBounds = null;
    this.runningJob = null;
    this.showJob = null;
    this.hideJob = null;
    this.lock = new Object();
  }

  private TileView(final ComponentRenderer renderer, final Rectangle rectangle, final String resourceAlias, final View parent) {
    this(renderer, (Rectangle) null);
    this.resourceName = null;
    this.parent = parent;
  }

  public TileView(final ComponentRenderer renderer, final CroppedImage artwork, final int x, final int y, final View parent) {
    this(renderer, null, null, parent);
    this.artwork = artwork;
    this.bounds = new Rectangle(x, y, artwork.getBounds().width, artwork.getBounds().height);
  }

  public TileView(final ComponentRenderer renderer, final View parent) {
    this(renderer, null, null, parent);
    // Copies the parent's rectangle into a new Rectangle, so later changes to either leave the
    // other alone; SwapView builds its blank primary this way.
    this.bounds = new Rectangle(parent.bounds.x, parent.bounds.y, parent.bounds.width, parent.bounds.height);
  }

  public final void collect(final ArrayList list) {
    // Submits the current rectangle, not pendingBounds, so while a move is pending the old area is
    // the one reported.
    if (this.needsPaint) {
      this.buffer.clear();
      this.buffer.setBounds(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      list.add(this.buffer);
    }
  }

  public final void render(final TileSink sink) {
    if (this.needsPaint) {
      this.buffer.clear();
      this.buffer.setBounds(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      sink.add(this.buffer);
    }
  }

  public final void removeEffect(final Animation animation) {
    if (animation == null) {
      return;
    }
    if (animation.equals(this.showJob)) {
      this.showJob.stop();
      this.runningJob = null;
      this.showJob = null;
    }
    else if (animation.equals(this.hideJob)) {
      this.hideJob.stop();
      this.runningJob = null;
      this.hideJob = null;
    }
  }

  public final void setArtwork(final CachedImage artwork) {
    // The same image object is ignored. Otherwise the new size is applied at the current position
    // on the next paint. Example: a 40 by 30 image on a tile at (5,5) gives pendingBounds
    // (5,5,40,30).
    if (artwork == this.artwork) {
      return;
    }
    this.artwork = artwork;
    this.pendingBounds = new Rectangle(this.artwork.getWidth(), this.artwork.getHeight());
    this.pendingBounds.x = this.bounds.x;
    this.pendingBounds.y = this.bounds.y;
    this.boundsChanged = true;
    this.needsPaint = true;
  }

  public final void stop() {
    if (this.artwork != null) {
      this.artwork.cancelLoad();
    }
  }

  public final Image getFrame() {
    // Draws the artwork at the origin of a new image the size of the tile; with no artwork, the
    // image is returned as created.
    final Image image = context.component.createImage(this.bounds.width, this.bounds.height);
    final Graphics2D graphics = (Graphics2D)image.getGraphics();
    if (this.artwork != null) {
      this.artwork.draw(graphics, 0, 0, context.component);
    }
    graphics.dispose();
    return image;
  }

  public final Image getBackgroundImage() {
    final Image image = SceneCanvas.createImage(this.bounds.width, this.bounds.height);
    final Graphics2D graphics = (Graphics2D)image.getGraphics();
    if (this.artwork != null) {
      this.artwork.drawAt(graphics, 0, 0);
    }
    graphics.dispose();
    return image;
  }

  public final void hide() {
    // A running animation blocks both show and hide. Otherwise the flag flips and a repaint is
    // requested, whether or not a hide job exists.
    if (this.runningJob != null) {
      return;
    }
    if (this.hideJob != null) {
      (this.runningJob = this.hideJob).attach(this);
    }
    this.shown = false;
    this.needsPaint = true;
  }

  public final void load() {
    if (this.resourceName == null) {
      return;
    }
    this.artwork = ImageCache.load(this.resourceName);
    // lock is shared with paint, so the load request never runs during a paint. An image not yet
    // loaded is queued for prepare.
    synchronized (this.lock) {
      this.artwork.requestLoad();
      if (!this.artwork.isLoaded()) {
        context.preparationQueue.add(this);
      }
    }
  }

  public final boolean isShown() {
    return this.shown;
  }

  public final boolean isPrepared() {
    return false;
  }

  public final void step() {
  }

  public final void prepare() {
  }

  public final void show() {
    if (this.runningJob != null) {
      return;
    }
    if (this.showJob != null) {
      (this.runningJob = this.showJob).attach(this);
    }
    this.shown = true;
    this.needsPaint = true;
  }

  @Override
  public final void paint(final Graphics2D graphics) {
    // Nothing is drawn unless needsPaint is set, and the flag is cleared afterwards in every case.
    synchronized (this.lock) {
      if (this.needsPaint) {
        // restore the background behind this tile from the grandparent's image, then draw the tile
        if (this.shown && !this.boundsChanged) {
          Image background;
          if ((background = this.parent.parent.getBackgroundImage()) != null) {
            final Image backdrop = context.component.createImage(this.bounds.width, this.bounds.height);
            final Graphics2D backdropGraphics = (Graphics2D)backdrop.getGraphics();
            backdropGraphics.setComposite(AlphaComposite.Src);
            // Crops the background to this tile by offsetting it. Example: grandparent at (100,50)
            // and tile at (130,70), so the background is drawn at (-30,-20) and its pixel (30,20)
            // lands at the backdrop's origin. The backdrop is then copied with Src, so it replaces
            // what is under the tile instead of blending with it.
            backdropGraphics.drawImage(background, -(this.bounds.x - this.parent.parent.bounds.x), -(this.bounds.y - this.parent.parent.bounds.y), null);
            backdropGraphics.dispose();
            graphics.setComposite(AlphaComposite.Src);
            graphics.drawImage(backdrop, this.bounds.x, this.bounds.y, null);
            graphics.setComposite(AlphaComposite.SrcOver);
          }
          else {
            // With no background image, the area is filled with the default colour instead.
            graphics.setColor(Colors.DEFAULT_COLOR);
            graphics.fillRect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
          }
          if (this.artwork != null) {
            this.artwork.draw(graphics, this.bounds.x, this.bounds.y, context.component);
          }
        }
        else {
          // Reached when the tile is hidden or has pending bounds. The backdrop is restored over
          // the old rectangle first, which erases a hidden tile or the old position of a moved
          // one.
          Image background;
          if ((background = this.parent.parent.getBackgroundImage()) != null) {
            final Image backdrop = context.component.createImage(this.bounds.width, this.bounds.height);
            final Graphics2D backdropGraphics = (Graphics2D)backdrop.getGraphics();
            backdropGraphics.setComposite(AlphaComposite.Src);
            backdropGraphics.drawImage(background, -(this.bounds.x - this.parent.parent.bounds.x), -(this.bounds.y - this.parent.parent.bounds.y), null);
            backdropGraphics.dispose();
            graphics.setComposite(AlphaComposite.Src);
            graphics.drawImage(backdrop, this.bounds.x, this.bounds.y, null);
            graphics.setComposite(AlphaComposite.SrcOver);
          }
          else {
            graphics.setColor(Colors.DEFAULT_COLOR);
            graphics.fillRect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
          }
          // apply the pending move or resize
          if (this.shown) {
            this.bounds.width = this.pendingBounds.width;
            this.bounds.height = this.pendingBounds.height;
            this.bounds.x = this.pendingBounds.x;
            this.bounds.y = this.pendingBounds.y;
            if (this.artwork != null) {
              this.artwork.draw(graphics, this.bounds.x, this.bounds.y, context.component);
            }
            this.boundsChanged = false;
            this.pendingBounds = null;
          }
        }
      }
      this.needsPaint = false;
    }
  }

  public final void paintArtwork(final Graphics2D graphics) {
    // Draws only the artwork, with no backdrop, and nothing while hidden; SwapView.paintCurrent
    // uses it.
    if (this.shown && this.artwork != null) {
      this.artwork.draw(graphics, this.bounds.x, this.bounds.y, context.component);
    }
  }

  @Override
  public final void paintArea(final Graphics2D graphics, final Rectangle rectangle) {
    this.parent.paintArea(graphics, rectangle);
  }

  public final void repaint(final Graphics2D graphics) {
    this.paint(graphics);
  }

  private void setShowJob(final Animation showJob) {
    if (this.showJob == null || this.showJob.isDone()) {
      this.showJob = showJob;
    }
  }

  private void setHideJob(final Animation hideJob) {
    if (this.hideJob == null || this.hideJob.isDone()) {
      this.hideJob = hideJob;
    }
  }

  public final void moveTo(final int x, final int y) {
    // Keeps the size and records the new position. Several moves before one paint leave only the
    // last.
    this.pendingBounds = new Rectangle(this.bounds.width, this.bounds.height);
    this.pendingBounds.x = x;
    this.pendingBounds.y = y;
    this.boundsChanged = true;
    this.needsPaint = true;
  }
}
