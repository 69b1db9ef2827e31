/*
 * Wraps a remote control key as a DVB user event: either a key press carrying a code and
 * modifiers, or a typed character with code 0. Each constructor records type, code, character,
 * modifiers and time in its own fields, which the getters return. The modifier checks test these
 * fields against the AWT input masks.
 */
package app.elvitra;

import java.awt.event.InputEvent;
import java.awt.event.KeyEvent;

import org.dvb.event.UserEvent;

public final class RemoteKeyEvent extends UserEvent {
    private int modifiers;
    private char keyChar;
    private int code;
    private long when;
    private int type;
    private static int instanceCount = 1;
    
    private int family = 1;

    /**
     * The eventFamily and eventType arguments are ignored: family is always 1, type is always
     * KEY_PRESSED, and the character is set to the undefined-char value.
     */
    public RemoteKeyEvent(Object source, int eventFamily, int eventType,
            int keyCode, int modifiers, long eventTime) {
        super(source, 1, KeyEvent.KEY_PRESSED, keyCode, modifiers, eventTime);

        type = KeyEvent.KEY_PRESSED;
        code = keyCode;
        this.keyChar = '\uffff';
        this.modifiers = modifiers;
        when = eventTime;
    }

    /**
     * The key argument is unused, and code stays 0.
     */
    public RemoteKeyEvent(Object source, int key, char keyChar,
            long timeStamp) {
        super(source, 1, keyChar, timeStamp);

        type = KeyEvent.KEY_TYPED;
        code = 0;
        this.keyChar = keyChar;
        modifiers = 0;
        when = timeStamp;
    }

    public final int getFamily() {
        return family;
    }
    
    public final int getType() {
        return type;
    }

    public final int getCode() {
        return code;
    }

    public final char getKeyChar() {
        return keyChar;
    }

    public final int getModifiers() {
        return modifiers;
    }

    public final boolean isShiftDown() {
        return (InputEvent.SHIFT_MASK & modifiers) != 0;
    }

    public final boolean isControlDown() {
        return (InputEvent.CTRL_MASK & modifiers) != 0;
    }

    public final boolean isMetaDown() {
        return (InputEvent.META_MASK & modifiers) != 0;
    }

    public final boolean isAltDown() {
        return (InputEvent.ALT_MASK & modifiers) != 0;
    }

    public final long getWhen() {
        return when;
    }
}
