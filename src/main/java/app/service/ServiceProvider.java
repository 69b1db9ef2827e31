/*
 * Contract for a touch service host: readiness and connection checks, client lookup by name or as
 * an array, and per-client property resolution.
 */
package app.service;

import app.elvitra.ClientApplication;
import app.elvitra.TouchService;

public interface ServiceProvider {
    boolean isReady();

    boolean isActive();

    ClientApplication findClient(String name);

    ClientApplication[] getClients();

    boolean isConnected();

    TouchService getService();

    void setDiscName(String name);

    String resolveProperty(ClientApplication client, String key);
}
