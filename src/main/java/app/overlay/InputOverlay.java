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

    public String title;
    public String label;

    private RenderThread containerLayer;
    private DisplayManager overlayPresenter;
    private Container container;

    public PlaybackManager eventHandler;

    private boolean disposed;
    private LanlabexSupport profile;

    public InputOverlay(String t, String l) {
        renderer = null;
        controller = null;
        overlayPresenter = null;
        container = null;
        eventHandler = null;
        disposed = false;
        title = t;
        label = l;
        renderer = new ComponentRenderer();
    }

    public static void initDisplay() {
        SceneCanvas.clearRectangle(new Rectangle(0, 0, 1920, 1080));
        SceneCanvas.sync();
    }

    // ========= CICLO DE VIDA =========
    
    public final void attachContainer(Container c) {
        container = c;
        containerLayer = new RenderThread(this);
        containerLayer.init(container);
    }

    public final void start(PlaybackManager eventHandler) {
        try {
            this.eventHandler = eventHandler;

            overlayPresenter = new DisplayManager();
            overlayPresenter.setSources(new ComponentRenderer[] {renderer});
            overlayPresenter.setBounds(new Rectangle(0, 0, 1920, 1080));
            overlayPresenter.setOwner(this);
        } catch (Exception e) {
        }
    }

    public final void detach() {
        containerLayer.start();
    }

    public final synchronized void dispose() {
        if (disposed) {
            return;
        }
        try {
            if (renderer != null) {
                renderer.startLayers();
            }
            renderer = null;
        } catch (Exception exception) {
        }
        
        try {
            if (overlayPresenter != null) {
                overlayPresenter.dispose();
            }
            overlayPresenter = null;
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
        final EditorController act = EditorController.getInstance();
        act.scheduleStart();
        registerListener();
    }

    public final void activate() {
        TrackValues.getInstance().build();
        PlaybackController.getInstance().initialize(this);
        EditorController.getInstance().attach(this);
    }

    public final void refresh() {
        overlayPresenter.repaint();
    }

    private void registerListener() {
        try {
            UserEventRepository userEventrepository = new UserEventRepository("evt");
            userEventrepository.addAllArrowKeys();
            userEventrepository.addAllColourKeys();
            userEventrepository.addAllNumericKeys();
            userEventrepository.addKey(10);
            userEventrepository.addKey(461);
            userEventrepository.addKey(425);
            userEventrepository.addKey(424);
            userEventrepository.addKey(415);
            userEventrepository.addKey(19);
            userEventrepository.addKey(417);
            userEventrepository.addKey(412);
            EventManager.getInstance().addUserEventListener(this, userEventrepository);
        } catch (Exception exception) {}
    }

    public final void keyPressed(KeyEvent keyevent) {
        DeferredCall.schedule(this, keyevent.getKeyCode(), keyevent.getKeyChar(), 1);
    }

    public final void keyReleased(KeyEvent keyevent) {}

    public final void keyTyped(KeyEvent keyevent) {}

    public final void userEventReceived(UserEvent UserEvent) {
        if (UserEvent.getType() == 401) {
            DeferredCall.schedule(this, UserEvent.getCode(), UserEvent.getKeyChar(), 1);
        }
    }

    // ========= API DE RENDERIZADO =========
    
    public final void enqueueAction(Action action) {
        renderer.enqueue(action);
    }

    private void enqueueActions(Action[] actions) {
        renderer.enqueueAll(actions);
    }
}
