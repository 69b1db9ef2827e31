package app.elvitra;

/**
 * A touch service session, as app.service.ServiceCallbacks holds one.
 */
public interface ServiceSession
{
}
