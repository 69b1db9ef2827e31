package app.anim;

import app.scene.View;

import java.awt.AlphaComposite;
import java.awt.Graphics2D;
import java.awt.Image;
import java.awt.Rectangle;

/** Fades a view in (or out) over the given number of frames. */
public final class FadeEffect extends Animation {

    private boolean fadeIn;
    private Image image;

    public FadeEffect(int duration, boolean fadeIn) {
        super(duration);
        this.fadeIn = fadeIn;
    }

    public void attach(View view) {
        super.attach(view);
        image = view.getFrame();
    }

    protected Rectangle getBounds() {
        return view.bounds;
    }

    public void paint(Graphics2D g) {
        float alpha = fadeIn ? progress() : 1 - progress();
        Rectangle r = view.bounds;
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(r.x, r.y, r.width, r.height);
        g.setComposite(AlphaComposite.getInstance(AlphaComposite.SRC_OVER, alpha));
        g.drawImage(image, r.x, r.y, null);
        g.setComposite(AlphaComposite.Src);
    }
}
