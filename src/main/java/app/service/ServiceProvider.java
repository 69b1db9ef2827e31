package app.service;

import app.elvitra.MediaEvent;
import app.elvitra.TouchService;

public interface ServiceProvider {
    boolean isReady();

    boolean isActive();

    MediaEvent findEvent(String name);

    MediaEvent[] getEvents();

    boolean isConnected();

    TouchService getService();

    void setDiscName(String name);

    String resolveProperty(MediaEvent event, String key);
}
