package app.elvitra;

import java.awt.event.KeyListener;

/**
 * The disc application's side of a BD Touch session, as PlayerBridge.openSession was handed it: the key
 * listener that takes the remote's key presses, and the application's ids.
 */
public final class TouchSession
{
    final KeyListener keyListener;
    final String organizationId;
    final String applicationId;

    TouchSession(final KeyListener keyListener, final String organizationId, final String applicationId)
    {
        this.keyListener = keyListener;
        this.organizationId = organizationId;
        this.applicationId = applicationId;
    }
}
