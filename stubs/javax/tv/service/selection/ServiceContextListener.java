/* Part of the Blu-ray player's stand-in (stubs/): hears service context changes. */
package javax.tv.service.selection;

public interface ServiceContextListener {
    void receiveServiceContextEvent(ServiceContextEvent event);
}
