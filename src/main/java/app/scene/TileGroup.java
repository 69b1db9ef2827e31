/*
 * Holds a background image and an array of ClipView children, one of which is selected and drawn
 * over the background. A visibility change sets visible and needsRedraw and registers the group
 * with context.router so the next pass draws it. An optional show or hide Animation then becomes
 * activeJob. While activeJob is set, rendering and painting go through the job, and show, hide and
 * toggle do nothing until removeEffect clears it. Painting clears needsRedraw, so each change is
 * drawn once.
 */
package app.scene;

import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.anim.Animation;
import app.graphics.CachedImage;
import app.graphics.CroppedImage;
import app.graphics.Preparable;
import app.graphics.ImageCache;
import app.render.core.TileSink;
import app.render.draw.SceneCanvas;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

public final class TileGroup extends View implements Preparable
{

  private boolean visible;
  private boolean needsRedraw;

  public CachedImage artwork;
  private boolean hidden;
  private String resourceName;
  private Object lock;
  private boolean pinned;

  private Animation showJob;
  private Animation hideJob;
  private Animation activeJob;

  public ClipView[] children;
  public ClipView selectedChild;
  private int zOrder;

  public final void paintArea(final Graphics2D graphics, final Rectangle area) {
    // With no artwork the area is cleared; otherwise the artwork is drawn clipped to it. TileView
    // and SwapView pass paintArea to their parent, so requests from tiles in this group end up
    // here.
    if (this.artwork == null) {
      graphics.clearRect(area.x, area.y, area.width, area.height);
      return;
    }
    this.artwork.drawClipped(graphics, area.x, area.y, area, context.component);
  }

  private TileGroup(final ComponentRenderer renderer, final Rectangle rectangle) {
    super(renderer, rectangle);
    this.visible = false;
    this.needsRedraw = false;
    this.lock = new Object();
    this.showJob = null;
    this.hideJob = null;
    this.activeJob = null;
    this.children = null;
    this.selectedChild = null;
    this.zOrder = 0;
  }

  private TileGroup(final ComponentRenderer renderer, final Rectangle rectangle, final String resourceName, final int childCount) {
    this(renderer, null);
    this.resourceName = null;
    this.children = new ClipView[childCount];
  }

  private TileGroup(final ComponentRenderer renderer, final int x, final int y, final int width, final int height, final int childCount, final int zOrder) {
    this(renderer, null, null, childCount);
    this.bounds = new Rectangle(x, y, width, height);
    this.zOrder = zOrder;
  }

  public TileGroup(final ComponentRenderer renderer, final CroppedImage artwork, final int x, final int y, final int childCount, final int zOrder) {
    this(renderer, null, null, 1);
    this.artwork = artwork;
    this.bounds = new Rectangle(x, y, artwork.getBounds().width, artwork.getBounds().height);
    this.zOrder = zOrder;
  }

