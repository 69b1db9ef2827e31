/*
 * Static facade over PlayerBridge for the player layer. Its synchronized methods share the class
 * monitor, so session open, close and listener registration made through this class never overlap;
 * attachControls, the player helpers and setDebug take no lock. The player helpers create a
 * javax.media Player from a data source, locator or URL and pass each non-null result to
 * PlayerBridge.trackPlayer. NoPlayerException and IOException from Manager reach the caller.
 */
package app.service;

import app.elvitra.PlayerBridge;
import app.elvitra.TouchLog;
import app.player.NullPlaybackListener;
import app.player.PlayerControls;

import java.awt.event.KeyListener;
import java.io.IOException;
import java.net.URL;

import javax.media.Manager;
import javax.media.MediaLocator;
import javax.media.NoPlayerException;
import javax.media.Player;
import javax.media.protocol.DataSource;
import javax.tv.xlet.XletContext;

public final class BridgeFacade {
    /**
     * The private constructor means the class is used only through its static methods.
     */
    private BridgeFacade() {
    }

    public static final synchronized boolean openSession(String discName, KeyListener listener, String organizationId, String applicationId, XletContext context, boolean debug, String profileName, String versionName) {
        // Returns the bridge's success flag unchanged; PlaybackManager stores it as its session
        // state.
        return PlayerBridge.openSession(discName, listener, organizationId, applicationId, context, debug, profileName, versionName);
    }

    public static final synchronized boolean closeSession() {
        return PlayerBridge.closeSession();
    }

    private static synchronized void addKeyListener(KeyListener listener) {
        PlayerBridge.addKeyListener(listener);
    }

    public static final synchronized void addListener(NullPlaybackListener listener) {
        PlayerBridge.addListener(listener);
    }

    private static synchronized boolean isSessionOpen() {
        return PlayerBridge.isSessionOpen();
    }

    private static String getBridgeVersion() {
        return "2.0";
    }

    private static void trackPlayer(Player player) {
        PlayerBridge.trackPlayer(player);
    }

    public static final void attachControls(PlayerControls controls) {
        PlayerBridge.attachControls(controls);
    }

    private static void sendCommand(String command) {
        PlayerBridge.sendCommand(command);
    }

    private static void closeAll() {
        PlayerBridge.closeAll();
    }

    private static Player createPlayerFromSource(DataSource source) throws IOException, NoPlayerException {
        Player player = Manager.createPlayer(source);
        // A Player is tracked only when Manager returns one; when Manager throws, nothing is
        // tracked.
        if (player != null) {
            PlayerBridge.trackPlayer(player);
        }

        return player;
    }

    private static Player createPlayerFromLocator(MediaLocator locator) throws IOException, NoPlayerException {
        Player player = Manager.createPlayer(locator);
        if (player != null) {
            PlayerBridge.trackPlayer(player);
        }

        return player;
    }

    private static Player createPlayerFromUrl(URL url) throws IOException, NoPlayerException {
        Player player = Manager.createPlayer(url);
        if (player != null) {
            PlayerBridge.trackPlayer(player);
        }

        return player;
    }

    public static final void setDebug(boolean debug) {
        // Sets the TouchLog debug flag, the same flag PlaybackManager turns on after a first
        // session open.
        TouchLog.setDebug(debug);
    }
}
