/*
 * Shows one of up to three tile variants (primary, backup, alternate) in the same place and
 * switches between them in two steps. A switchTo call records the wanted tile in target, sets
 * swapping, hides the current tile and shows the target, and registers the view with
 * context.router while its parent group is shown. The next paint draws the target, makes it
 * current and clears swapping. A SwapPair link ties views together, so moving one view to its
 * backup sends the pair's previous first view back to its primary. Several methods cast the parent
 * to TileGroup, so it must be one.
 */
package app.scene;

import app.overlay.ComponentRenderer;
import app.actions.EditorController;
import app.anim.Animation;
import app.graphics.CroppedImage;
import app.graphics.Preparable;
import app.render.core.TileSink;
import app.render.draw.SceneCanvas;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

public final class SwapView extends View implements Preparable {

  private boolean swapping;
  private boolean pending;

  public TileView primary;
  public TileView current;
  public TileView backup;
  public TileView alternate;

  private Object lock;
  public int ownerId;
  public TileView target;
  public SwapPair link;
  private boolean busy;

  public final void paintArea(final Graphics2D graphics, final Rectangle area) {
    this.parent.paintArea(graphics, area);
  }

  private SwapView(final ComponentRenderer renderer, final Rectangle rectangle) {
    super(renderer, rectangle);
    this.swapping = false;
    this.link = null;
    this.ownerId = 0;
    this.busy = false;
  }

  /**
   * A variant whose image is null stays null. If the primary image is missing, bounds is taken
   * from the backup, or else the alternate, before a blank primary is built, because that TileView
   * copies this view's bounds. With all three images null, bounds stays an empty rectangle and
   * primary and current stay null.
   */
  public SwapView(final ComponentRenderer renderer, final CroppedImage primaryImage, final int primaryX, final int primaryY, final CroppedImage backupImage, final int backupX, final int backupY, final CroppedImage alternateImage, final int alternateX, final int alternateY, final SwapPair link, final View parent) {
    this(renderer, new Rectangle());
    this.link = link;
    this.parent = parent;
    if (backupImage != null) {
      this.backup = new TileView(renderer, backupImage, backupX, backupY, this);
    }
    if (alternateImage != null) {
      this.alternate = new TileView(renderer, alternateImage, alternateX, alternateY, this);
    }
    if (primaryImage != null) {
      this.primary = new TileView(renderer, primaryImage, primaryX, primaryY, this);
      // Shares the primary's Rectangle instead of copying it, so a change to one shows in the
      // other.
      this.bounds = this.primary.bounds;
    } else if (this.backup != null) {
      this.bounds = this.backup.bounds;
      this.primary = new TileView(renderer, this);
    } else if (this.alternate != null) {
      this.bounds = this.alternate.bounds;
      this.primary = new TileView(renderer, this);
    }
    this.current = this.primary;
  }

  private SwapView(final ComponentRenderer renderer, final Rectangle rectangle, final TileView primary, final TileView backup, final TileView alternate, final SwapPair link) {
    this(renderer, rectangle);
    this.primary = primary;
    this.backup = backup;
    this.alternate = alternate;
    this.current = this.primary;
    this.link = link;
  }

  private void syncTarget() {
    if (this.current == null || this.target == null || !this.current.equals(this.target)) {
      this.current = this.target;
    }
  }

