/*
 * Discovers bdconnect services over multicast DNS and hands each resolved one to a
 * DeviceFoundListener. The constructor starts a JmDNS instance on the local host and subscribes
 * both to the bdconnect type and to newly seen service types. When a service is added, the code
 * requests its details. When it resolves, its Ip, Port and Uri text properties go to the callback.
 */
package app.elvitra;

import java.io.IOException;
import java.net.InetAddress;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;

public final class BdConnectServiceListener implements ServiceListener, ServiceTypeListener {
    private JmDNS jmdns;
    private DeviceFoundListener listener;

    /**
     * Any failure while creating or subscribing is rethrown as an IOException that carries the
     * cause's text. The listener is stored last, so any event handled before that point finds it
     * null and is ignored.
     */
    public BdConnectServiceListener(DeviceFoundListener listener) throws IOException {
        try {
            jmdns = JmDNS.create(
                    InetAddress
                            .getLocalHost());
            jmdns
                    .addServiceListener(
                            "_bdconnect._tcp.local.",
                            this);
            jmdns.addServiceTypeListener(this);

            this.listener = listener;
        }
        catch (Exception e) {
            throw new IOException("bdconnect discovery not started: " + e);
        }
    }

    /**
     * Requests resolution of an added service.
     */
    public void serviceAdded(ServiceEvent event) {
        String name = event.getName();
        // Asks the source JmDNS to resolve the named instance as a bdconnect service, with the
        // answer arriving through serviceResolved; skipped while no listener is set, since the
        // result would have nowhere to go.
        if (name != null
                && listener != null) {
            ((JmDNS) event
                    .getSource())
                    .requestServiceInfo(
                            "_bdconnect._tcp.local.",
                            name);
        }
    }

    public void serviceRemoved(ServiceEvent event) {
    }

    /**
     * Call back of service resolution.
     */
    public void serviceResolved(ServiceEvent event) {
        ServiceInfo entry = event.getInfo();

        if (entry == null) {
            return;
        }

        String port = entry.getPropertyString("Port");
        String ip = entry.getPropertyString("Ip");
        String uri = entry.getPropertyString("Uri");

        // The IP goes in the hostName position, then the port, then the URI, all passed as text.
        if (listener != null) {
            listener.onDeviceFound(
                    ip,
                    port,
                    uri);
        }
    }

    /**
     * Starts listening for services of a newly found type.
     */
    public void serviceTypeAdded(ServiceEvent event) {
        String type = event.getType();
        jmdns.addServiceListener(type, this);
    }

    public void subTypeForServiceTypeAdded(ServiceEvent event) {
    }
}
