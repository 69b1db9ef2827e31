/*
 * Timer task that calls DebugLog.drawOverlay each time it fires.
 */
package app.debug;

import java.util.TimerTask;

final class DebugLogTicker extends TimerTask {

    public final void run() {
        DebugLog.drawOverlay();
    }
}
