/*
 * Keeps the tile groups and swap views that need drawing and replays them, either into a TileSink
 * through renderAll or onto a Graphics2D through paintAll. Groups are stored once each, in
 * registration order, with a table beside the list acting as a membership index; swap views are
 * stored in a list checked with contains. Both passes draw every registered group first, then only
 * the swap views whose parent group is not registered. clearAll empties the group and swap view
 * collections, so views must register again before the next pass.
 */
package app.scene;

import app.overlay.ComponentRenderer;
import app.render.core.TileSink;

import java.awt.Graphics2D;
import java.util.ArrayList;
import java.util.Hashtable;

public final class SceneManager
{
  private Object lock;
  private Hashtable cache;
  private ArrayList swapViews;
  /**
   * Maps each registered group to itself: both passes test membership with Hashtable.contains,
   * which searches values, so each group must also be stored as its own value.
   */
  private Hashtable tileIndex;
  private ArrayList tileGroups;
  private ArrayList scratchA;
  private ArrayList scratchB;
  private ComponentRenderer host;
  
  public SceneManager(final ComponentRenderer host) {
    this.lock = new Object();
    this.swapViews = new ArrayList();
    this.tileIndex = new Hashtable();
    this.tileGroups = new ArrayList();
    this.scratchA = new ArrayList();
    this.scratchB = new ArrayList();
    this.host = host;
  }
  
  public final synchronized void renderAll(final TileSink sink) {
    synchronized (this.lock) {
      TileGroup tileGroup = null;
      for (int size = this.tileGroups.size(), i = 0; i < size; ++i) {
        tileGroup = (TileGroup)this.tileGroups.get(i);
        tileGroup.render(sink);
      }
      // swap views whose group is already registered are handled by that group
      SwapView swapView = null;
      for (int size2 = this.swapViews.size(), j = 0; j < size2; ++j) {
        swapView = (SwapView)this.swapViews.get(j);
        if (!this.tileIndex.contains(swapView.parent)) {
          swapView.render(sink);
        }
      }
    }
  }
  
  public final void registerGroup(final TileGroup tileGroup) {
    if (tileGroup == null) {
      return;
    }
    synchronized (this.tileGroups) {
      // A group already indexed is skipped, so a group that registers several times (on show,
      // hide, select or each animation step) is still drawn once per pass.
      if (this.tileIndex.get(tileGroup) == null) {
        this.tileIndex.put(tileGroup, tileGroup);
        this.tileGroups.add(tileGroup);
      }
    }
  }
  
  public final void registerClipGroup(final ClipView clipView) {
    if (clipView == null) {
      return;
    }
    // The clip view's parent is cast to TileGroup, so a parent of any other type throws
    // ClassCastException.
    this.registerGroup((TileGroup)clipView.parent);
  }
  
  public final boolean registerSwapView(final SwapView swapView) {
    if (swapView == null) {
      return false;
    }
    synchronized (this.swapViews) {
      // Returns false for a duplicate, so each view is drawn at most once per pass.
      if (this.swapViews.contains(swapView)) {
        return false;
      }
      return this.swapViews.add(swapView);
    }
  }
  
  public final synchronized void paintAll(final Graphics2D graphics) {
    synchronized (this.lock) {
      TileGroup tileGroup = null;
      for (int size = this.tileGroups.size(), i = 0; i < size; ++i) {
        (tileGroup = (TileGroup)this.tileGroups.get(i)).paintFrame(graphics);
        // A group that is still visible after painting its frame sets the host's dirty flag.
        if (tileGroup.isShown()) {
          this.host.dirty = true;
        }
      }
      SwapView swapView = null;
      TileGroup parentGroup = null;
      for (int size2 = this.swapViews.size(), j = 0; j < size2; ++j) {
        swapView = (SwapView)this.swapViews.get(j);
        parentGroup = (TileGroup)swapView.parent;
        if (!this.tileIndex.contains(parentGroup)) {
          swapView.paintFallback(graphics);
        }
      }
    }
  }
  
  public final synchronized void clearAll() {
    this.swapViews.clear();
    this.tileIndex.clear();
    this.tileGroups.clear();
    this.scratchA.clear();
    this.scratchB.clear();
  }
}
