package app.elvitra;

import org.dvb.event.UserEvent;

public final class RemoteKeyEvent extends UserEvent {
    private int modifiers;
    private char keyChar;
    private int code;
    private long when;
    private int type;
    private static int instanceCount = 1;
    
    private int family = 1;

    public RemoteKeyEvent(Object source, int eventFamily, int eventType,
            int keyCode, int modifiers, long eventTime) {
        super(source, 1, 401, keyCode, modifiers, eventTime);

        // 401: key pressed
        type = 401;
        code = keyCode;
        this.keyChar = '\uffff';
        this.modifiers = modifiers;
        when = eventTime;
    }

    public RemoteKeyEvent(Object source, int key, char keyChar,
            long timeStamp) {
        super(source, 1, keyChar, timeStamp);

        // 400: key typed
        type = 400;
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
        return (1 & modifiers) != 0;
    }

    public final boolean isControlDown() {
        return (2 & modifiers) != 0;
    }

    public final boolean isMetaDown() {
        return (4 & modifiers) != 0;
    }

    public final boolean isAltDown() {
        return (8 & modifiers) != 0;
    }

    public final long getWhen() {
        return when;
    }
}
