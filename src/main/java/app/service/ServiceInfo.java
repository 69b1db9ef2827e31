/*
 * Exposes a service's numeric code and state, plus a reset operation.
 */
package app.service;

public interface ServiceInfo {
    int getCode();

    ServiceState getState();

    void reset();
}
