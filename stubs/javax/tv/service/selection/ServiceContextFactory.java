/* Part of the Blu-ray player's stand-in (stubs/): hands an application the player's title context. */
package javax.tv.service.selection;

import javax.tv.xlet.XletContext;

import player.media.TitleSelector;

public class ServiceContextFactory {
    private static final ServiceContextFactory INSTANCE = new ServiceContextFactory();

    protected ServiceContextFactory() {
    }

    public static ServiceContextFactory getInstance() {
        return INSTANCE;
    }

    public ServiceContext getServiceContext(XletContext context) throws ServiceContextException {
        if (context == null) {
            throw new ServiceContextException("no xlet context");
        }
        return TitleSelector.INSTANCE;
    }
}
