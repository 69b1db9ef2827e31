/*
 * A final KeyEvent subclass that adds nothing; its only constructor is private, so outside code
 * cannot create instances.
 */
package app.service;

import java.awt.Component;
import java.awt.event.KeyEvent;

public final class ExtendedKeyEvent extends KeyEvent {
    private ExtendedKeyEvent(Component component, int id, long when, int modifiers, int keyCode, char keyChar, int keyLocation) {
        super(component, id, when, modifiers, keyCode, keyChar, keyLocation);
    }
}
