package app.elvitra;

import app.player.NullPlaybackListener;
import app.player.PlayerControls;
import app.service.PlayerListenerApi;
import app.service.ServiceListener;

import java.awt.event.KeyListener;
import java.util.Properties;
import java.util.Vector;

import javax.media.Player;
import javax.tv.xlet.XletContext;

/**
 * The disc application's way into BD Touch: opens and closes the touch session (a TouchService and its command
 * server) and keeps what the application hands it: key listeners, playback controls, service listeners
 * (told onStart, onStop, onError) and media players (closed by closeAll).
 */
public final class PlayerBridge
{
    private static TouchService service = null;
    private static final Vector keyListeners = new Vector();
    private static final Vector listeners = new Vector();
    private static final Vector players = new Vector();
    static volatile PlayerListenerApi controls = null;

    private PlayerBridge()
    {
    }

    public static synchronized boolean openSession(String discName, KeyListener listener, String organizationId, String applicationId,
            XletContext context, boolean debug, String profileName, String versionName)
    {
        // A second open keeps the running session and reports success without telling the
        // listeners again.
        if (service != null)
            return true;
        TouchLog.setDebug(debug);
        try
        {
            Properties config = new Properties();
            // The discovery config carries a url only when the system property elvitra.url is set.
            if (System.getProperty("elvitra.url") != null)
                config.setProperty("url", System.getProperty("elvitra.url"));
            service = new TouchService(new TouchSession(listener, organizationId, applicationId), discName, config);
            service.start();
        }
        catch (Exception e)
        {
            TouchLog.log("the session did not open: " + e);
            // start can fail after the command server is up, so the service is stopped before it
            // is dropped.
            if (service != null)
                service.stop();
            service = null;
            // Event codes for tell: 0 start, 1 stop, anything else error.
            tell(2);
            return false;
        }
        tell(0);
        return true;
    }

    public static synchronized boolean closeSession()
    {
        if (service == null)
            return false;
        service.stop();
        service = null;
        tell(1);
        return true;
    }

    public static synchronized boolean isSessionOpen()
    {
        return service != null;
    }

    public static synchronized void addKeyListener(KeyListener listener)
    {
        keyListeners.add(listener);
    }

    /** The session's key listener followed by those added. */
    static synchronized KeyListener[] keyListeners(KeyListener first)
    {
        // Slot 0 always holds the session's listener, so with none added the array has length 1.
        KeyListener[] all = new KeyListener[keyListeners.size() + 1];
        all[0] = first;
        for (int i = 1; i < all.length; i++)
            all[i] = (KeyListener) keyListeners.get(i - 1);
        return all;
    }

    public static synchronized void addListener(NullPlaybackListener listener)
    {
        listeners.add(listener);
    }

    /**
     * Every caller holds the class lock, so the list cannot change while listeners are told, and
     * they are told in the order they were added.
     */
    private static void tell(int event)
    {
        for (int i = 0; i < listeners.size(); i++)
        {
            ServiceListener l = (ServiceListener) listeners.get(i);
            if (event == 0)
                l.onStart();
            else if (event == 1)
                l.onStop();
            else
                l.onError();
        }
    }

    public static synchronized void attachControls(PlayerControls playerControls)
    {
        controls = playerControls;
    }

    public static synchronized void trackPlayer(Player player)
    {
        players.add(player);
    }

    /** Runs a command in the open session as a client's unknown command would run. */
    public static synchronized void sendCommand(String command)
    {
        if (service != null)
            service.executeCommand(command, new Properties());
    }

    /** Closes the session and the players tracked. */
    public static synchronized void closeAll()
    {
        // The session is closed first; the list is cleared afterwards so each player is closed
        // only once.
        closeSession();
        for (int i = 0; i < players.size(); i++)
            ((Player) players.get(i)).close();
        players.clear();
    }
}
