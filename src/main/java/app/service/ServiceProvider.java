package app.service;

import app.elvitra.MediaEvent;
import app.elvitra.Player2;

public interface ServiceProvider {
    boolean isReady();

    boolean isActive();

    MediaEvent findEvent(String name);

    MediaEvent[] getEvents();

    boolean isConnected();

    Player2 getPlayer();

    void setDiscName(String name);

    String resolveProperty(MediaEvent event, String key);
}
