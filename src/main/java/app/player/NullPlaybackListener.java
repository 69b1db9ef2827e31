/*
 * A listener whose start, stop and error callbacks all do nothing.
 */
package app.player;

import app.service.ServiceListener;

public final class NullPlaybackListener implements ServiceListener {
    public final void onError() {
    }

    public final void onStart() {
    }

    public final void onStop() {
    }
}
