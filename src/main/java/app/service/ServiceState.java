package app.service;

/**
 * The state of a touch service (TouchServiceApi.getPlayerState, ServiceInfo.getState).
 */
public interface ServiceState {
}
