/* Part of the Blu-ray player's stand-in (stubs/): a service context changed. */
package javax.tv.service.selection;

import java.util.EventObject;

public class ServiceContextEvent extends EventObject {
    public ServiceContextEvent(ServiceContext source) {
        super(source);
    }

    public ServiceContext getServiceContext() {
        return (ServiceContext) getSource();
    }
}
