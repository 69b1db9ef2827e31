/*
 * Advertises this device as a multicast DNS service whose text properties give its IP, port, URI
 * and id. register builds the service description and starts a JmDNS responder bound to the given
 * address to publish it. unregister withdraws that description and closes the responder.
 */
package app.elvitra;

import java.net.InetAddress;
import java.util.Hashtable;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.jmdns.impl.JmDNSImpl;

public final class BdServiceRegistrar {
    private JmDNSImpl jmdns;
    private String uri = "bdconnect.bdt";
    private String serviceType = "_bdconnect._tcp.local.";
    private String serviceName = "BD Touch";
    private ServiceInfo serviceInfo = null;
    private Thread discoveryThread;
    private String deviceId = null;
    private String hostName;
    private int port;
    private InetAddress address;

    protected BdServiceRegistrar(String type,
            String name,
            String id) {
        serviceType = type;
        serviceName = name;
        uri = "bdconnect.bdt";
        deviceId = id;
    }

    /**
     * Does nothing if no responder is held; otherwise it closes the responder and clears the
     * field, so a second call does nothing.
     */
    protected final void unregister() {
        if (jmdns != null) {
            jmdns
                    .unregisterService(serviceInfo);
            jmdns.close();
            jmdns = null;
        }
    }

    protected final boolean register(InetAddress address) {
        boolean registered = false;
        Hashtable properties = new Hashtable();

        properties.put(
                "Ip",
                address.getHostAddress());
        // Read from the elvitra.port system property, falling back to 2420 when that property is
        // unset or not a number.
        properties.put(
                "Port",
                "" + Integer.getInteger("elvitra.port", 2420));
        properties.put(
                "Uri",
                uri);
        properties.put(
                "Id",
                deviceId);

        serviceInfo = ServiceInfo.create(
                serviceType,
                serviceName,
                1268,
                0,
                0,
                properties);

        // Any exception during creation or registration makes this return false without reporting
        // the cause.
        try {
            jmdns = (JmDNSImpl) JmDNS.create(
                    address,
                    "localhost");

            jmdns
                    .registerService(serviceInfo);
            registered = true;
        }
        catch (Exception e) {
        }

        return registered;
    }
}
