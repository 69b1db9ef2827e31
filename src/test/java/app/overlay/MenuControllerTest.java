package app.overlay;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import app.actions.EditorController;
import app.graphics.ImageCache;
import app.playback.PlaybackEngine;
import app.render.core.FramePacer;
import app.scene.ClipView;
import app.scene.SceneManager;
import app.scene.SwapView;
import app.scene.TileGroup;
import app.scene.TileView;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Graphics2D;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.function.BooleanSupplier;

import javax.imageio.ImageIO;
import javax.media.Time;

import org.bluray.system.RegisterAccess;
import org.dvb.event.EventManager;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import player.Launcher;

public class MenuControllerTest {

    private static final PlaybackEngine ENGINE = PlaybackEngine.getInstance();
    @Rule
    public Timeout timeout = Timeout.seconds(90);

    /**
     * Polls up to 200 × 50 ms = 10 s. It then asserts, so a condition that never holds fails the
     * test instead of passing silently.
     */
    public static void waitFor(BooleanSupplier condition) throws InterruptedException {
        for (int i = 0; i < 200 && !condition.getAsBoolean(); i++) {
            Thread.sleep(50);
        }
        assertTrue(condition.getAsBoolean());
        Thread.sleep(300); // a few frames drawn
    }

    /** Starts the Xlet, skips the intro and returns the renderer once page 0 shows. */
    public static ComponentRenderer start() throws Exception {
        // The queue from before, so the wait below is satisfied only by a queue built by this
        // start.
        final ComponentRenderer old = EditorController.getInstance().actionQueue;
        Launcher.start();
        final EditorController editor = EditorController.getInstance();
        // Five layers built and the intro (playlist 1000) playing.
        waitFor(() -> editor.actionQueue != old && editor.actionQueue.layers.length == 5
                && RegisterAccess.getInstance().getPSR(6) == 1000);
        // Jumps to 29.5 s so the intro ends and page 0 comes up without waiting it out.
        ENGINE.timePositionControl.setMediaTimePosition(new Time(29.5));
        waitFor(() -> editor.actionQueue.layers[0].isShown());
        return editor.actionQueue;
    }

    /** A key of the window's keyboard, as the scene hands it to InputOverlay. */
    private static void press(int code) {
        // KeyEvent rejects a null source, hence the throwaway Canvas.
        EditorController.getInstance().host.keyPressed(
                new KeyEvent(new Canvas(), KeyEvent.KEY_PRESSED, 0L, 0, code, KeyEvent.CHAR_UNDEFINED));
    }

    /**
     * True when exactly the given layer is shown. A page of -1 means none is.
     */
    private static boolean shown(ComponentRenderer r, int page) {
        for (int i = 0; i < r.layers.length; i++) {
            if (r.layers[i].isShown() != (i == page)) {
                return false;
            }
        }
        return true;
    }

    /** The screen shows the named art of the audio page (main.1.png) at (x, y). */
    private static void assertArt(String name, int x, int y) throws Exception {
        BufferedImage art = ImageIO.read(new File(System.getProperty("bluray.vfs.root"), "BDMV/JAR/00000/main.1.png"));
        Rectangle r = ImageCache.loadCropped("{$ContentFolder}/images/" + name).getBounds();
        // Samples 20 pixels inside the art, on both sides, so an edge pixel does not decide.
        assertEquals(name, art.getRGB(r.x + 20, r.y + 20), Launcher.getScreenImage().getRGB(x + 20, y + 20));
    }

    @Test
    public void enterOpensTheHighlightedPageAndDownBelowItsLastButtonLeadsBackToPageZero() throws Exception {
        try {
            final ComponentRenderer r = start();
            final MenuController c = r.controller;
            press(38); // up: page 0 has no link there, the router does nothing with it
            // Right.
            press(39);
            waitFor(() -> c.highlighted.ownerId == 1);
            assertTrue(shown(r, 0));

            press(10); // AUDIO
            waitFor(() -> shown(r, 1) && c.highlighted.ownerId == 5);
            assertArt("DEUTSCH_selected.png", 0x371, 0x1ab);
            assertArt("ITALIENISCH_normal.png", 0x354, 0x210);
            // Down twice, from 5 to 7.
            press(40);
            press(40);
            waitFor(() -> c.highlighted.ownerId == 7);
            assertArt("AN_selected.png", 0x3f7, 0x279);
            assertArt("DEUTSCH_normal.png", 0x371, 0x1ab);

            press(40); // AN has no link down: back to page 0, AUDIO highlighted
            waitFor(() -> shown(r, 0) && c.highlighted.ownerId == 1);
        } finally {
            Launcher.stop();
        }
    }

