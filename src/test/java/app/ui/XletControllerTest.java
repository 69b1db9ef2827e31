package app.ui;

import static app.overlay.MenuControllerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import app.action2.MenuBuilder;
import app.actions.EditorController;
import app.graphics.ImageCache;
import app.overlay2.FirstPlayOverlay;
import app.overlay2.Overlay;
import app.overlay2.TickerBar;
import app.playback.PlaybackEngine;

import java.awt.Canvas;
import java.awt.Image;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.lang.reflect.Constructor;

import javax.imageio.ImageIO;
import javax.media.Time;

import org.bluray.system.RegisterAccess;
import org.dvb.event.EventManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import player.Launcher;

public class XletControllerTest {

    private static final String[] BUTTONS = {"FILM_ABSPIELEN", "AUDIO", "KAPITEL", "BONUS", "FILMTIPPS"};
    private static final int[] LEFT = {397, 752, 939, 1147, 1331}; // where MenuBuilder puts them, at y 908
    @Rule
    public Timeout timeout = Timeout.seconds(90);

    /** Checks each page 0 button on the screen against its art: the highlighted one's selected image, the others' normal one. */
    private static void assertButtons(int highlighted) throws Exception {
        BufferedImage art = ImageIO.read(new File(System.getProperty("bluray.vfs.root"), "BDMV/JAR/00000/main.0.png"));
        BufferedImage screen = Launcher.getScreenImage();
        for (int i = 0; i < BUTTONS.length; i++) {
            String name = BUTTONS[i] + (i == highlighted ? "_selected.png" : "_normal.png");
            Rectangle r = ImageCache.loadCropped("{$ContentFolder}/images/" + name).getBounds();
            // y 928 is the buttons' row at 908 plus the 20-pixel inset.
            assertEquals(name, art.getRGB(r.x + 20, r.y + 20), screen.getRGB(LEFT[i] + 20, 928));
        }
        // The alpha of the page block's pixel is not zero.
        assertNotEquals(0, screen.getRGB(380, 200) >>> 24); // the page's block
    }

    /** Starts the Xlet and skips the intro (playlist 1000), after which the menu background (1001) shows page 0. */
    private static EditorController startAndSkipIntro() throws Exception {
        Launcher.start();
        final EditorController editor = EditorController.getInstance();
        waitFor(() -> RegisterAccess.getInstance().getPSR(6) == 1000 && editor.actionQueue.layers.length == 5);
        // The menu is built but draws nothing during the intro: the pixel is all zero, alpha
        // included.
        assertEquals(0, Launcher.getScreenImage().getRGB(380, 200)); // built, not shown yet
        PlaybackEngine.getInstance().timePositionControl.setMediaTimePosition(new Time(29.5));
        waitFor(() -> editor.actionQueue.layers[0].isShown());
        return editor;
    }

    @Test
    public void startShowsMenuPageZeroAfterTheIntroWithTheFirstButtonHighlighted() throws Exception {
        try {
            final EditorController editor = startAndSkipIntro();
            assertButtons(0);
            EventManager.getInstance().dispatch(39, KeyEvent.CHAR_UNDEFINED); // right
            waitFor(() -> editor.actionQueue.controller.highlighted.ownerId == 1);
            assertButtons(1);
            Launcher.stop();

            // A second start after stop must load the art again and show page 0 with the first
            // button highlighted.
            startAndSkipIntro(); // the images were let go when it stopped
            assertButtons(0);
        } finally {
            Launcher.stop();
        }
    }

    @Test
    public void withNoOverlayFromTheMenuBuilderTheMenuStillShows() throws Exception {
        // A static flag shared by all tests, so the finally block restores it.
        MenuBuilder.enabled = false;
        try {
            startAndSkipIntro();
            assertButtons(0);
        } finally {
            MenuBuilder.enabled = true;
            Launcher.stop();
        }
    }

    /** The loading overlays the program has no maker for, made through their constructors. */
    @Test
    public void aSecondFirstPlayOverlayFindsItsImageAndTheTickerBarIsDrawnTurnsBackAndLeavesNoTrail() throws Exception {
        Launcher.setup();
        // Component.createImage can give null while the component is not displayable. This Canvas
        // always returns a real image.
        Canvas scene = new Canvas() {
            public Image createImage(int w, int h) {
                return new BufferedImage(w, h, BufferedImage.TYPE_INT_ARGB);
            }
        };
        Constructor<FirstPlayOverlay> firstPlay = FirstPlayOverlay.class.getDeclaredConstructor(int.class, int.class, String.class);
        firstPlay.setAccessible(true);
        // The first instance is made and dropped. Only the second, made after it, is checked.
        firstPlay.newInstance(0, 0, "00000/main.0.png");
        Overlay second = firstPlay.newInstance(0, 0, "00000/main.0.png");
        second.load(scene);
        second.getBounds(); // the whole screen first
        assertTrue(second.getBounds().width > 0); // not with BDMV/JAR added to its folder twice

        Constructor<TickerBar> bar = TickerBar.class.getDeclaredConstructor(int.class, int.class);
        bar.setAccessible(true);
        Overlay ticker = bar.newInstance(0, 500);
        ticker.load(scene);
        BufferedImage screen = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
        // 200 steps of 20 pixels carry the bar to the right edge, back to the left and right
        // again.
        for (int i = 0; i < 200; i++) { // right to the edge, back to the left one and right again
            ticker.advance();
            ticker.paint(screen.createGraphics(), scene);
        }
        Rectangle r = ticker.getBounds(); // the last step's 20 pixels and the bar's 150
        assertTrue(r.x >= 0);
        // The 5 pixels at the bar's left are transparent, so no trail is left behind it, while its
        // right end is drawn.
        assertEquals(0, screen.getRGB(r.x + 5, 510) >>> 24);
        assertNotEquals(0, screen.getRGB(r.x + r.width - 5, 510) >>> 24);
    }
}
