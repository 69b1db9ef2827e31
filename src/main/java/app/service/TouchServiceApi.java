/*
 * Contract for a touch service bound to one disc: client handlers are registered and unregistered,
 * lifecycle hooks start, stop and release it, and commands or text return a ResourceResult. Disc
 * queries cover paths, file existence, identifiers and type.
 */
package app.service;

import app.elvitra.ClientSession;
import app.elvitra.ClientApplication;

import java.util.Properties;

public interface TouchServiceApi {
    boolean registerHandler(ClientApplication client);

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

    void unregisterHandler(ClientApplication client);

    String getDiscId();

    String getOrgId();

    ResourceResult sendText(String text);
}
