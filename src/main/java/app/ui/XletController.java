/*
 * Runs the xlet lifecycle for the overlay and the playback session. initialize must come first: it
 * prepares the scene, clears the 1920 by 1080 area, installs an OffscreenSurface in
 * ResourceLoader, reads the ids and builds the InputOverlay around this controller. start
 * allocates the paint buffer, shows the container and opens a PlaybackManager session; pause hides
 * the container and refreshes the overlay.
 */
package app.ui;

import app.graphics.ResourceLoader;
import app.overlay.BlurayProfile;
import app.overlay.InputOverlay;
import app.player.PlaybackManager;
import app.playback.PlaybackEngine;
import app.render.draw.Painter;
import app.render.draw.SceneCanvas;
import app.storage.PositionStore;

import java.awt.Container;
import java.awt.Rectangle;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

public final class XletController {
    private Container container;
    private InputOverlay overlay = null;
    private PlaybackManager player = null;
    private XletContext xletContext;
    private Xlet xlet;
    private long startTime;

    public XletController(Xlet xlet) {
        this.xlet = xlet;
    }

    public final void destroy() {
        if (this.overlay != null) {
            this.overlay.dispose();
        }

        this.container = null;
        // Both references are null-checked, so calling destroy before start or a second time skips
        // these calls.
        if (this.player != null) {
            this.player.stop();
        }

        this.xletContext = null;
        this.overlay = null;
        this.player = null;
    }

    public final void initialize(XletContext xletContext) {
        this.xletContext = xletContext;
        SceneCanvas.initScene();
        SceneCanvas.showScene();

        Rectangle bounds = new Rectangle(0, 0, 1920, 1080);
        SceneCanvas.clearRectangle(bounds);

        ResourceLoader.setInstance(new OffscreenSurface(this));

        String appId = null;
        String orgId = null;

        try {
            // Both ids come from the standard DVB xlet properties; a failure is ignored and leaves
            // any id not yet read as null for InputOverlay.
            appId = (String) this.xletContext.getXletProperty("dvb.app.id");
            orgId = (String) this.xletContext.getXletProperty("dvb.org.id");
        } catch (Exception e) {
        }

        PositionStore.getInstance(xletContext);
        this.container = SceneCanvas.scene;
        this.overlay = new InputOverlay(appId, orgId);
        this.overlay.renderer.apps = new XletController[] { this };
        this.overlay.eventHandler = this.player;
        PlaybackEngine.getInstance().xletContext = this.xletContext;
    }

    public final void pause() {
        this.container.setVisible(false);
        this.overlay.refresh();
    }

    public final void start() {
        Painter.createBuffer(1920, 1080);
        // Reads the version before setActive, which checks BlurayProfile.isProfileTwo before
        // opening a session.
        BlurayProfile.readVersion();
        this.overlay.attachContainer(this.container);
        this.container.setVisible(true);

        // The overlay is passed twice, once as the overlay and once as the session's KeyListener.
        this.player = new PlaybackManager(this.overlay, this.xletContext, this.overlay, "DSADisc");
        this.player.setActive(true);
        this.overlay.start(this.player);
    }

    private static Container getScreen() {
        return SceneCanvas.scene;
    }
}
