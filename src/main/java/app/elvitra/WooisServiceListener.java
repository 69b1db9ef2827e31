/*
 * Publishes a whoois service on a caller-supplied JmDNS responder and uses the responder's record
 * cache to learn a host address, which it reports to a HostAddressListener. The constructor
 * subscribes to the woois type and to new types before registering, so events caused by its own
 * registration reach this listener. Type-added, service-added and resolved events all lead to
 * resolveHostAddress, which scans cached A records and reports them as player or host addresses.
 * These paths share the resolved flag: once it is set, later scans return at once.
 */
package app.elvitra;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Iterator;

import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;
import javax.jmdns.impl.DNSEntry;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;

public final class WooisServiceListener implements ServiceListener, ServiceTypeListener {
    private ServiceInfo serviceInfo = null;
    private JmDNSImpl dnsService;
    private String hostAddress = null;
    private HostAddressListener addressListener = null;
    private boolean resolved = false;

    /**
     * Any failure, including one during registration, is rethrown as an IOException with the
     * cause's text; the listener and responder fields are already set by then.
     */
    public WooisServiceListener(JmDNSImpl responder,
            HostAddressListener addressListener,
            int port,
            Hashtable txtAttributes) throws IOException {
        try {
            this.addressListener = addressListener;
            dnsService = responder;

            serviceInfo = ServiceInfo.create(
                    "_woois._tcp.local.",
                    "whoois",
                    port,
                    0,
                    0,
                    txtAttributes);

            dnsService.addServiceTypeListener(this);
            dnsService.addServiceListener("_woois._tcp.local.", this);

            dnsService.registerService(serviceInfo);
        }
        catch (Exception e) {
            throw new IOException("whoois not registered: " + e);
        }
    }

    public void serviceTypeAdded(ServiceEvent event) {
        String type = event.getType();
        // Records each newly seen type with the responder before attempting resolution.
        if (type != null) {
            dnsService
                    .registerServiceType(type);
        }

        resolveHostAddress();
    }

    public void serviceAdded(ServiceEvent event) {
        String name = event.getName();
        // Requests full details of the named woois instance; the reply comes back through
        // serviceResolved.
        if (name != null) {
            dnsService
                    .requestServiceInfo(
                            "_woois._tcp.local.",
                            name);
        }

        resolveHostAddress();
    }

    public void subTypeForServiceTypeAdded(ServiceEvent event) {
    }

    public void serviceRemoved(ServiceEvent event) {
    }

    public void serviceResolved(ServiceEvent event) {
        ServiceInfo serviceInfo = event.getInfo();
        String resolveMode = serviceInfo.getPropertyString("DNS Reslove");
        serviceInfo.getPropertyString("Id");
        serviceInfo.getPropertyString("Uri");

        // Whatever the mode property holds, a scan is attempted, and it does nothing once an
        // address has been reported.
        if ("Resolve IP By DNS Router with localhost".equals(resolveMode)) {
            resolveHostAddress();
        }
        else {
            resolveHostAddress();
        }
    }

    /**
     * Scans every cached entry while nothing has been reported, and each A record produces a
     * callback. Names equal to localhost.local. or starting, case-insensitively, with
     * blurayplayer.local. go to onPlayerAddress; any other record with an address goes to
     * onHostAddress. The flag is set before each report but the loop does not stop, so one scan
     * can report several records.
     */
    private void resolveHostAddress() {
        if (resolved) {
            return;
        }

        // Any exception, such as one from a record with no addresses, ends the scan silently; if
        // nothing was reported yet, a later event scans again.
        try {
            Iterator iter = dnsService.getCache().allValues().iterator();

            while (iter.hasNext()) {
                Object obj = iter.next();

                if (obj instanceof DNSEntry) {
                    DNSEntry value = (DNSEntry) obj;

                    if (value instanceof DNSRecord.Address) {
                        DNSRecord.Address answer = (DNSRecord.Address) value;

                        InetAddress address = answer
                                .getServiceInfo(false).getInetAddresses()[0];

                        // record type 1 is an address (A) record
                        if (answer.getRecordType().indexValue() == 1) {
                            String hostName = answer.getName();
                            // A missing name is treated as empty, so the comparisons below cannot
                            // throw and the record falls through to the last branch.
                            hostName = hostName != null ? hostName
                                    : "";

                            if ("localhost.local."
                                    .equals(hostName)) {
                                resolved = true;

                                hostAddress = address
                                        .getHostAddress();

                                if (hostAddress.indexOf("/") != -1) {
                                    hostAddress = hostAddress
                                            .substring(
                                                    0,
                                                    hostAddress
                                                            .indexOf("/"));
                                }

                                addressListener.onPlayerAddress(hostAddress);
                            }
                            else if (hostName
                                    .toLowerCase()
                                    .startsWith(
                                            "blurayplayer.local.")) {
                                resolved = true;

                                hostAddress = address
                                        .getHostAddress();

                                if (hostAddress.indexOf("/") != -1) {
                                    hostAddress = hostAddress
                                            .substring(
                                                    0,
                                                    hostAddress
                                                            .indexOf("/"));
                                }

                                addressListener.onPlayerAddress(hostAddress);
                            }
                            else if (address != null) {
                                resolved = true;

                                hostAddress = address
                                        .getHostAddress();

                                if (hostAddress.indexOf("/") != -1) {
                                    hostAddress = hostAddress
                                            .substring(
                                                    0,
                                                    hostAddress
                                                            .indexOf("/"));
                                }

                                addressListener.onHostAddress(hostAddress);
                            }
                        }
                    }
                }
            }
        }
        catch (Exception e) {
        }
    }
}
