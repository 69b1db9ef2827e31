package app.elvitra;

/**
 * Callbacks of a touch service session (app.service.ServiceCallbacks).
 */
public interface ServiceCallbackApi
{
}
