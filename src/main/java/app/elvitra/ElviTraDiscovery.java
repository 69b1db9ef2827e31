package app.elvitra;

import java.io.IOException;
import java.net.InetAddress;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Properties;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceEvent;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;
import javax.jmdns.impl.DNSEntry;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;

/**
 * Finds the player over mDNS, posts its address to the configured URL once, then hands it to a
 * BdServiceRegistrar and drops mDNS.
 */
public final class ElviTraDiscovery implements ServiceListener, ServiceTypeListener, Runnable
{
	private Thread thread = null;
	private String serviceType = "_bdconnect._tcp.local.";
	private String serviceName = "BD Touch";
	private String hostLabel;

	private String uriPath = "bdconnect.bdt";
	private int port;
	private JmDNSImpl mdns;
	private Hashtable settings = new Hashtable();
	private ServiceInfo bdplnbInfo = null;
	private ServiceInfo whooisInfo = null;
	private ServiceInfo serviceInfo;

	private String resolvedIp = null;
	private InetAddress resolvedAddress = null;
	/**
	 * Volatile because mDNS listener callbacks set it while the polling thread in run reads it.
	 */
	private volatile boolean resolved = false;
	private boolean running = true;
	private BdServiceRegistrar registrar = null;
	private TouchService listener = null;
	private Properties config = null;

	private String getResolvedIp()
	{
		return resolvedIp;
	}

	private void registerListeners() throws IOException
	{
		settings.put("DNS Reslove", "Resolve IP By DNS Router with localhost");
		settings.put("Port", "2420");
		settings.put("Uri", uriPath);
		// The cast is needed because getCache, used in the scans below, belongs to JmDNSImpl.
		mdns = (JmDNSImpl)JmDNS.create();
		mdns.addServiceTypeListener(this);
		mdns.addServiceListener("_bdplnb._tcp.local.", this);
		mdns.addServiceListener("_woois._tcp.local.", this);
		mdns.addServiceListener(serviceType, this);
		// These two are announced in run and withdrawn only after the service is advertised on the
		// found address.
		whooisInfo = ServiceInfo.create("_woois._tcp.local.", "whoois", 1270, 0, 0, "");
		bdplnbInfo = ServiceInfo.create("_bdplnb._tcp.local.", "bdplnb", 1269, 0, 0, "");
	}

	protected ElviTraDiscovery(String serviceType, String serviceName, TouchService listener, Properties config) throws IOException
	{
		this.serviceType = serviceType;
		this.serviceName = serviceName;
		this.uriPath = "bdconnect.bdt";
		this.listener = listener;
		this.config = config;
		registerListeners();
	}

	// A known address connects directly; without one, discovery runs on a background thread.
	protected final void handleAddress(InetAddress address) throws IOException
	{
		if (address != null)
		{
			try
			{
				// With a known address mDNS is closed first and no thread starts, so the scans and
				// run must not be reached on this path.
				mdns.close();
				mdns = null;
				registrar = new BdServiceRegistrar(serviceType, serviceName, address.getHostAddress());
				if (registrar.register(address))
				{
					listener.onConnected();
				}
				return;
			}
			catch (Exception e)
			{
				throw new IOException("not advertised on " + address + ": " + e);
			}
		}
		else
		{	
			thread = new Thread(this);
			thread.start();
		}
	}

	/**
	 * Makes run leave its loop within about a second; a second call does nothing more because both
	 * fields are cleared.
	 */
	protected final void stop()
	{
		running = false;
		if (mdns != null)
		{
			mdns.close();
			mdns = null;
		}
		if (registrar != null)
		{
			registrar.unregister();
			registrar = null;
		}
	}

	private void browseForDevices()
	{
		if (resolved)
		{
			return;
		}
		try
		{
			String otherIp = null;
			InetAddress other = null;
			Iterator it = mdns.getCache().allValues().iterator();
			while (it.hasNext())
			{
				Object domainObject = it.next();
				InetAddress address;
				DNSEntry record;
				String name;
				String ip;
				if (domainObject instanceof DNSEntry)
				{
					record = (DNSEntry)domainObject;
					if (record instanceof DNSRecord.Address)
					{
						ip = null;
						DNSRecord.Address addressRecord = (DNSRecord.Address)record;
						// An address record with no addresses throws here, and the outer catch
						// then ends the whole scan.
						address = addressRecord.getServiceInfo(false).getInetAddresses()[0];
						// only A (1) and SRV (33) records
						if (record.getRecordType().indexValue() == 1 || record.getRecordType().indexValue() == 33)
						{
							name = record.getName();
							if (name == null)
							{
								name = "";
							}
							// Priority is localhost, then any name starting with
							// blurayplayer.local.; either one connects at once and stops the scan.
							if ("localhost.local.".equals(name))
							{
								if (resolved)
								{
									continue;
								}
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								connectTo(ip, address);
								break;
							}
							if (name.toLowerCase().startsWith("blurayplayer.local."))
							{
								if (resolved)
								{
									continue;
								}
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								connectTo(ip, address);
								break;
							}
							// Remembers only the first other address, used as a fallback after the
							// loop.
							if (address != null && other == null)
							{
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								otherIp = ip;
								other = address;
							}
						}
					}
				}
			}
			// no named host (localhost, blurayplayer) among the address records: the first other one
			if (other != null)
			{
				connectTo(otherIp, other);
			}
		}
		catch (Exception e) {}
	}

