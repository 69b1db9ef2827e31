package app.elvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import app.service.BridgeFacade;

import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.net.ConnectException;
import java.net.HttpURLConnection;
import java.net.InetAddress;
import java.net.ServerSocket;
import java.net.URL;
import java.util.Arrays;
import java.util.List;
import java.util.Scanner;
import java.util.Vector;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The BD Touch command server over HTTP on loopback, as BridgeFacade.openSession starts it. */
public class ElviTraServerTest {
    @Rule
    public TemporaryFolder disc = new TemporaryFolder();
    private final List<Integer> keys = new Vector<Integer>();
    private int port;
    private File root;

    @Before
    public void openSession() throws Exception {
        root = disc.newFolder("disc", "BDMV", "PLAYLIST").getParentFile().getParentFile();
        write("BDMV/index.bdmv", "INDX0200");
        write("guide.html", "<html>guide</html>");
        write("../secret", "outside the disc");
        System.setProperty("bluray.vfs.root", root.getPath());
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        port = free.getLocalPort();
        free.close();
        System.setProperty("elvitra.port", String.valueOf(port));
        KeyAdapter remote = new KeyAdapter() {
            public void keyPressed(KeyEvent e) {
                keys.add(e.getKeyCode());
            }
        };
        assertTrue(BridgeFacade.openSession("DSADisc", remote, "7fff0001", "4001", null, false, "p", "v"));
    }

    @After
    public void closeSession() {
        BridgeFacade.closeSession();
    }

    private void write(String path, String text) throws IOException {
        FileWriter w = new FileWriter(new File(root, path));
        w.write(text);
        w.close();
    }

    /** Sends a request with the headers (name, value, ...); answers "status content-type body". */
    private String send(String... headers) throws IOException {
        HttpURLConnection c = (HttpURLConnection) new URL("http://127.0.0.1:" + port + "/").openConnection();
        for (int i = 0; i < headers.length; i += 2) {
            c.setRequestProperty(headers[i], headers[i + 1]);
        }
        int status = c.getResponseCode();
        Scanner in = new Scanner(status < 400 ? c.getInputStream() : c.getErrorStream(), "UTF-8");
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
        return reply.replaceAll(".*<SESSIONID>(.*)</SESSIONID>.*", "$1");
    }

    @Test
    public void signedInRemoteDrivesTheDiscUntilSignOutAndClose() throws Exception {
        String id = session();
        for (String command : new String[] {"play", "pause", "next_chapter", "previous_chapter", "rewind"}) {
            assertTrue(command, send("SESSION_ID", id, "COMMAND", command).startsWith("200"));
        }
        assertTrue(send("SESSION_ID", id, "COMMAND", "send_key", "key", "417").startsWith("200"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "send_key", "key", "403").startsWith("200 text/plain"));
        assertEquals(Arrays.asList(415, 19, 425, 424, 412, 417, 403), keys);
        assertTrue(send("SESSION_ID", id, "COMMAND", "org_id").contains(">7fff0001<"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "disc_id").contains("<ApplicationId>4001<"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "is_signed_in").startsWith("200"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "dance").startsWith("400 text/plain"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "sign_out").startsWith("200"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "is_signed_in").startsWith("403"));
        assertTrue(BridgeFacade.closeSession());
        try {
            send("COMMAND", "is_signed_in");
            fail("still listening");
        } catch (ConnectException expected) {
        }
    }

    @Test
    public void signInChecksAndUnknownSessions() throws Exception {
        assertTrue(send("COMMAND", "sign_in", "application_company", "Acme").contains("Missing required"));
        assertTrue(signIn("2.0").startsWith("403 text/xml"));
        assertTrue(send("SESSION_ID", "nobody", "COMMAND", "play").startsWith("403"));
        assertTrue(send("SESSION_ID", "nobody", "COMMAND", "is_signed_in").startsWith("403"));
        assertEquals(0, keys.size());
        assertTrue(send("COMMAND", "nbvadmverifybdt2").startsWith("200 text/plain"));
        String id = session();
        assertTrue(send("SESSION_ID", id, "COMMAND", "toggle_subtitle").startsWith("403"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "toggle_subtitle", "toggle_subtitle", "true").startsWith("200"));
    }

    @Test
    public void filesOfTheDiscOnly() throws Exception {
        assertEquals("200 text/html <html>guide</html>", send("COMMAND", "htmlfile", "file_path", "guide.html"));
        String id = session();
        assertEquals("200 application/octet-stream INDX0200",
                send("SESSION_ID", id, "COMMAND", "request_file", "file_path", "/BDMV/index.bdmv"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file", "file_path", "BDMV/none").startsWith("403"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file", "file_path", "../secret").startsWith("403"));
        assertTrue(send("SESSION_ID", id, "COMMAND", "request_file").startsWith("403"));
    }
}
