/* Part of the Blu-ray player's stand-in (stubs/): the launcher, which does the player's part for the disc's application.
 *
 * Keyboard of the window -> remote key (code):
 *   arrows -> arrows (37-40)          Enter -> OK (10)              0-9 -> 0-9 (48-57)
 *   F1 F2 F3 F4 -> red green yellow blue (403-406)
 *   P -> play (415)        Space -> pause (19)      F -> fast forward (417)    R -> rewind (412)
 *   N -> next (425)        B -> previous (424)      M -> pop-up menu (461)
 *
 * System properties read: bluray.vfs.root (the disc folder, default ./src/main/disc), dvb.persistent.root (default
 * ./target/persistent), player.xlet (the application's class, default app.ui.DiscXlet; or main's first argument),
 * player.psr.N=V (PSR N starts as V, e.g. -Dplayer.psr.24=1 for a 3D capable player), net.mdns.interface (the address
 * the player's mDNS uses, default 127.0.0.1: this machine only).
 */
package player;

import java.awt.Canvas;
import java.awt.Color;
import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Graphics;
import java.awt.Graphics2D;
import java.awt.RenderingHints;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Timer;
import java.util.TimerTask;
import java.util.Vector;

import javax.media.PackageManager;

import javax.tv.xlet.Xlet;
import javax.tv.xlet.XletContext;

import org.bluray.system.RegisterAccess;
import org.dvb.event.EventManager;

public final class Launcher {

    private static final String DEFAULT_XLET = "app.ui.DiscXlet";

    private static final XletContext CONTEXT = new XletContext() {
        public Object getXletProperty(String key) {
            if ("dvb.app.id".equals(key)) {
                return "4001";
            }
            if ("dvb.org.id".equals(key)) {
                return "7fff0001";
            }
            return null;
        }
    };

    private static boolean ready;
    private static volatile String xletClass;
    private static volatile Xlet xlet;

    private Launcher() {
    }

    /** Sets the player's system properties and PSRs and hooks the media player in; once, headless. */
    @SuppressWarnings("unchecked")
    public static synchronized void setup() {
        if (ready) {
            return;
        }
        ready = true;
        setDefault("bluray.vfs.root", new File("src/main/disc").getAbsolutePath());
        new File(setDefault("dvb.persistent.root", new File("target/persistent").getAbsolutePath())).mkdirs();
        setDefault("net.mdns.interface", "127.0.0.1");
        setDefault("bluray.profile.2", "YES");
        setDefault("bluray.p2.version.major", "1");
        setDefault("bluray.p2.version.minor", "0");
        setDefault("bluray.p2.version.micro", "0");
        for (String name : System.getProperties().stringPropertyNames()) {
            if (name.startsWith("player.psr.")) {
                RegisterAccess.getInstance().setPSR(Integer.parseInt(name.substring(11)),
                        Integer.decode(System.getProperty(name)).intValue());
            }
        }
        // JMF finds player.media.protocol.bd.DataSource and player.media.content.*.bd.Handler (in memory only)
        Vector<String> protocols = PackageManager.getProtocolPrefixList();
        protocols.addElement("player");
        PackageManager.setProtocolPrefixList(protocols);
        Vector<String> contents = PackageManager.getContentPrefixList();
        contents.addElement("player");
        PackageManager.setContentPrefixList(contents);
    }

    private static String setDefault(String name, String value) {
        if (System.getProperty(name) == null) {
            System.setProperty(name, value);
        }
        return System.getProperty(name);
    }

    /** Starts the application named by player.xlet (default app.ui.DiscXlet). */
    public static Xlet start() throws Exception {
        return start(System.getProperty("player.xlet", DEFAULT_XLET));
    }

    /** setup(), ends a running application, then makes the named one and calls initXlet and startXlet here. */
    public static synchronized Xlet start(String className) throws Exception {
        setup();
        stop();
        xletClass = className;
        Xlet x = (Xlet) Class.forName(className).getDeclaredConstructor().newInstance();
        xlet = x;
        x.initXlet(CONTEXT);
        x.startXlet();
        return x;
    }

