/* Part of the Blu-ray player's stand-in (stubs/): receives the remote keys of its repository. */
package org.dvb.event;

import java.util.EventListener;

public interface UserEventListener extends EventListener {

    void userEventReceived(UserEvent e);
}
