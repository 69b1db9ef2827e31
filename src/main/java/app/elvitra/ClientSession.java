package app.elvitra;

/**
 * The application a touch service belongs to (app.service.TouchServiceApi.getParent).
 */
public interface ClientSession
{
}
