package app.elvitra;

import app.connection.ConnectionListener;

import java.net.InetAddress;

public final class BdConnectServiceListener implements ServiceEventListener, ServiceTypeEventListener {
    private DnsResponder jmdns;
    private ConnectionListener listener;

    public BdConnectServiceListener(ConnectionListener listener) {
        try {
            jmdns = new DnsResponder(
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
        }
    }

    /**
     * Requests resolution of an added service.
     */
    public void onServiceAdded(DnsServiceEvent event) {
        String name = event.getName();
        if (name != null
                && listener != null) {
            ((DnsResponder) event
                    .getSource())
                    .resolveService(
                            "_bdconnect._tcp.local.",
                            name);
        }
    }

    public void onServiceRemoved(DnsServiceEvent event) {
    }

    /**
     * Call back of service resolution.
     */
    public void onServiceResolved(DnsServiceEvent event) {
        ServiceDescription entry = event.getInfo();

        if (entry == null) {
            return;
        }

        String port = entry.getPropertyString("Port");
        String ip = entry.getPropertyString("Ip");
        String uri = entry.getPropertyString("Uri");

        if (listener != null) {
            listener.onServiceFound(
                    ip,
                    port,
                    uri);
        }
    }

    /**
     * Starts listening for services of a newly found type.
     */
    public void onServiceTypeAdded(DnsServiceEvent event) {
        String name = event.getType();
        jmdns.addServiceListener(name, this);
    }
}
