/*
 * Deferred action that, when executed, sets a cached image as a tile view's artwork. If either the
 * image or the view is null, it does nothing.
 */
package app.action;

import app.actions.Action;
import app.graphics.CachedImage;
import app.scene.TileView;

public final class ApplyAction implements Action
{
  private TileView  target = null;
  private CachedImage            source = null;
  public final void execute()
  {
    if(source == null || target == null)
    {
    	return;
    }
    target.setArtwork(source);
  }
  public ApplyAction(TileView aTarget, CachedImage anImage)
  {
    source = anImage;
    target = aTarget;
  }
}
