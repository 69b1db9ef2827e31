package app.ui;

import static app.overlay.MenuControllerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;

import app.actions.EditorController;
import app.graphics.ImageCache;
import app.playback.PlaybackController2;

import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;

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
            assertEquals(name, art.getRGB(r.x + 20, r.y + 20), screen.getRGB(LEFT[i] + 20, 928));
        }
        assertNotEquals(0, screen.getRGB(380, 200) >>> 24); // the page's block
    }

    /** Starts the Xlet and skips the intro (playlist 1000), after which the menu background (1001) shows page 0. */
    private static EditorController startAndSkipIntro() throws Exception {
        Launcher.start();
        final EditorController editor = EditorController.getInstance();
        waitFor(() -> RegisterAccess.getInstance().getPSR(6) == 1000 && editor.actionQueue.layers.length == 5);
        assertEquals(0, Launcher.getScreenImage().getRGB(380, 200)); // built, not shown yet
        PlaybackController2.getInstance().timePositionControl.setMediaTimePosition(new Time(29.5));
        waitFor(() -> editor.actionQueue.layers[0].isShown());
        return editor;
    }

    @Test
    public void startShowsMenuPageZeroAfterTheIntroWithTheFirstButtonHighlighted() throws Exception {
        try {
            final EditorController editor = startAndSkipIntro();
            assertButtons(0);
            EventManager.getInstance().dispatch(39, KeyEvent.CHAR_UNDEFINED); // right
            waitFor(() -> editor.actionQueue.controller.dirty.ownerId == 1);
            assertButtons(1);
            Launcher.stop();

            startAndSkipIntro(); // the images were let go when it stopped
            assertButtons(0);
        } finally {
            Launcher.stop();
        }
    }
}
