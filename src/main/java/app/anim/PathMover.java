package app.anim;

import app.scene.View;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Point;
import java.awt.Rectangle;

/** Moves a view's picture from one point of the screen to another over the given number of frames. */
public final class PathMover extends Animation {

    private Point from;
    private Point to;
    private Image image;
    private Rectangle last;

    public PathMover(Point from, Point to, int duration) {
        super(duration);
        this.from = from;
        this.to = to;
    }

    public void attach(View view) {
        super.attach(view);
        image = view.getFrame();
        last = new Rectangle(view.bounds);
    }

    private Rectangle current() {
        float p = progress();
        return new Rectangle(from.x + Math.round((to.x - from.x) * p), from.y + Math.round((to.y - from.y) * p),
                view.bounds.width, view.bounds.height);
    }

    protected Rectangle getBounds() {
        return last.union(current());
    }

    public void paint(Graphics2D g) {
        Rectangle r = current();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(last.x, last.y, last.width, last.height);
        g.setComposite(AlphaComposite.SrcOver);
        g.drawImage(image, r.x, r.y, null);
        g.setComposite(AlphaComposite.Src);
        last = r;
    }
}