	/**
	 * Synchronized check-and-set, so only the first caller wins among listener callbacks and
	 * scans.
	 */
	private synchronized void connectTo(String ip, InetAddress address)
	{
		if (resolved)
		{
			return;
		}
		resolved = true;
		resolvedIp = ip;
		resolvedAddress = address;
		try
		{
			String targetUrl = config.getProperty("url");
			// The url is taken out so it is not sent as a form field, and "ip" is added in its
			// place.
			config.remove("url");
			config.setProperty("ip", resolvedIp);
			// The reply and any failure are ignored; resolved stays true either way.
			HttpRequester.postProperties(targetUrl, config);
		}
		catch (Exception e) {}
	}

	public final void run()
	{
		try
		{
			mdns.registerService(bdplnbInfo);
			mdns.registerService(whooisInfo);
			try
			{
				while (running)
				{
					// Polls once a second for a resolved address set by the callbacks.
					Thread.sleep(1000);
					if (resolved)
					{
						try
						{
							// mDNS stays until the service is advertised: a failed attempt goes back to looking
							registrar = new BdServiceRegistrar(serviceType, serviceName, getResolvedIp());
							if (!registrar.register(resolvedAddress))
								throw new IOException("not advertised on " + resolvedAddress);
							mdns.unregisterService(bdplnbInfo);
							mdns.unregisterService(whooisInfo);
							mdns.close();
							mdns = null;
							listener.onConnected();
							running = false;
						}
						catch (Exception ex)
						{
							// Clearing the flag lets the next resolution call connectTo again.
							resolved = false;
						}
					}
				}
			}
			catch (Exception e) {}
		}
		catch (Exception ex) {}
	}

	/**
	 * Asking for the service info is what makes serviceResolved fire.
	 */
	public final void serviceAdded(ServiceEvent event)
	{
		event.getDNS().requestServiceInfo(event.getType(), event.getName());
	}

	/**
	 * The event content is not used; the whole cache is scanned for the best address.
	 */
	public final void serviceResolved(ServiceEvent event)
	{
		if (resolved)
		{
			return;
		}
		try
		{
			String otherIp = null;
			InetAddress other = null;
			Iterator it = mdns.getCache().allValues().iterator();
			while (it.hasNext())
			{
				Object domainObject = it.next();
				InetAddress address;
				DNSEntry record;
				String name;
				String ip;
				if (domainObject instanceof DNSEntry)
				{
					record = (DNSEntry)domainObject;
					if (record instanceof DNSRecord.Address)
					{
						ip = null;
						DNSRecord.Address addressRecord = (DNSRecord.Address)record;
						address = addressRecord.getServiceInfo(false).getInetAddresses()[0];
						// only A (1) and SRV (33) records
						if (record.getRecordType().indexValue() == 1 || record.getRecordType().indexValue() == 33)
						{
							name = record.getName();
							if (name == null)
							{
								name = "";
							}
							if ("localhost.local.".equals(name))
							{
								if (resolved)
								{
									continue;
								}
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								connectTo(ip, address);
								break;
							}
							if (name.toLowerCase().startsWith("blurayplayer.local."))
							{
								if (resolved)
								{
									continue;
								}
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								connectTo(ip, address);
								break;
							}
							if (address != null && other == null)
							{
								ip = address.getHostAddress();
								if (ip.indexOf("/") != -1)
								{
									ip = ip.substring(0, ip.indexOf("/"));
								}
								otherIp = ip;
								other = address;
							}
						}
					}
				}
			}
			// no named host (localhost, blurayplayer) among the address records: the first other one
			if (other != null)
			{
				connectTo(otherIp, other);
			}
		}
		catch (Exception e) {}
	}

	public final void serviceRemoved(ServiceEvent event)
	{
	}

	public final void serviceTypeAdded(ServiceEvent event)
	{
	}

	public final void subTypeForServiceTypeAdded(ServiceEvent event)
	{
	}
}