    /** Ends the running application (destroyXlet(true)) and drops its scenes and key listeners. */
    public static synchronized void stop() {
        Xlet x = xlet;
        if (x == null) {
            return;
        }
        xlet = null;
        try {
            x.destroyXlet(true);
        } catch (Throwable t) {
            t.printStackTrace();
        }
        EventManager.getInstance().clear();
        Screen.clear();
    }

    /** A title starts: the application is started again, on a thread of its own. */
    public static void restart() {
        new Thread("title start") {
            public void run() {
                try {
                    Launcher.start(xletClass != null ? xletClass : System.getProperty("player.xlet", DEFAULT_XLET));
                } catch (Throwable e) {
                    e.printStackTrace();
                }
            }
        }.start();
    }

    /** The screen (graphics plane) as it is now, 1920x1080 ARGB. */
    public static BufferedImage getScreenImage() {
        return Screen.image();
    }

    public static void main(String[] args) {
        setup();
        openWindow();
        try {
            start(args.length > 0 ? args[0] : System.getProperty("player.xlet", DEFAULT_XLET));
        } catch (Throwable t) {
            t.printStackTrace();
        }
    }

    private static void openWindow() {
        final Frame frame = new Frame("Blu-ray player");
        final BufferedImage view = new BufferedImage(960, 540, BufferedImage.TYPE_INT_RGB);
        final Canvas canvas = new Canvas() {
            public void update(Graphics g) {
                paint(g);
            }

            public void paint(Graphics g) {
                Graphics2D v = view.createGraphics();
                v.setColor(Color.BLACK);
                v.fillRect(0, 0, 960, 540);
                v.setRenderingHint(RenderingHints.KEY_INTERPOLATION, RenderingHints.VALUE_INTERPOLATION_BILINEAR);
                v.scale(0.5, 0.5);
                Screen.paint(v);
                v.dispose();
                g.drawImage(view, 0, 0, null);
            }
        };
        canvas.setPreferredSize(new Dimension(960, 540));
        canvas.addKeyListener(new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                int code = remoteKey(e.getKeyCode());
                if (code != 0) {
                    char ch = code >= 48 && code <= 57 ? (char) code : code == 10 ? '\n' : KeyEvent.CHAR_UNDEFINED;
                    EventManager.getInstance().dispatch(code, ch);
                }
            }
        });
        frame.addWindowListener(new WindowAdapter() {
            public void windowClosing(WindowEvent e) {
                stop();
                System.exit(0);
            }
        });
        frame.add(canvas);
        frame.setResizable(false);
        frame.pack();
        frame.setVisible(true);
        canvas.requestFocus();
        new Timer("screen", true).schedule(new TimerTask() {
            public void run() {
                canvas.repaint();
            }
        }, 40, 40);
    }

    /** The remote key of a PC key (see the map at the top), or 0. */
    private static int remoteKey(int vk) {
        if ((vk >= KeyEvent.VK_LEFT && vk <= KeyEvent.VK_DOWN) || (vk >= KeyEvent.VK_0 && vk <= KeyEvent.VK_9)) {
            return vk;
        }
        if (vk >= KeyEvent.VK_F1 && vk <= KeyEvent.VK_F4) {
            return 403 + vk - KeyEvent.VK_F1;
        }
        switch (vk) {
            case KeyEvent.VK_ENTER: return 10;
            case KeyEvent.VK_P: return 415;
            case KeyEvent.VK_SPACE: return 19;
            case KeyEvent.VK_F: return 417;
            case KeyEvent.VK_R: return 412;
            case KeyEvent.VK_N: return 425;
            case KeyEvent.VK_B: return 424;
            case KeyEvent.VK_M: return 461;
            default: return 0;
        }
    }
}
