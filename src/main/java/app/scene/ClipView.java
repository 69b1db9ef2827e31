package app.scene;

import app.actions.EditorController;
import app.anim.Animation;
import app.graphics.CachedImage;
import app.graphics.CroppedImage;
import app.graphics.Preparable;
import app.graphics.ImageCache;
import app.graphics.ResourceLoader;
import app.overlay.ComponentRenderer;
import app.render.core.TileSink;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;
import java.util.ArrayList;

/**
 * Clip view composed of several swap views and an optional background
 * image.
 */
public final class ClipView extends View implements Preparable {

    /** Indicates whether this view is shown. */
    private boolean shown = false;

    /** Indicates whether the area of this view needs repainting. */
    private boolean dirty = false;

    /** Optional background image to display behind all views. */
    public CachedImage background;

    /** Name of the background image to load. */
    private String source;

    /** Lock guarding the loading of the background image. */
    private Object lock = new Object();

    private boolean ready;

    /** Animation run when this view is shown. */
    private Animation startEffect = null;

    /** Animation run when this view is hidden. */
    private Animation endEffect = null;

    /** Animation currently running, if any. */
    private Animation activeEffect = null;

    /** Swap views of this clip. */
    public SwapView items[] = null;

    /**
     * Constructs the scene with the parameters required.
     * @param renderer The renderer of this component.
     * @param bounds The bounds for this component.
     */
    private ClipView(ComponentRenderer renderer, Rectangle bounds) {
        super(renderer, bounds);
    }

    public final void setItem(SwapView item, int index) {
        items[index] = item;
    }

    /**
     * Adds the areas to repaint to the given list.
     */
    public final void collect(ArrayList queue) {
        // Areas from a running effect are queued first, ahead of this view's own areas.
        if (activeEffect != null) activeEffect.collect(queue);

        // When dirty, the whole bounds cover every swap view, so they are not queued separately.
        // The same buffer object is added on every call, so the queue holds its latest rectangle.
        if (dirty) {
            buffer.clear();
            buffer.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
            queue.add(buffer);
            return;
        }

        // A hidden view that is not dirty has nothing to repaint.
        if (!shown) return;

        for (int i = 0; i < items.length; i++) 
            items[i].collect(queue);
    }

    /**
     * Mirrors collect(): effect tiles first, then either the whole bounds or each swap view.
     */
    public final void render(TileSink sink) {
        if (activeEffect != null)
            activeEffect.render(sink);

        if (dirty) {
            buffer.clear();
            buffer.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
            sink.add(buffer);
            return;
        }

        if (!shown)
            return;

        for (int i = 0; i < items.length; i++)
            items[i].render(sink);
    }

    /**
     * Bounds stay null here, so the public constructor must set them afterwards.
     */
    private ClipView(ComponentRenderer renderer, Rectangle bounds, String source, int itemCount, View parent) {
        this(renderer, null);
        this.source = null;
        this.items = new SwapView[itemCount];
        this.parent = parent;
    }

    /**
     * The parent is the group. Bounds take the size of the background, or else the group's size.
     * For example, a 320x180 background at (10, 20) gives Rectangle(10, 20, 320, 180).
     */
    public ClipView(ComponentRenderer renderer, CroppedImage background, int x, int y, int itemCount, TileGroup group) {
        this(renderer, null, null, itemCount, group);
        this.background = background;
        
        if(background != null){
        	this.bounds = new Rectangle(x, y, background.getBounds().width, background.getBounds().height);
        }else {
        	this.bounds = new Rectangle(x, y, group.bounds.width, group.bounds.height);
        }
        
        
    }

    /**
     * With no background of its own, the parent paints the area so its background shows through.
     */
    public final void paintArea(Graphics2D g2, Rectangle bounds) {
        if (background == null) {
            parent.paintArea(g2, bounds);
            return;
        }
        background.drawClipped(g2, bounds.x, bounds.y,
            bounds, context.component);
    }

    /**
     * Composes a bounds-sized snapshot of the background plus each swap view's tile.
     */
    public final Image getFrame() {
        Image destImg = ResourceLoader.createImage(bounds.width, bounds.height);
        Graphics2D graphics = ResourceLoader.graphicsOf(destImg);

        if (this.background != null)
            this.background.draw(graphics, 0, 0, context.component);
        else {
            // The parent must be a TileGroup here, which the public constructor guarantees.
            CachedImage bgi = ((TileGroup) parent).artwork; // background of the parent group
            if (bgi != null)
                bgi.draw(graphics, 0, 0, context.component);
        }

        int offX = 0;
        int offY = 0;
    
        for (int i = 0; i < items.length; i++) {
        	
        	TileView tile;
        	
        	// The target tile is preferred when a swap view has one; otherwise its current tile is
        	// used.
        	if (items[i].target == null) {
        		tile = items[i].current;
        	}
        	else
        		tile = items[i].target;
	        
	        // Tile positions are made relative to this view. A tile at (110, 60) in a clip at
	        // (100, 50) is drawn at (10, 10).
	        offY = tile.bounds.y - bounds.y;
        	offX = tile.bounds.x - bounds.x;
	
	        if (tile.artwork != null) {
	        	tile.artwork.draw(graphics, offX, offY, context.component);
	        }	
        }
        graphics.dispose();
        
        return destImg;
    }

