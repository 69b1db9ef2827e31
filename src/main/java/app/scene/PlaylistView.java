package app.scene;

import app.anim.Animation;
import app.actions.EditorController;
import app.graphics.CachedImage;
import app.graphics.CroppedImage;
import app.graphics.Preparable;
import app.graphics.ImageCache;
import app.overlay.ComponentRenderer;
import app.render.core.TileSink;
import app.render.draw.SceneCanvas;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/**
 * Scene view composed of several clip views, one of which is current,
 * and an optional background image.
 */
public final class PlaylistView extends View implements Preparable {

    /** Indicates whether this view is shown. */
    private boolean shown = false;

    /** Indicates whether the area of this view needs repainting. */
    private boolean dirty = false;

    private boolean active;

    /** Optional background image to display behind all views. */
    private CachedImage background;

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

    /** Clip views of this playlist. */
    private ClipView segments[] = null;

    /** Clip view currently shown. */
    private ClipView current = null;  
   
    /** Start segment given at construction. */
    private int offset = 0;

    /**
     * Constructs the scene with the parameters required.
     * @param renderer The renderer of this component.
     * @param bounds The bounds for this component.
     */
    private PlaylistView(ComponentRenderer renderer, Rectangle bounds) {
        super(renderer, bounds);
    }

    /**
     * Unlike ClipView, a running effect replaces all other tile output for this view.
     */
    public final void render(TileSink sink) {
        if (activeEffect != null) {
        	activeEffect.render(sink);
            return;
        }
        
        if (dirty) {
            buffer.clear();
            buffer.setRect(bounds.x, bounds.y, bounds.width, bounds.height);
            sink.add(buffer);
            return;
        }
        
        // Nothing is rendered while hidden or before any segment has been set.
        if (!shown || dirty || current == null)
            return;
        
        current.render(sink);
    }
   
    
    private PlaylistView (ComponentRenderer renderer, Rectangle bounds, String source, int clipCount) {
    		this(renderer, null);
    		this.source = null;
    		this.segments = new ClipView[clipCount];
    }

    
    /**
     * The background must be non-null because the bounds are taken from its size.
     */
    private PlaylistView (ComponentRenderer renderer, CroppedImage background, int x, int y, int clipCount, int offset) {
    	this(renderer, null, null, clipCount);
        this.background = background;
        
        this.bounds = new Rectangle (x, y, background.getBounds().width, background.getBounds().height);
        this.offset = offset;
    }
    
    
    /**
     * With no background, the area is cleared to the graphics background color.
     */
    public final void paintArea (Graphics2D g2, Rectangle bounds) {
        if (background == null) {
            g2.clearRect(bounds.x, bounds.y,
                bounds.width, bounds.height);
            return;
        }
        background.drawClipped(g2, bounds.x, bounds.y,
            bounds, context.component);
    }
    

    /**
     * Requires a current segment; the result is null-dereferenced otherwise.
     */
    public final Image getFrame () {
        return current.getFrame();
    }

    /**
     * The old segment is hidden before the new one is shown. The index must lie within segments.
     */
    private void switchTo (int index) {
        current.hide();
        current = segments[index];
        current.show();
        dirty = true;
    }

    /**
     * The first segment set becomes current.
     */
    private void setSegment (ClipView segment, int index) {
            segments[index] = segment;

            if (current == null)
                current = segment;
    }    

    /** Cancels loading of the background image. */
    public final void stop() {
        // Requires a background; there is no null check, unlike ClipView.
        background.cancelLoad();
    }

    /**
     * If there is no effect running this method will set the provided
     * effect as the end effect of this view. Note that you can not call
     * this method to override a running effect.
     */
    private void setEndEffect (Animation effect) {
        if (endEffect != null && !endEffect.isDone()) 
            return;
        endEffect = effect;
    }

    /**
     * If there is no effect running this method will set the provided
     * effect as the start effect of this view. Note that you can not
     * call this method to override a running effect.
     */
    private void setStartEffect (Animation effect) {
        if (startEffect != null && !startEffect.isDone()) 
            return;
        startEffect = effect;
    }

    /** Finishes and clears the given animation if it is the start or end effect of this view. */
    public final void removeEffect (Animation effect) {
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
        // Returns a fresh image the size of this view, not the background itself.
        return SceneCanvas.createImage(bounds.width, bounds.height);
    }

    private int getOffset() {
        return offset;
    }

    /** Waits for the background image to finish loading. */
    public final void prepare () {
        background.waitUntilLoaded(context.component);

        // Waits for any load() still inside the lock to finish.
        synchronized (lock) {
        }
    }

    public final boolean isShown() {
        return shown;
    }

    public final boolean isPrepared() { return false; }

    /** Loads the background image, queueing this view if the image is not loaded yet. */
    public final void load() {
        if (source == null)
            return;

        background = ImageCache.load(source);

        synchronized (lock) {
            background.requestLoad();

            if (!background.isLoaded())
                context.preparationQueue.add(this);
        }
    }

    /** Shows this view, starting the start effect if one is set. */
    public final void show() { 
        if (activeEffect != null) return;
    
        EditorController.getInstance();
        
        if (startEffect != null) {
            activeEffect = startEffect;
            activeEffect.attach(this);
        }
     
        shown = true;
        dirty = true;
        
        // A segment must have been set before show(), or this throws.
        current.show();  
    }

    /** Hides this view, starting the end effect if one is set. */
    public final void hide() { 
        if (activeEffect != null) return;
        
        EditorController.getInstance();
        
        if (endEffect != null) {
            activeEffect = endEffect;
            activeEffect.attach(this);
        }
        
        shown = false; 
        dirty = true;
        
        // A segment must have been set before hide(), or this throws.
        current.hide();
    }

    /** Steps the running effect, if any. */
    public final void step() {
        if (activeEffect != null)
             activeEffect.step();
    }

    /** Paints the background image and the current clip view. */
    public final void paint (Graphics2D g2) {
        // Dirty and shown: the background is drawn first, then the current segment with SrcOver.
        // The composite is left as Src afterwards.
        if (activeEffect != null)
        	activeEffect.paint(g2);
        else if (shown && dirty) {
            if (background != null && dirty) {
            	background.draw(g2, bounds.x, bounds.y, context.component);
            }
            
            g2.setComposite(AlphaComposite.SrcOver);
            
            if (current != null)
            	current.paint(g2);

            g2.setComposite(AlphaComposite.Src);
        }
        else if (shown && !dirty) {
            g2.setComposite(AlphaComposite.SrcOver);
            if (current != null)
            	current.paint(g2);
        }        
        else if (dirty) {
        	// Clear makes the area fully transparent, unlike the background-colored fill in
        	// paintArea().
        	g2.setComposite(AlphaComposite.Clear);
        	g2.clearRect(bounds.x, bounds.y, bounds.width, bounds.height);
        	g2.setComposite(AlphaComposite.Src);
        }

        // The flag is reset even when an effect did the painting.
        dirty = false;
    }
}