    @Test
    public void keysWithNoPageShownGoToTheDispatcherAndAReplacedPlaylistsStopIsSwallowed() throws Exception {
        try {
            final ComponentRenderer r = start();
            EventManager.getInstance().dispatch(10, '\n'); // FILM ABSPIELEN
            waitFor(() -> RegisterAccess.getInstance().getPSR(6) == 1002 && !ENGINE.ready && shown(r, -1));
            EventManager.getInstance().dispatch(461, KeyEvent.CHAR_UNDEFINED); // pop-up menu
            waitFor(() -> shown(r, 0) && r.controller.highlighted.ownerId == 0);
            EventManager.getInstance().dispatch(461, KeyEvent.CHAR_UNDEFINED);
            waitFor(() -> shown(r, -1));
            EventManager.getInstance().dispatch(39, KeyEvent.CHAR_UNDEFINED); // to the dispatcher, not the hidden highlight

            ENGINE.ready = true; // a user's choice started a playlist (play(n, 0, true)): the old one's stop is not acted on
            EditorController.enqueueOperation(ENGINE.content, 1, -1, -1);
            waitFor(() -> !ENGINE.ready);
            assertEquals(1002, ENGINE.content.getPlaylistNumber());
            assertEquals(0, r.controller.highlighted.ownerId);
        } finally {
            Launcher.stop();
        }
    }

    @Test
    public void aClipsEventHasItsHiddenGroupPaintedOff() throws Exception {
        try {
            final ComponentRenderer r = start();
            final SceneManager m = new SceneManager(r);
            // The white fill makes a black pixel proof that the hidden group was painted off.
            final BufferedImage screen = new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB);
            final Graphics2D g = screen.createGraphics();
            g.setColor(Color.WHITE);
            g.fillRect(0, 0, 1920, 1080);
            m.registerClipGroup(r.getLayer(1).selectedChild); // the AUDIO page, hidden
            m.paintAll(g);
            assertEquals(Color.BLACK.getRGB(), screen.getRGB(0x16c + 20, 0x91 + 20)); // cleared to the background
        } finally {
            Launcher.stop();
        }
    }

    @Test
    public void viewsMadeOutsideTheMenuKeepTheirPlaceAndArt() throws Exception {
        try {
            final ComponentRenderer r = start();
            final TileGroup page = r.getLayer(1);
            final SwapView v = new SwapView(r, ImageCache.loadCropped("{$ContentFolder}/images/AN_normal.png"), 100, 100,
                    ImageCache.loadCropped("{$ContentFolder}/images/AN_activated.png"), 120, 110, null, 0, 0, r.controller.swapPair, page);
            v.moveTo(200, 300);
            v.backup.paint(new BufferedImage(1920, 1080, BufferedImage.TYPE_INT_ARGB).createGraphics());
            // The backup keeps its offset of (120 - 100, 110 - 100) = (20, 10). So moving to (200,
            // 300) puts it at (220, 310).
            assertEquals(new Point(220, 310), v.backup.bounds.getLocation()); // the backup keeps its offset

            assertNotNull(new TileView(r, page).getFrame()); // a tile without art
            final TileGroup group = new TileGroup(r, ImageCache.loadCropped("{$ContentFolder}/images/AUDIO_menuBlock_8.png"), 0x16c, 0x200, 1, 5);
            final ClipView clip = new ClipView(r, null, 0x16c, 0x200, 1, group);
            // Both group and clip keep the y given, 0x200 (512).
            assertEquals(0x200, group.bounds.y);
            assertEquals(0x200, clip.bounds.y);
            clip.prepare(); // a clip without a background image
        } finally {
            Launcher.stop();
        }
    }

    @Test
    public void aPacedLoopEndsWhenItsThreadIsInterruptedBetweenFrames() throws Exception {
        // isStopped never turns true, so only the interrupt can end pace(), either by return or by
        // InterruptedException.
        class Pacer extends FramePacer implements Runnable {
            protected boolean isStopped() { return false; }
            protected void beginCycle() {}
            protected void advance() {}
            protected void refresh() {}
            public void onPlayerStarted() {}
            public void run() {
                try {
                    pace();
                } catch (InterruptedException e) {
                }
            }
        }
        Thread loop = new Thread(new Pacer());
        loop.setDaemon(true);
        loop.start();
        // 200 ms lets the loop get into pace() before the interrupt.
        Thread.sleep(200);
        loop.interrupt();
        loop.join(2000);
        assertFalse(loop.isAlive());
    }
}
