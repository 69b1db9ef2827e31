/*
 * Keeps one bridge session for the input overlay and limits which client key may drive playback.
 * Sessions open and close through BridgeFacade only when BlurayProfile reports profile two;
 * otherwise setActive marks the session closed and stop does nothing. handleEvent creates a
 * PlayerControls on its first call and attaches it to PlayerBridge, then admits the first client
 * key it sees and refuses all others until removeKey empties the map.
 */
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
    /**
     * Holds each openSession result and is cleared by stop or by an exception while opening;
     * setActive reopens only while this is false.
     */
    private boolean sessionOpen = false;
    /**
     * Holds at most one key, stored as both key and value, and is emptied whenever a session opens
     * or closes.
     */
    private HashMap activeKeys = new HashMap();
    private KeyListener keyListener = null;
    private NullPlaybackListener listener = null;
    private InputOverlay overlay = null;
    private PlayerControls controls = null;
    private XletContext context = null;

    public PlaybackManager(InputOverlay overlay, XletContext context, KeyListener keyListener, String discName) {
        this.sessionOpen = false;
        this.overlay = overlay;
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
                    this.started = BridgeFacade.openSession(this.discName, this.keyListener, this.overlay.orgId, this.overlay.appId, this.context, true, MenuBuilder.profileName, MenuBuilder.versionName);
                    // Debug logging is switched on only in this first-open path, not when a closed
                    // session is reopened later.
                    TouchLog.setDebug(true);
                    this.sessionOpen = this.started;
                    return;
                }

                if (!this.sessionOpen) {
                    this.activeKeys.clear();
                    this.started = BridgeFacade.openSession(this.discName, this.keyListener, this.overlay.orgId, this.overlay.appId, this.context, true, MenuBuilder.profileName, MenuBuilder.versionName);
                    this.sessionOpen = this.started;
                }
            } catch (Exception e) {
                this.sessionOpen = false;
            }
        } else {
            this.sessionOpen = false;
            return;
        }
    }

    public final synchronized void stop() {
        if (BlurayProfile.isProfileTwo()) {
            try {
                if (this.sessionOpen) {
                    BridgeFacade.closeSession();
                    this.sessionOpen = false;
                    this.activeKeys.clear();
                }
            } catch (Exception e) {
            }
        } else {
            return;
        }
    }

    private boolean isSessionOpen() {
        return this.sessionOpen;
    }

    public synchronized boolean handleEvent(ClientApplication client) {
        if (this.controls == null) {
            this.controls = new PlayerControls(this.overlay.renderer);
            PlayerBridge.attachControls(this.controls);
        }

        // Example: client A with key "a" comes first, is stored and gets true; client B with key
        // "b" then gets false until removeKey(A) empties the map.
        if (this.activeKeys.size() > 0) {
            if (this.activeKeys.get(client.getKey()) != null) {
                return true;
            }

            return false;
        }

        this.activeKeys.put(client.getKey(), client.getKey());
        return true;
    }

    public synchronized void removeKey(ClientApplication client) {
        this.activeKeys.remove(client.getKey());
    }
}
