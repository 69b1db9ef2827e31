package fob;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.URLConnection;

import org.bluray.system.RegisterAccess;

/**
 * The player's status registers, and the streams of a URL connection.
 */
public class PlayerStatus {

    private static PlayerStatus instance = new PlayerStatus();

    public static PlayerStatus getInstance() {
        return instance;
    }

    public int getPSR(int number) {
        return RegisterAccess.getInstance().getPSR(number);
    }

    public static InputStream gis(URLConnection connection) throws IOException {
        return connection.getInputStream();
    }

    public static OutputStream gos(URLConnection connection) throws IOException {
        return connection.getOutputStream();
    }
}
