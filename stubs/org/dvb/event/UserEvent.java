/* Part of the Blu-ray player's stand-in (stubs/): one remote key event (pressed 401, released 402, typed 400). */
package org.dvb.event;

import java.util.EventObject;

public class UserEvent extends EventObject {

    private final int type;
    private final int code;
    char keyChar = '\uffff';

    public UserEvent(Object source, int family, int type, int code, int modifiers, long when) {
        super(source);
        this.type = type;
        this.code = code;
    }

    /** A typed character. */
    public UserEvent(Object source, int family, char keyChar, long when) {
        this(source, family, 400, 0, 0, when);
        this.keyChar = keyChar;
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
}
