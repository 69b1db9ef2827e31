package app.elvitra;

import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Iterator;

public final class WooisServiceListener implements ServiceEventListener, ServiceTypeEventListener {
    private CacheEntry serviceInfo = null;
    private DnsResponder dnsService;
    private String hostAddress = null;
    private HostAddressListener addressListener = null;
    private boolean resolved = false;

    public WooisServiceListener(DnsResponder responder,
            HostAddressListener addressListener,
            int port,
            Hashtable theTxtAttribtues) {
        try {
            this.addressListener = addressListener;
            dnsService = responder;

            serviceInfo = new CacheEntry(
                    "_woois._tcp.local.",
                    "whoois",
                    1270,
                    0,
                    0,
                    theTxtAttribtues);

            dnsService.addServiceTypeListener(this);
            dnsService.addServiceListener("_woois._tcp.local.", this);

            dnsService.registerService(serviceInfo);
        }
        catch (Exception e) {
        }
    }

    public void onServiceTypeAdded(DnsServiceEvent event) {
        String type = event.getType();
        if (type != null) {
            dnsService
                    .registerServiceType(type);
        }

        resolveHostAddress();
    }

    public void onServiceAdded(DnsServiceEvent event) {
        String name = event.getName();
        if (name != null) {
            dnsService
                    .resolveService(
                            "_whoois._tcp.local.",
                            name);
        }

        resolveHostAddress();
    }

    public void onServiceRemoved(DnsServiceEvent event) {
    }

    public void onServiceResolved(DnsServiceEvent event) {
        ServiceDescription serviceInfo = event.getInfo();
        String serviceName = serviceInfo.getPropertyString("DNS Reslove");
        serviceInfo.getPropertyString("Id");
        serviceInfo.getPropertyString("Uri");

        if ("Resolve IP By DNS Router with localhost".equals(serviceName)) {
            resolveHostAddress();
        }
        else {
            resolveHostAddress();
        }
    }

    private void resolveHostAddress() {
        if (resolved) {
            return;
        }

        try {
            Iterator iter = dnsService.getCache().entryIterator();

            while (iter.hasNext()) {
                Object obj = iter.next();

                if (obj instanceof CacheItem) {
                    CacheItem cache = (CacheItem) obj;
                    RecordHostName value = cache.getValue();

                    if (value instanceof AddressRecord) {
                        AddressRecord answer = (AddressRecord) value;

                        RecordHostName rhn = answer;

                        InetAddress address = answer
                                .getAddress();

                        // record type 1 is an address (A) record
                        if (rhn.type == 1) {
                            String hostName = rhn.name;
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