    /** Cancels loading of the background image and stops the swap views. */
    public final void stop() {
        if(background != null) {
            background.cancelLoad();
        }
        for (int i = 0; i < items.length; i++)
            items[i].stop();
    }

    /** Finishes and clears the given animation if it is the start or end effect of this view. */
    public final void removeEffect(Animation effect) {
        // Clearing activeEffect is what lets show() and hide() run again, since both return early
        // while it is set.
        if (effect == null) return;

        if (effect.equals(startEffect)) {
            startEffect.stop();
            startEffect = null;
            activeEffect = null;
        } else if (effect.equals(endEffect)) {
            endEffect.stop();
            endEffect = null;
            activeEffect = null;
        }
    }

    public final Image getBackgroundImage() {
        return parent.getBackgroundImage();
    }

    /** Waits for the background image to finish loading. */
    public final void prepare() {
        if (background != null)
            background.waitUntilLoaded(context.component);

        // Taking and releasing the lock waits for any load() still holding it to finish its
        // request.
        synchronized (lock) {
        }
    }

    /** Indicates whether this view is shown. */
    public final boolean isShown() {
        return shown;
    }

    public final boolean isPrepared() {
        return false;
    }

    /** Loads the background image, queueing this view if the image is not loaded yet. */
    public final void load() {
        if (source == null)
            return;

        // The cached image replaces the current background; the view is queued for preparation
        // only while that image is not yet loaded.
        background = ImageCache.load(source);

        synchronized (lock) {
            // Requesting and checking the load under the lock keeps prepare() from running between
            // the two steps.
            background.requestLoad();

            if (!background.isLoaded())
                context.preparationQueue.add(this);
        }
    }

    private boolean hasBackground(){
        if(background != null ) return true;
        else return false;

    }

    /** Steps the running effect, if any, and registers the clip's group. */
    public final void step() {
        // The clip group is registered only on frames where an effect is running.
        if (activeEffect != null) {
            activeEffect.step();
            context.router.registerClipGroup(this);
        }
    }

    /** Hides this view and its swap views, starting the end effect if one is set. */
    public final void hide() { 
        // Ignored while an effect runs; the effect must first be cleared through removeEffect().
        if (activeEffect != null) return;
        
        EditorController.getInstance();
        
        if (endEffect != null) {
            activeEffect = endEffect;
            activeEffect.attach(this);
        }
        
        shown = false; 
        // Marking the view dirty makes the next paint clear its whole area.
        dirty = true;
        
        context.router.registerClipGroup(this);
       
        for (int i = 0; i < items.length; i++) {
            items[i].hide();
            SwapView s = items[i];
            
            // The link is released only when the router accepts the swap view and the link's owner
            // matches it.
            if (EditorController.getInstance().actionQueue.router.registerSwapView(s))
            	if (s.link.isSameOwner(s))
            		s.link.releaseFirst();
        }
        
    }

    /** Paints the background image and swap views. */
    public final void paint(Graphics2D g2) {

    // A running effect paints in place of the view. Because dirty is still reset below, that frame
    // consumes the full repaint.
    if (activeEffect != null)
        activeEffect.paint(g2);
    else if (dirty) {

        if (shown) {
            // Src makes clearRect overwrite the pixels, alpha included, rather than blend with
            // them.
            g2.setComposite(AlphaComposite.Src);
            g2.clearRect(bounds.x, bounds.y,
                bounds.width, bounds.height);

            // Src is switched back to SrcOver so the background and the swap views blend onto the
            // cleared area.
            g2.setComposite(AlphaComposite.SrcOver);
        
            if (background != null)
                background.draw(g2, bounds.x, bounds.y, context.component);
        
            for (int i = 0; i < items.length; i++) // draw swap view
                items[i].paint(g2);
        } else {
            g2.setComposite(AlphaComposite.Src);
            g2.clearRect(bounds.x, bounds.y,
                bounds.width, bounds.height);
        }
    }
    else if (shown && !dirty) {
        for (int i = 0; i < items.length; i++)
            items[i].paint(g2);
    }

    dirty = false;
    }
    

    /**
     * If there is no effect running this method will set the provided
     * effect as the end effect of this view. Note that you can not call
     * this method to override a running effect.
     */
    @SuppressWarnings("unused")
    private void setEndEffect(Animation effect) {
        // A new effect is refused while the previous end effect has not finished.
        if (endEffect != null && !endEffect.isDone())
            return;
        endEffect = effect;
    }

    /**
     * If there is no effect running this method will set the provided
     * effect as the start effect of this view. Note that you can not
     * call this method to override a running effect.
     */
    @SuppressWarnings("unused")
    private void setStartEffect(Animation effect) {
        // A new effect is refused while the previous start effect has not finished.
        if (startEffect != null && !startEffect.isDone()) 
            return;
        startEffect = effect;
    }

    

    /** Shows this view and its swap views, starting the start effect if one is set. */
    public final void show() {
    	
        // Ignored while an effect runs, exactly as in hide().
        if (activeEffect != null)
            return;
           
        EditorController.getInstance();
        
        if (startEffect != null) {
            activeEffect = startEffect;
            activeEffect.attach(this);
        }
 
        shown = true;
        dirty = true;
        context.router.registerClipGroup(this);

        for (int i = 0; i < items.length; i++)
            items[i].show();
    }
}
