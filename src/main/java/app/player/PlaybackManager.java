package app.player;

import app.action2.MenuBuilder;
import app.elvitra.ClientApplication;
import app.elvitra.PlayerBridge;
import app.elvitra.TouchLog;
import app.overlay.BlurayProfile;
import app.overlay.InputOverlay;
import app.service.BridgeFacade;

import java.awt.event.KeyListener;
import java.util.HashMap;

import javax.tv.xlet.XletContext;

public final class PlaybackManager {
    private boolean started = false;
    private String discName = null;
    private boolean playing = false;
    private HashMap activeKeys = new HashMap();
    private KeyListener keyListener = null;
    private NullPlaybackListener listener = null;
    private InputOverlay bridge = null;
    private PlayerControls handler = null;
    private XletContext context = null;

    public PlaybackManager(InputOverlay bridge, XletContext context, KeyListener keyListener, String discName) {
        this.playing = false;
        this.bridge = bridge;
        this.discName = discName;
        this.keyListener = keyListener;
        this.listener = new NullPlaybackListener();
        this.context = context;
        BridgeFacade.addListener(this.listener);
    }

    public final synchronized void setActive(boolean active) {
        if (BlurayProfile.isProfileTwo()) {
            try {
                if (!this.started) {
                    this.activeKeys.clear();
                    this.started = BridgeFacade.openSession(this.discName, this.keyListener, this.bridge.orgId, this.bridge.appId, this.context, true, MenuBuilder.profileName, MenuBuilder.versionName);
                    TouchLog.setDebug(true);
                    this.playing = this.started;
                    return;
                }

                if (!this.playing) {
                    this.activeKeys.clear();
                    this.started = BridgeFacade.openSession(this.discName, this.keyListener, this.bridge.orgId, this.bridge.appId, this.context, true, MenuBuilder.profileName, MenuBuilder.versionName);
                    this.playing = this.started;
                }
            } catch (Exception e) {
                this.playing = false;
            }
        } else {
            this.playing = false;
            return;
        }
    }

    public final synchronized void stop() {
        if (BlurayProfile.isProfileTwo()) {
            try {
                if (this.playing) {
                    BridgeFacade.closeSession();
                    this.playing = false;
                    this.activeKeys.clear();
                }
            } catch (Exception e) {
            }
        } else {
            return;
        }
    }

    private boolean isPlaying() {
        return this.playing;
    }

    public synchronized boolean handleEvent(ClientApplication event) {
        if (this.handler == null) {
            this.handler = new PlayerControls(this.bridge.renderer);
            PlayerBridge.attachControls(this.handler);
        }

        if (this.activeKeys.size() > 0) {
            if (this.activeKeys.get(event.getKey()) != null) {
                return true;
            }

            return false;
        }

        this.activeKeys.put(event.getKey(), event.getKey());
        return true;
    }

    public synchronized void removeKey(ClientApplication event) {
        this.activeKeys.remove(event.getKey());
    }
}