  public final void collect(final ArrayList list) {
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown() && this.current != null && this.swapping) {
      // Only a pending swap adds anything here; when the current and target rectangles are equal,
      // the target adds no second area.
      if (this.current.bounds.equals(this.target.bounds)) {
        return;
      }
      this.target.collect(list);
    }
  }

  public final void render(final TileSink sink) {
    if (this.current != null) {
      this.current.render(sink);
      if (this.swapping) {
        if (this.current.bounds.equals(this.target.bounds)) {
          return;
        }
        this.target.render(sink);
      }
    }
  }

  public final void removeEffect(final Animation animation) {
  }

  public final void stop() {
    if (this.primary != null) {
      this.primary.stop();
    }
    if (this.backup != null) {
      this.backup.stop();
    }
    if (this.alternate != null) {
      this.alternate.stop();
    }
  }

  public final Image getBackgroundImage() {
    return SceneCanvas.createImage(this.bounds.width, this.bounds.height);
  }

  public final Image getFrame() {
    // Prefers the target's frame, then the current tile's, and returns null when neither exists.
    if (this.target == null) {
      if (this.current != null) {
        return this.current.getFrame();
      }
      return null;
    } else {
      return this.target.getFrame();
    }
  }

  public final void hide() {
    // busy is set only around EditorController.getInstance(), so a show or hide that runs inside
    // that call returns without effect.
    if (this.busy) {
      return;
    }
    this.busy = true;
    EditorController.getInstance();
    this.busy = false;
    if (this.current != null) {
      this.current.hide();
      // Hiding while the backup is current: if the controller's pair is this view's link, the view
      // returns to its primary; otherwise it jumps straight to any target that differs. Hiding
      // while on the alternate also returns to the primary, which is then shown.
      if (this.current.equals(this.backup)) {
        if (context.controller.swapPair.equals(this.link)) {
          this.switchToPrimary();
        }
        else if (this.target != null && !this.current.equals(this.target)) {
          this.current = this.target;
        }
      }
      else if (this.current.equals(this.alternate)) {
        this.switchToPrimary();
      }
    }
  }

  public final void load() {
    if (this.primary != null) {
      this.primary.load();
    }
    if (this.backup != null) {
      this.backup.load();
    }
    if (this.alternate != null) {
      this.alternate.load();
    }
  }

  public final boolean isShown() {
    if (this.current == null) {
      return false;
    }
    return this.current.isShown();
  }

  public final boolean register() {
    return EditorController.getInstance().actionQueue.router.registerSwapView(this);
  }

  public final void releaseLink() {
    // Releases the pair only when it reports this view as its owner, leaving another view's claim
    // in place.
    if (this.link.isSameOwner(this)) {
      this.link.releaseFirst();
    }
  }

  public final boolean isPrepared() {
    return false;
  }

  public final void step() {
    if (this.current != null) {
      this.current.step();
    }
  }

  public final void prepare() {
  }

  public final void show() {
    if (this.busy) {
      return;
    }
    this.busy = true;
    EditorController.getInstance();
    this.busy = false;
    this.current.show();
  }

  private static void reserved() {
  }

  @Override
  public final void paint(final Graphics2D graphics) {
    // A switch is committed by exactly one paint: the target is drawn after the current tile and
    // becomes current. swapping is cleared at the end whichever branch ran, including when current
    // is null.
    if (this.swapping) {
      if (this.current != null) {
        this.current.paint(graphics);
        if (!this.current.equals(this.target)) {
          this.target.paint(graphics);
          this.current = this.target;
        }
      }
    }
    else if (this.current != null) {
      this.current.paint(graphics);
    }
    this.swapping = false;
  }

  public final void paintCurrent(final Graphics2D graphics) {
    // Draws only the artwork, with no backdrop: the target's during a swap, the current tile's
    // otherwise. Nothing is drawn unless the parent group is shown.
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown()) {
      if (this.swapping) {
        this.target.paintArtwork(graphics);
      }
      else if (this.current != null) {
        this.current.paintArtwork(graphics);
      }
    }
  }

  public final void paintFallback(final Graphics2D graphics) {
    // SceneManager.paintAll calls this for views whose group is not registered. Unlike paint, it
    // neither commits the target nor clears swapping.
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown()) {
      if (this.swapping) {
        this.target.paint(graphics);
      }
      else if (this.current != null) {
        this.current.paint(graphics);
      }
    }
  }

  public final void switchToPrimary() {
    this.swapping = true;
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown()) {
      // Registers only while the group is shown. When current is null, the target is recorded but
      // not shown.
      context.router.registerSwapView(this);
    }
    this.target = this.primary;
    if (this.current != null) {
      if (!this.current.equals(this.target)) {
        this.current.hide();
      }
      this.target.show();
    }
  }

  /**
   * Each variant keeps its offset from this view. Example: bounds at (10,20), backup at (14,26),
   * moveTo(100,200) gives the backup a pending position of (104,206). When bounds is the primary's
   * own Rectangle, the primary's offset is zero and the last two lines move it at once.
   */
  public final void moveTo(final int x, final int y) {
    int dx = 0;
    int dy = 0;
    if (this.primary != null) {
      dx = this.primary.bounds.x - this.bounds.x;
      dy = this.primary.bounds.y - this.bounds.y;
      this.primary.moveTo(x + dx, y + dy);
    }
    if (this.backup != null) {
      dx = this.backup.bounds.x - this.bounds.x;
      dy = this.backup.bounds.y - this.bounds.y;
      this.backup.moveTo(x + dx, y + dy);
    }
    if (this.alternate != null) {
      dx = this.alternate.bounds.x - this.bounds.x;
      dy = this.alternate.bounds.y - this.bounds.y;
      this.alternate.moveTo(x + dx, y + dy);
    }
    this.bounds.x = x;
    this.bounds.y = y;
  }

  public final void switchToBackup() {
    this.swapping = true;
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown()) {
      context.router.registerSwapView(this);
    }
    // prefer the backup tile, then the alternate, then the primary
    TileView target;
    if ((target = this.backup) == null) {
      target = this.alternate;
    }
    if (target == null) {
      target = this.primary;
    }
    this.target = target;
    if (this.current != null) {
      this.current.hide();
      this.target.show();
    }
    // Claims the link for this view. If the pair is not full, a previous first with a different
    // ownerId returns to its primary; if the pair is full, that happens when the second's ownerId
    // differs. Example: first A with ownerId 1, second null, this view with ownerId 2, so A
    // switches to primary and this view becomes first. link must be non-null.
    final SwapPair link = this.link;
    final SwapView first = this;
    if (link.first == null || link.second == null) {
      if (link.first != null && link.first.ownerId != first.ownerId) {
        link.first.switchToPrimary();
      }
    }
    else if (link.first != null && link.second.ownerId != first.ownerId) {
      link.first.switchToPrimary();
    }
    link.first = first;
  }

  public final void switchToAlternate() {
    this.swapping = true;
    final TileGroup tileGroup = (TileGroup)this.parent;
    if (tileGroup.isShown()) {
      context.router.registerSwapView(this);
    }
    TileView target;
    // Falls back to the primary when there is no alternate.
    if ((target = this.alternate) == null) {
      target = this.primary;
    }
    this.target = target;
    if (this.current != null) {
      this.current.hide();
      this.target.show();
    }
  }

  @Override
  public final String toString() {
    // Requires primary and its artwork to be non-null.
    return this.primary.artwork.toString();
  }

  public final void resetToPrimary() {
    // Sets both current and target to the primary and shows it, leaving swapping unchanged;
    // primary must be non-null.
    this.current = this.primary;
    this.target = this.current;
    this.target.show();
  }

  private boolean isLinked() {
    return this.link.isSameOwner(this);
  }
}
