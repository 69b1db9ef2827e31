/* Part of the Blu-ray player's stand-in (stubs/): the graphics plane, 1920x1080, made of the visible scenes. */
package player;

import java.awt.AlphaComposite;
import java.awt.Component;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.image.BufferedImage;
import java.util.ArrayList;
import java.util.List;

import org.havi.ui.HScene;

public final class Screen {

    public static final int WIDTH = 1920;
    public static final int HEIGHT = 1080;

    private static final BufferedImage plane = new BufferedImage(WIDTH, HEIGHT, BufferedImage.TYPE_INT_ARGB);
    private static final List<HScene> scenes = new ArrayList<HScene>();
    private static HScene focused;

    private Screen() {
    }

    public static synchronized void add(HScene scene) {
        scenes.add(scene);
    }

    public static synchronized void remove(HScene scene) {
        scenes.remove(scene);
        if (focused == scene) {
            focused = null;
        }
    }

    public static synchronized void focus(HScene scene) {
        focused = scene;
    }

    /** The scene that receives the keys as AWT key events, or null. */
    public static synchronized Component focused() {
        return focused;
    }

    /** Disposes every scene (the application that made them ended). */
    public static void clear() {
        HScene[] all;
        synchronized (Screen.class) {
            all = scenes.toArray(new HScene[scenes.size()]);
        }
        for (HScene scene : all) {
            scene.dispose();
        }
    }

    /** Draws the visible scenes, in screen pixels, into g. */
    public static synchronized void paint(Graphics g) {
        for (HScene scene : scenes) {
            if (scene.isVisible()) {
                Graphics sg = g.create(scene.getX(), scene.getY(), scene.getWidth(), scene.getHeight());
                scene.paint(sg);
                sg.dispose();
            }
        }
    }

    /** The screen as it is now: ARGB, transparent where no visible scene has drawn. */
    public static synchronized BufferedImage image() {
        Graphics2D g = plane.createGraphics();
        g.setComposite(AlphaComposite.Clear);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setComposite(AlphaComposite.SrcOver);
        paint(g);
        g.dispose();
        return plane;
    }
}