  private void collect(final ArrayList list) {
    if (this.activeJob != null) {
      this.activeJob.collect(list);
      return;
    }
    // A pending redraw submits the whole group area, background and children together. Only a
    // visible group with no pending redraw lets the selected child submit its own areas.
    if (this.needsRedraw) {
      this.buffer.clear();
      this.buffer.setBounds(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      list.add(this.buffer);
    }
    else if (this.visible && !this.needsRedraw && this.selectedChild != null) {
      this.selectedChild.collect(list);
    }
  }

  public final void render(final TileSink sink) {
    if (this.activeJob != null) {
      this.activeJob.render(sink);
      return;
    }
    if (this.needsRedraw) {
      this.buffer.clear();
      this.buffer.setBounds(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      sink.add(this.buffer);
    }
    else if (this.visible && !this.needsRedraw && this.selectedChild != null) {
      this.selectedChild.render(sink);
    }
  }

  public final void addChild(final ClipView clipView, final int index) {
    this.children[0] = clipView;
    // The first child added becomes the selection when none is selected yet.
    if (this.selectedChild == null) {
      this.selectedChild = clipView;
    }
  }

  public final void stop() {
    if (this.artwork != null) {
      this.artwork.cancelLoad();
    }
    for (int i = 0; i < this.children.length; ++i) {
      this.children[i].stop();
    }
  }

  public final void removeEffect(final Animation animation) {
    if (animation == null) {
      return;
    }
    // Only the group's own show or hide job is matched. Clearing activeJob lets show, hide and
    // toggle act again.
    if (animation.equals(this.showJob)) {
      this.showJob.stop();
      this.activeJob = null;
      this.showJob = null;
    }
    else if (animation.equals(this.hideJob)) {
      this.hideJob.stop();
      this.activeJob = null;
      this.hideJob = null;
    }
  }

  public final int getZOrder() {
    return this.zOrder;
  }

  public final Image getBackgroundImage() {
    final Image image = SceneCanvas.createImage(this.bounds.width, this.bounds.height);
    final Graphics2D graphics = (Graphics2D)image.getGraphics();
    // selectedChild must be non-null. Its background takes precedence over the group's artwork.
    // TileView.paint calls this on its grandparent and crops the result to restore what lies
    // behind a tile.
    if (this.selectedChild.background != null) {
      this.selectedChild.background.drawAt(graphics, 0, 0);
    }
    else if (this.artwork != null) {
      this.artwork.drawAt(graphics, 0, 0);
    }
    graphics.dispose();
    return image;
  }

  public final Image getFrame() {
    return this.selectedChild.getFrame();
  }

  public final void hide() {
    if (this.activeJob != null) {
      return;
    }
    EditorController.getInstance();
    // Unlike toggle, hide goes ahead without a hide job: the group is marked hidden and redrawn at
    // once.
    if (this.hideJob != null) {
      (this.activeJob = this.hideJob).attach(this);
    }
    this.visible = false;
    this.needsRedraw = true;
    context.router.registerGroup(this);
    this.selectedChild.hide();
  }

  public final void toggle() {
    if (this.activeJob != null) {
      return;
    }
    // toggle: hide when visible, show otherwise
    if (this.visible) {
      this.activeJob = this.hideJob;
    }
    else {
      this.activeJob = this.showJob;
    }
    // With no job for the direction, the call changes nothing. Example: a visible group whose
    // hideJob is null returns here and stays visible.
    if (this.activeJob == null) {
      return;
    }
    this.activeJob.attach(this);
    this.needsRedraw = true;
    context.router.registerGroup(this);
    this.visible = !this.visible;
  }

  public final void show() {
    if (this.activeJob != null) {
      return;
    }
    EditorController.getInstance();
    this.visible = true;
    this.needsRedraw = true;
    context.router.registerGroup(this);
    // The selected child is shown before the show job attaches, the reverse of the order in hide;
    // selectedChild must be non-null.
    this.selectedChild.show();
    if (this.showJob != null) {
      (this.activeJob = this.showJob).attach(this);
    }
  }

  public final void load() {
    if (this.resourceName == null) {
      return;
    }
    // Reloads only when artwork is already set. The cached image is requested, and one not yet
    // loaded is queued for prepare.
    if (this.artwork != null) {
      this.artwork = ImageCache.load(this.resourceName);
      synchronized (this.lock) {
        this.artwork.requestLoad();
        if (!this.artwork.isLoaded()) {
          context.preparationQueue.add(this);
        }
      }
    }
  }

  public final boolean isShown() {
    return this.visible;
  }

  public final boolean isPrepared() {
    return false;
  }

  public final void step() {
    if (this.activeJob != null) {
      this.activeJob.step();
      // Registers again on every step so each animation frame is drawn.
      context.router.registerGroup(this);
    }
  }

  public final void prepare() {
    if (this.artwork != null) {
      this.artwork.waitUntilLoaded(context.component);
      // The empty block waits for any thread holding lock inside load to leave it.
      synchronized (this.lock) {
      }
    }
  }

  @Override
  public final void paint(final Graphics2D graphics) {
    // Cases in order: a running job paints itself. A visible group needing a redraw draws its
    // artwork, then the child over it, and leaves the composite at Src. A visible group with no
    // pending redraw draws only the child and leaves SrcOver. A hidden group needing a redraw
    // clears its rectangle. A hidden group with no pending redraw draws nothing.
    if (this.activeJob != null) {
      this.activeJob.paint(graphics);
    }
    else if (this.visible && this.needsRedraw) {
      if (this.artwork != null) {
        this.artwork.draw(graphics, this.bounds.x, this.bounds.y, context.component);
      }
      graphics.setComposite(AlphaComposite.SrcOver);
      if (this.selectedChild != null) {
        this.selectedChild.paint(graphics);
      }
      graphics.setComposite(AlphaComposite.Src);
    }
    else if (this.visible && !this.needsRedraw) {
      graphics.setComposite(AlphaComposite.SrcOver);
      if (this.selectedChild != null) {
        this.selectedChild.paint(graphics);
      }
    }
    else if (this.needsRedraw) {
      graphics.setComposite(AlphaComposite.Clear);
      graphics.clearRect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      graphics.setComposite(AlphaComposite.Src);
    }
    // Cleared in every case, including when a job painted.
    this.needsRedraw = false;
  }

  /**
   * SceneManager.paintAll calls this for each registered group. A visible group with a selected
   * child paints just that child; a visible group without one clears its rectangle and draws its
   * artwork; a hidden group clears its rectangle.
   */
  public final void paintFrame(final Graphics2D graphics) {
    if (this.activeJob != null) {
      this.activeJob.paint(graphics);
    }
    else if (this.visible) {
      if (this.selectedChild != null) {
        this.selectedChild.paint(graphics);
      }
      else {
        graphics.setComposite(AlphaComposite.Clear);
        graphics.clearRect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
        graphics.setComposite(AlphaComposite.Src);
        if (this.artwork != null) {
          this.artwork.draw(graphics, this.bounds.x, this.bounds.y, context.component);
        }
        graphics.setComposite(AlphaComposite.SrcOver);
        int i = 0;
        while (this.selectedChild != null && i < this.selectedChild.items.length) {
          this.selectedChild.items[i].paintCurrent(graphics);
          ++i;
        }
      }
    }
    else {
      graphics.setComposite(AlphaComposite.Clear);
      graphics.clearRect(this.bounds.x, this.bounds.y, this.bounds.width, this.bounds.height);
      graphics.setComposite(AlphaComposite.Src);
    }
    this.needsRedraw = false;
  }

  public final void setHideJob(final Animation hideJob) {
    // A running job is never replaced; a new one is taken only when none is set or the old one
    // reports done.
    if (this.hideJob == null || this.hideJob.isDone()) {
      this.hideJob = hideJob;
    }
  }

  public final void setShowJob(final Animation showJob) {
    if (this.showJob == null || this.showJob.isDone()) {
      this.showJob = showJob;
    }
  }

  public final void select(final int index) {
    // An empty selection falls back to child 0. Example: with nothing selected, select(0) assigns
    // child 0 and returns at the equality check without calling show. index must be within the
    // children array.
    if (this.selectedChild == null && this.children.length == 0) {
      return;
    }
    if (this.selectedChild == null) {
      this.selectedChild = this.children[0];
    }
    if (this.selectedChild.equals(this.children[index])) {
      return;
    }
    // release the active swap view if it belongs to this group
    if (context.controller.swapPair.first != null && ((TileGroup)context.controller.swapPair.first.parent).equals(this)) {
      context.controller.swapPair.releaseFirst();
    }
    this.selectedChild.hide();
    (this.selectedChild = this.children[index]).show();
    this.needsRedraw = true;
    context.router.registerGroup(this);
  }
}
