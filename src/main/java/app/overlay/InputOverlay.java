/*
 * Links an application id pair to the menu renderer: it owns a ComponentRenderer, a RenderThread
 * bound to a container and a DisplayManager that paints the renderer over a 1920x1080 area.
 * attachContainer must run before loadMenu, and start before refresh, because those calls create
 * the objects the later ones use. Key presses from both AWT and DVB user events are passed to
 * DeferredCall.schedule. Actions reach the renderer's queue through enqueueAction.
 */
package app.overlay;

import app.actions.Action;
import app.actions.DeferredCall;
import app.actions.EditorController;
import app.overlay2.RenderThread;
import app.playback.PlaybackController;
import app.player.PlaybackManager;
import app.render.core.DisplayManager;
import app.render.core.OverlayLifecycle;
import app.render.draw.SceneCanvas;
import app.lanlabex.LanlabexSupport;
import app.values.TrackValues;

import java.awt.Container;
import java.awt.Rectangle;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;

import org.dvb.event.EventManager;
import org.dvb.event.UserEvent;
import org.dvb.event.UserEventListener;
import org.dvb.event.UserEventRepository;

public final class InputOverlay implements OverlayLifecycle, KeyListener, UserEventListener {

    public ComponentRenderer renderer;
    public MenuController controller;

    public String appId;
    public String orgId;

    private RenderThread renderThread;
    private DisplayManager display;
    private Container container;

    public PlaybackManager eventHandler;

    private boolean disposed;
    private LanlabexSupport profile;

    public InputOverlay(String appId, String orgId) {
        renderer = null;
        controller = null;
        display = null;
        container = null;
        eventHandler = null;
        disposed = false;
        this.appId = appId;
        this.orgId = orgId;
        // The renderer is created here so actions can be queued before start or attachContainer
        // run.
        renderer = new ComponentRenderer();
    }

    public static void initDisplay() {
        // Clears the whole 1920x1080 scene, then sync pushes the cleared area out.
        SceneCanvas.clearRectangle(new Rectangle(0, 0, 1920, 1080));
        SceneCanvas.sync();
    }

    // ========= CICLO DE VIDA =========
    
    public final void attachContainer(Container container) {
        this.container = container;
        // The render thread is created and bound to the container here but only started by
        // loadMenu.
        renderThread = new RenderThread(this);
        renderThread.init(container);
    }

    public final void start(PlaybackManager eventHandler) {
        try {
            this.eventHandler = eventHandler;

            display = new DisplayManager();
            // The display draws only this overlay's renderer.
            display.setSources(new ComponentRenderer[] {renderer});
            display.setBounds(new Rectangle(0, 0, 1920, 1080));
            display.setOwner(this);
        } catch (Exception e) {
        }
    }

    public final void loadMenu() {
        renderThread.start();
    }

    public final synchronized void dispose() {
        // The flag makes dispose safe to call more than once; it is set only at the end.
        if (disposed) {
            return;
        }
        // Each teardown step has its own try so a failure in one does not stop the others. After
        // this, renderer is null and enqueueAction must not be called.
        try {
            if (renderer != null) {
                renderer.stopLayers();
            }
            renderer = null;
        } catch (Exception exception) {
        }
        
        try {
            if (display != null) {
                display.dispose();
            }
            display = null;
        } catch (Exception exception) {
        }
        
        try {
            if (eventHandler != null) {
                eventHandler.stop();
            }
            eventHandler = null;
        } catch (Exception exception) {
        }
        disposed = true;
    }

    // ========= INPUT / EVENTOS =========
    
    public final void registerUserEvents() {
        // Starting is scheduled on the editor controller before the listener is registered.
        EditorController.getInstance().scheduleStart();
        registerListener();
    }

    public final void activate() {
        TrackValues.getInstance().build();
        PlaybackController.getInstance().initialize(this);
        EditorController.getInstance().attach(this);
    }

    public final void refresh() {
        display.repaint();
    }

    private void registerListener() {
        try {
            UserEventRepository repository = new UserEventRepository("evt");
            repository.addAllArrowKeys();
            repository.addAllColourKeys();
            repository.addAllNumericKeys();
            // Besides the arrow, colour and numeric groups, eight single key codes are listened
            // for.
            repository.addKey(10);
            repository.addKey(461);
            repository.addKey(425);
            repository.addKey(424);
            repository.addKey(415);
            repository.addKey(19);
            repository.addKey(417);
            repository.addKey(412);
            EventManager.getInstance().addUserEventListener(this, repository);
        } catch (Exception exception) {}
    }

    public final void keyPressed(KeyEvent keyevent) {
        // Key code, key char and 1 are forwarded; releases and typed keys are ignored.
        DeferredCall.schedule(this, keyevent.getKeyCode(), keyevent.getKeyChar(), 1);
    }

    public final void keyReleased(KeyEvent keyevent) {}

    public final void keyTyped(KeyEvent keyevent) {}

    public final void userEventReceived(UserEvent event) {
        // Only press events are forwarded, matching the AWT path above.
        if (event.getType() == KeyEvent.KEY_PRESSED) {
            DeferredCall.schedule(this, event.getCode(), event.getKeyChar(), 1);
        }
    }

    // ========= API DE RENDERIZADO =========
    
    public final void enqueueAction(Action action) {
        // Null actions are ignored by the renderer's enqueue.
        renderer.enqueue(action);
    }

    private void enqueueActions(Action[] actions) {
        renderer.enqueueAll(actions);
    }
}
