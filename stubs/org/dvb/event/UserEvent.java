/* Part of the Blu-ray player's stand-in (stubs/): one remote key event (pressed 401, released 402, typed 400). */
package org.dvb.event;

import java.util.EventObject;

public class UserEvent extends EventObject {

    private final int family;
    private final int type;
    private final int code;
    private final int modifiers;
    private final long when;
    char keyChar = '\uffff';

    public UserEvent(Object source, int family, int type, int code, int modifiers, long when) {
        super(source);
        this.family = family;
        this.type = type;
        this.code = code;
        this.modifiers = modifiers;
        this.when = when;
    }

    /** A typed character. */
    public UserEvent(Object source, int family, char keyChar, long when) {
        this(source, family, 400, 0, 0, when);
        this.keyChar = keyChar;
    }

    public int getFamily() {
        return family;
    }

    public int getType() {
        return type;
    }

    public int getCode() {
        return code;
    }

    public char getKeyChar() {
        return keyChar;
    }

    public int getModifiers() {
        return modifiers;
    }

    public boolean isShiftDown() {
        return (modifiers & 1) != 0;
    }

    public boolean isControlDown() {
        return (modifiers & 2) != 0;
    }

    public boolean isMetaDown() {
        return (modifiers & 4) != 0;
    }

    public boolean isAltDown() {
        return (modifiers & 8) != 0;
    }

    public long getWhen() {
        return when;
    }
}
