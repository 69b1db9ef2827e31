package app.elvitra;

import static app.overlay.MenuControllerTest.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.overlay.MenuControllerTest;
import app.playback.PlaybackEngine;

import java.io.File;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.nio.file.Files;
import java.util.Properties;
import java.util.Scanner;

import org.bluray.system.RegisterAccess;
import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.rules.Timeout;

import player.Launcher;

/** The BD Touch command server that the disc's application opens at its start (PlaybackManager.setActive), on loopback. */
public class ElviTraServerTest {
    private static final RegisterAccess PSR = RegisterAccess.getInstance();
    @Rule
    public TemporaryFolder outside = new TemporaryFolder();
    @Rule
    public Timeout timeout = Timeout.seconds(90);
    private Properties found;
    private int port;

    @Before
    public void startTheDisc() throws Exception {
        Launcher.setup();
        // A copy of the properties, so that the setProperty calls below do not reach other tests
        // once @After puts it back.
        found = (Properties) System.getProperties().clone();
        System.setProperty("net.mdns.interface", "127.0.0.1");
        // Port 0 lets the system pick a free loopback port. It is closed at once so the disc's
        // server can bind that port through elvitra.port.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        port = free.getLocalPort();
        free.close();
        System.setProperty("elvitra.port", String.valueOf(port));
    }

    @After
    public void stopTheDisc() {
        Launcher.stop();
        // Launcher.stop() runs before the properties are restored, while the server still has the
        // settings it was started with.
        System.setProperties(found);
    }

    /** Sends a request with the headers (name, value, ...); answers "status content-type body". */
    private String send(String... headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        int status = c.getResponseCode();
        // HttpURLConnection throws from getInputStream for a status of 400 or more, so the body of
        // an error is read from the error stream.
        Scanner in = new Scanner(status < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8");
        // The delimiter "\A" makes next() return the whole body as one token. An empty body has no
        // token and gives "".
        in.useDelimiter("\\A");
        return status + " " + c.getContentType() + " " + (in.hasNext() ? in.next() : "");
    }

    private String signIn(String version) throws IOException {
        return send("COMMAND", "sign_in", "application_company", "Acme", "application_name", "Remote",
                "application_guid", "G-1", "bdconnect_version", "2", "application_version", version);
    }

    private String session() throws IOException {
        String reply = signIn("1.0");
        assertTrue(reply, reply.startsWith("200 text/xml"));
        assertFalse(reply, reply.contains("null"));
        // Keeps only the text between the SESSIONID tags.
        return reply.replaceAll(".*<SESSIONID>(.*)</SESSIONID>.*", "$1");
    }

    /** Sends the command, then how far the film's time (PSR 8, 45 kHz) runs in half a second. */
    private long runs(String id, String command) throws Exception {
        assertTrue(command, send("SESSION_ID", id, "COMMAND", command).startsWith("200"));
        // Gives the command 100 ms to take effect before the first sample.
        Thread.sleep(100);
        long from = PSR.getPSR(8);
        Thread.sleep(500);
        // At normal rate, half a second is 22500 ticks of 45 kHz.
        return PSR.getPSR(8) - from;
    }

    @Test
    public void signedInRemoteDrivesTheFilmUntilSignOutAndTheDiscStops() throws Exception {
        MenuControllerTest.start(); // page 0 shows
        String id = session();
        assertTrue(send("SESSION_ID", id, "COMMAND", "send_key", "key", "10").startsWith("200 text/plain"));
        waitFor(() -> PSR.getPSR(6) == 1002 && !PlaybackEngine.getInstance().ready); // FILM ABSPIELEN

        assertEquals(0, runs(id, "pause"));
        assertEquals(0, runs(id, "next_chapter"));
        assertEquals(0, runs(id, "next_chapter"));
        assertEquals(3, PSR.getPSR(5));
        assertEquals(0, runs(id, "previous_chapter"));
        assertEquals(2, PSR.getPSR(5));
        // 600 s × 45000 = 27,000,000 ticks: going back lands at the start of chapter 2.
        assertEquals(600 * 45000, PSR.getPSR(8));
        assertTrue(runs(id, "play") > 0);
        // At 4x, half a second runs 90000 ticks. 67500 (1.5 s of film) leaves slack for timing.
        assertTrue(runs(id, "fast_forward") > 67500); // 4x
        long normal = runs(id, "rewind");
        // The first rewind after fast forward only brings back normal play: time still runs
        // forward, but by less than 45000 (1 s).
        assertTrue(normal > 0 && normal < 45000);
        // Only the second rewind runs backwards.
        assertTrue(runs(id, "rewind") < 0);

        assertTrue(send("SESSION_ID", id, "COMMAND", "org_id").contains(">7fff0001<"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "disc_id").contains("<DiscId>DSADisc</DiscId><ApplicationId>4001<"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "is_signed_in").startsWith("200"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "dance").startsWith("400 text/plain"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "sign_out").startsWith("200"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "is_signed_in").startsWith("403"));
        Launcher.stop();
        try {
            // Once the disc stops, the port must refuse connections.
            send("COMMAND", "is_signed_in");
            fail("still listening");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void signInChecksUnknownSessionsAndOneRemoteAtATime() throws Exception {
        Launcher.start();
        assertTrue(send("COMMAND", "sign_in", "application_company", "Acme").contains("Missing required"));
        // An application_version of 2.0 is refused with 403.
        assertTrue(signIn("2.0").startsWith("403 text/xml"));
        assertTrue(send("SESSION_ID", "nobody", "COMMAND", "play").startsWith("403"));
        assertTrue(send("SESSION_ID", "nobody", "COMMAND", "is_signed_in").startsWith("403"));
        assertTrue(send("COMMAND", "nbvadmverifybdt2").startsWith("200 text/plain"));
        String first = session();
        // While one session is signed in, a second sign-in is refused.
        assertTrue(signIn("1.0").contains("The viewer does not want you to access the player."));
        assertTrue(send("SESSION_ID", first, "COMMAND", "sign_out").startsWith("200"));
        String second = session();
        assertTrue(send("SESSION_ID", second, "COMMAND", "toggle_subtitle").startsWith("403"));
        // toggle_subtitle is answered 200 only with its parameter set to true.
        assertTrue(send("SESSION_ID", second, "COMMAND", "toggle_subtitle", "toggle_subtitle", "true").startsWith("200"));
    }

    @Test
    public void filesOfTheDiscOnly() throws Exception {
        Launcher.start();
        File root = new File(System.getProperty("bluray.vfs.root"));
        String map = new String(Files.readAllBytes(new File(root, "BDMV/JAR/00000/map.txt").toPath()), "UTF-8");
        // File commands without a session are refused.
        assertTrue(send("COMMAND", "htmlfile", "file_path", "BDMV/JAR/00000/map.txt").startsWith("403"));
        String id = session();
        assertEquals("200 application/octet-stream " + map,
                send("SESSION_ID", id, "COMMAND", "htmlfile", "file_path", "BDMV/JAR/00000/map.txt"));
        // A leading slash in file_path is accepted too.
        assertEquals("200 application/octet-stream " + map,
                send("SESSION_ID", id, "COMMAND", "request_file", "file_path", "/BDMV/JAR/00000/map.txt"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file", "file_path", "BDMV/none").startsWith("403"));
        // A path relative to the disc root that climbs out of it with "..". It must be refused
        // even though the file exists.
        String secret = root.getCanonicalFile().toPath().relativize(outside.newFile("secret").getCanonicalFile().toPath())
                .toString();
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file", "file_path", secret).startsWith("403"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file").startsWith("403"));
    }
}
