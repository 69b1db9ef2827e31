/*
 * Implements the service callback API with ready and closed handlers that do nothing.
 */
package app.service;

import app.elvitra.ServiceCallbackApi;
import app.elvitra.ServiceSession;

public final class ServiceCallbacks implements ServiceCallbackApi {
    private ServiceSession service;

    public final void onReady() {
    }

    public final void onClosed() {
    }
}
