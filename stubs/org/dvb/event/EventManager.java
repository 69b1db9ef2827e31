/* Part of the Blu-ray player's stand-in (stubs/): hands the remote's keys to the applications' listeners and the focused scene. */
package org.dvb.event;

import java.awt.Component;
import java.awt.event.KeyEvent;
import java.awt.event.KeyListener;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import player.Screen;

public class EventManager {

    private static final EventManager instance = new EventManager();

    private final Map<UserEventListener, UserEventRepository> listeners =
            new LinkedHashMap<UserEventListener, UserEventRepository>();

    private EventManager() {
    }

    public static EventManager getInstance() {
        return instance;
    }

    public synchronized void addUserEventListener(UserEventListener listener, UserEventRepository keys) {
        listeners.put(listener, keys);
    }

    /**
     * Player side: a press of the remote key code (HRcEvent / VK value; ch is its character, or
     * KeyEvent.CHAR_UNDEFINED), pressed then released, delivered on the caller's thread.
     */
    public void dispatch(int code, char ch) {
        deliver(KeyEvent.KEY_PRESSED, code, ch);
        deliver(KeyEvent.KEY_RELEASED, code, ch);
    }

    /** Player side: forgets the listeners of the application that ended. */
    public synchronized void clear() {
        listeners.clear();
    }

    private void deliver(int type, int code, char ch) {
        long when = System.currentTimeMillis();
        List<UserEventListener> targets = new ArrayList<UserEventListener>();
        synchronized (this) {
            for (Map.Entry<UserEventListener, UserEventRepository> e : listeners.entrySet()) {
                if (e.getValue().contains(code)) {
                    targets.add(e.getKey());
                }
            }
        }
        for (UserEventListener listener : targets) {
            UserEvent event = new UserEvent(this, 1, type, code, 0, when);
            event.keyChar = ch;
            try {
                listener.userEventReceived(event);
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
        Component scene = Screen.focused();
        if (scene == null) {
            return;
        }
        for (KeyListener listener : scene.getKeyListeners()) {
            KeyEvent event = new KeyEvent(scene, type, when, 0, code, ch);
            try {
                if (type == KeyEvent.KEY_PRESSED) {
                    listener.keyPressed(event);
                } else {
                    listener.keyReleased(event);
                }
            } catch (Throwable t) {
                t.printStackTrace();
            }
        }
    }
}
