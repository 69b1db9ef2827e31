/*
 * Abstract base for scene views: each holds the renderer context it paints for, its bounds, a
 * parent link for delegating background painting, and one reusable Buffer. Subclasses supply
 * loading, showing, hiding, stepping and the paint and render passes.
 */
package app.scene;

import app.anim.Animation;
import app.overlay.ComponentRenderer;
import app.render.core.Buffer;
import app.render.core.TileSink;

import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/** Abstract base class of all views. */
public abstract class View {

	public ComponentRenderer context = null;
	public Rectangle bounds;
	private String name = null;
	public View parent;

	/**
	 * ClipView and PlaylistView clear and reset this one object to their bounds whenever they
	 * report a dirty area.
	 */
	protected Buffer buffer = new Buffer();

	public abstract void step();

	public abstract void stop();

	public abstract void show();

	public abstract void hide();

	public abstract void removeEffect(Animation effect);

	public abstract void load();

	public abstract void paint(Graphics2D g2);

	public abstract void render(TileSink sink);
	
	private String getName () { return name; }
	private Rectangle getBounds () { return bounds; }

	public abstract Image getFrame();

	public abstract void paintArea(Graphics2D g2, Rectangle clip);

	public abstract Image getBackgroundImage();

	public abstract boolean isShown();

	private void setName(String n) {
		this.name = n;

	}

	public View(ComponentRenderer c, Rectangle b) {
		context = c;
		bounds = b;
	}

}
