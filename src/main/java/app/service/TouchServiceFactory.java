/*
 * Keeps one lazily created TouchService. Both overloads reject a null session or disc name with an
 * Exception, then build the instance only on the first call that passes that check. Later calls
 * return the same object and ignore their other arguments, so the constructor chosen by the first
 * caller is the one used.
 */
package app.service;

import app.elvitra.TouchService;
import app.elvitra.TouchSession;

import java.util.Properties;

public final class TouchServiceFactory implements Marker {
    private static TouchService instance = null;

    private static TouchService createInstance(TouchSession session, String discName) throws Exception {
        if (session == null || discName == null) {
            throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
        }

        if (instance == null) {
            instance = new TouchService(session, discName, new Properties());
        }

        return instance;
    }

    private static TouchService createInstance(TouchSession session, String discName, int id, String title, String url) throws Exception {
        if (session == null || discName == null) {
            throw new Exception("The application and the discName must not be null when creating an IBDTouchService");
        }

        if (instance == null) {
            instance = new TouchService(session, discName, id, title, url);
        }

        return instance;
    }
}
