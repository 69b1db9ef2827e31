package app.service;

import app.elvitra.ClientSession;
import app.elvitra.MediaEvent;

import java.util.Properties;

public interface TouchServiceApi {
    boolean registerHandler(MediaEvent event);

    void onStart();

    String resolveDiscPath(String path);

    void onStop();

    void onRelease();

    ClientSession getParent();

    ServiceState getPlayerState();

    KeyConstants getDiscInfo();

    String getTitle();

    ServiceInfo getServiceInfo();

    String getDiscType();

    ResourceResult handleCommand(String command, Properties properties);

    boolean discFileExists(String path);

    void unregisterHandler(MediaEvent event);

    String getDiscId();

    String getOrgId();

    ResourceResult sendText(String text);
}
