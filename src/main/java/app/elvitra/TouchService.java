package app.elvitra;

import app.actions.EditorController;
import app.service.KeyConstants;
import app.service.PlayerListenerApi;
import app.service.ResourceResult;

import java.awt.Container;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.io.File;
import java.io.IOException;
import java.util.Hashtable;
import java.util.Properties;

/**
 * The BD Touch service ("IBDTouchService") of one disc session: it runs the command server (ElviTraServer),
 * keeps the signed-in client applications and carries their commands to the disc, through the playback
 * controls where PlayerBridge has them, else as the remote's key presses to the session's key listeners.
 */
public final class TouchService
{
    /**
     * One shared container is the source of every synthetic key event, as a KeyEvent refuses a
     * null source.
     */
    private static final Container KEY_SOURCE = new Container();

    private final TouchSession application;
    private final String discName;
    private final Properties config;
    private final Hashtable sessions = new Hashtable();
    private ElviTraServer server = null;
    private ElviTraDiscovery discovery = null;

    public TouchService(final TouchSession application, final String discName, final Properties config)
    {
        this.application = application;
        this.discName = discName;
        this.config = config;
    }

    /** A service whose discovery config (posted to its url) holds the disc's id and title. */
    public TouchService(final TouchSession application, final String discName, final int id, final String title, final String url)
    {
        this(application, discName, new Properties());
        config.setProperty("id", Integer.toString(id));
        config.setProperty("title", title);
        config.setProperty("url", url);
    }

    /** Starts the command server on the port of the setting elvitra.port (2420), then its discovery (ElviTraDiscovery). */
    final void start() throws IOException
    {
        // Integer.getInteger falls back to 2420 when elvitra.port is unset or not a number.
        int port = Integer.getInteger("elvitra.port", 2420).intValue();
        server = new ElviTraServer(this, port);
        TouchLog.log(discName + ": command server on port " + port);
        // The server is made first, so a failure to open its port throws before anything is
        // advertised.
        discovery = new ElviTraDiscovery("_bdconnect._tcp.local.", "BD Touch", this, config);
        discovery.handleAddress(null);
    }

    final void stop()
    {
        // Each part is nulled after it stops, so a second stop only clears the sessions and logs.
        if (server != null)
            server.close();
        server = null;
        if (discovery != null)
            discovery.stop();
        discovery = null;
        // Signed-in clients are dropped; after a restart each must sign in again.
        sessions.clear();
        TouchLog.log(discName + ": command server stopped");
    }

    public void play()
    {
        // The volatile field is read once, so the null check and the call use the same controls
        // even if attachControls changes them meanwhile.
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onPlay();
        else
            pressKey(KeyConstants.VK_PLAY);
    }

    public void pause()
    {
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onPause();
        else
            pressKey(KeyConstants.VK_PAUSE);
    }

    public void fastForward()
    {
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onFastForward();
        else
            pressKey(417);
    }

    public void rewind()
    {
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onRewind();
        else
            pressKey(412);
    }

    public void nextChapter()
    {
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onNextChapter();
        else
            pressKey(KeyConstants.VK_TRACK_NEXT);
    }

    public void previousChapter()
    {
        PlayerListenerApi controls = PlayerBridge.controls;
        if (controls != null)
            controls.onPreviousChapter();
        else
            pressKey(KeyConstants.VK_TRACK_PREV);
    }

    /** Presses and releases a key of the remote, for the session's key listener and those added to PlayerBridge. */
    private void pressKey(final int code)
    {
        KeyListener[] listeners = PlayerBridge.keyListeners(application.keyListener);
        // KEY_PRESSED and KEY_RELEASED are consecutive ids, so the loop makes two passes: every
        // listener gets the press before any gets the release. No KEY_TYPED event is sent.
        for (int id = KeyEvent.KEY_PRESSED; id <= KeyEvent.KEY_RELEASED; id++)
        {
            KeyEvent e = new KeyEvent(KEY_SOURCE, id, System.currentTimeMillis(), 0, code, KeyEvent.CHAR_UNDEFINED);
            for (int i = 0; i < listeners.length; i++)
            {
                if (id == KeyEvent.KEY_PRESSED)
                    listeners[i].keyPressed(e);
                else
                    listeners[i].keyReleased(e);
            }
        }
    }

    /** Signs the client in if the disc application's PlaybackManager lets it: one remote at a time. */
    public boolean requestSignIn(final ClientApplication client)
    {
        // A refused client is left unchanged and is not put in sessions.
        if (!EditorController.getInstance().host.eventHandler.handleEvent(client))
            return false;
        client.setSignedIn(true);
        // Sessions are keyed by client.getKey(); a second sign-in with the same key replaces the
        // first.
        sessions.put(client.getKey(), client);
        TouchLog.log("signed in: " + client);
        return true;
    }

    public void signOut(final ClientApplication client)
    {
        // This also runs for a client that is not signed in; removing an absent key from the
        // Hashtable does nothing.
        EditorController.getInstance().host.eventHandler.removeKey(client);
        client.setSignedIn(false);
        sessions.remove(client.getKey());
        TouchLog.log("signed out: " + client);
    }

    public ClientApplication findSession(final String key)
    {
        return (ClientApplication) sessions.get(key);
    }

    public String getDiscName()
    {
        return discName;
    }

    public String getApplicationId()
    {
        return application.applicationId;
    }

    public String getOrganizationId()
    {
        return application.organizationId;
    }

    /** The file of the disc (under bluray.vfs.root) at the path, or null if there is none. */
    public String resolveFilePath(final String path)
    {
        try
        {
            // Both paths are made canonical so ".." and links are resolved before the prefix test.
            // The added separator keeps a sibling such as "/disc2" from matching root "/disc", and
            // it rejects the root itself. An unset bluray.vfs.root makes new File throw, which
            // gives null.
            File root = new File(System.getProperty("bluray.vfs.root")).getCanonicalFile();
            File file = new File(root, path).getCanonicalFile();
            return file.getPath().startsWith(root.getPath() + File.separator) ? file.getPath() : null;
        }
        catch (Exception e)
        {
            return null;
        }
    }

    public ResourceResult signedInResult(final String sessionId, final StringBuffer keysXML)
    {
        return new ResourceResult(true, "<ELVITRA><RESPONSE TYPE=\"OK\"><SESSIONID>" + sessionId + "</SESSIONID>"
                + keysXML + "</RESPONSE></ELVITRA>");
    }

    /** A command the server has no handler for: send_key presses its key; any other is unknown. */
    public ResourceResult executeCommand(final String command, final Properties props)
    {
        if ("send_key".equals(command))
        {
            try
            {
                // A missing key property makes parseInt(null) throw NumberFormatException, which
                // gives "Invalid key". PlayerBridge.sendCommand passes empty properties, so a
                // send_key from it always ends there.
                pressKey(Integer.parseInt(props.getProperty("key")));
                return new ResourceResult(true, "Key " + props.getProperty("key") + " sent.");
            }
            catch (NumberFormatException e)
            {
                return new ResourceResult(false, "Invalid key.");
            }
        }
        return new ResourceResult(false, "Unknown command: " + command);
    }

    /** Called by ElviTraDiscovery once the service is advertised on the network. */
    public void onConnected()
    {
        TouchLog.log(discName + ": advertised on the network");
    }
}
