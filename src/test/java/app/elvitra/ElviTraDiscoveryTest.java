package app.elvitra;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.service.BridgeFacade;

import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;

import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.ServerSocket;
import java.util.Hashtable;
import java.util.Properties;
import java.util.Scanner;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import javax.jmdns.JmDNS;
import javax.jmdns.impl.JmDNSImpl;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * BD Touch on the network, all on loopback: mDNS on 127.0.0.1 (lo needs MULTICAST), the registration
 * POST to a receiver on 127.0.0.1.
 */
public class ElviTraDiscoveryTest {
    /**
     * A copy, since getProperties returns the live set; stop() puts it back so the properties set
     * here don't reach later tests.
     */
    private final Properties properties = (Properties) System.getProperties().clone();
    private final BlockingQueue<String> posts = new LinkedBlockingQueue<String>();
    private com.sun.net.httpserver.HttpServer receiver;
    private String url;

    @Before
    public void startReceiver() throws IOException {
        System.setProperty("net.mdns.interface", "127.0.0.1");
        // Port 0 takes any free port; backlog 0 leaves the system default.
        receiver = com.sun.net.httpserver.HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
        receiver.createContext("/", new HttpHandler() {
            public void handle(HttpExchange exchange) throws IOException {
                // "\\A" makes next() return the whole body; an empty body has no token, hence the
                // "".
                Scanner in = new Scanner(exchange.getRequestBody(), "UTF-8").useDelimiter("\\A");
                posts.add(exchange.getRequestURI() + " " + exchange.getRequestHeaders().getFirst("Content-Type") + " "
                        + (in.hasNext() ? in.next() : ""));
                // Length -1 means a response without body.
                exchange.sendResponseHeaders(200, -1);
                exchange.close();
            }
        });
        receiver.start();
        url = "http://127.0.0.1:" + receiver.getAddress().getPort() + "/register";
    }

    @After
    public void stop() {
        BridgeFacade.closeSession();
        System.setProperties(properties);
        // Stops at once, without waiting for open exchanges.
        receiver.stop(0);
    }

    @Test
    public void playerPostsItsAddressAndAdvertisesBdTouchToThePhone() throws Exception {
        // Binds port 0 only to learn a free loopback port, then frees it for the player.
        ServerSocket free = new ServerSocket(0, 1, InetAddress.getLoopbackAddress());
        final String port = String.valueOf(free.getLocalPort());
        free.close();
        System.setProperty("elvitra.port", port);
        System.setProperty("elvitra.url", url);
        // the phone's side binds to InetAddress.getLocalHost(): it must be loopback here
        assertTrue(InetAddress.getLocalHost().toString(), InetAddress.getLocalHost().isLoopbackAddress());
        final BlockingQueue<String> found = new LinkedBlockingQueue<String>();
        new BdConnectServiceListener(new DeviceFoundListener() {
            public void onDeviceFound(String ip, String devicePort, String uri) {
                if (ip != null && port.equals(devicePort)) // not a player of an earlier session
                    found.add(ip + " " + devicePort + " " + uri);
            }

            public void onSearchFinished() {
            }
        });
        assertTrue(BridgeFacade.openSession("DSADisc", null, "7fff0001", "4001", null, false, "p", "v"));
        // poll gives null after 30 s without a POST, which fails the comparison.
        assertEquals("/register application/x-www-form-urlencoded ip=127.0.0.1", posts.poll(30, TimeUnit.SECONDS));
        assertEquals("127.0.0.1 " + port + " bdconnect.bdt", found.poll(30, TimeUnit.SECONDS));
    }

    @Test
    public void wooisFindsTheOwnAddressInTheMdnsCache() throws Exception {
        final BlockingQueue<String> found = new LinkedBlockingQueue<String>();
        JmDNSImpl dns = (JmDNSImpl) JmDNS.create(InetAddress.getByName("127.0.0.1"), "blurayplayer");
        try {
            new WooisServiceListener(dns, new HostAddressListener() {
                public void onPlayerAddress(String address) {
                    found.add(address);
                }

                public void onHostAddress(String address) {
                    found.add(address);
                }
            }, 1270, new Hashtable());
            assertEquals("127.0.0.1", found.poll(30, TimeUnit.SECONDS));
        } finally {
            // Closed in finally so the mDNS socket is released even when the assertion fails.
            dns.close();
        }
    }
}
