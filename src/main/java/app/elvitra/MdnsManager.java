package app.elvitra;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;

import javax.jmdns.JmDNS;
import javax.jmdns.ServiceInfo;
import javax.jmdns.ServiceListener;
import javax.jmdns.ServiceTypeListener;

public abstract class MdnsManager
{
	private static String defaultName = null;

	public static JmDNS create() throws IOException
	{
		return JmDNS.create();
	}

	public static JmDNS createFor(InetAddress address) throws IOException
	{
		return JmDNS.create(address);
	}

	public static JmDNS createForName(InetAddress address, String name) throws IOException
	{
		return JmDNS.create(address, name);
	}

	public abstract String getHostName();

	public abstract InetAddress getLocalAddress() throws SocketException;

	public abstract ServiceInfo createServiceInfo(String type, String name);

	public abstract ServiceInfo createServiceInfoWithPort(String type, String name, int port);

	public abstract void unregisterService(String type, String name);

	public abstract void unregisterServiceWithPort(String type, String name, int port);

	public abstract void addConnectionListener(ServiceTypeListener listener);

	public abstract void removeConnectionListener(ServiceTypeListener listener);

	public abstract void addServiceListener(String type, ServiceListener listener);

	public abstract void removeServiceListener(String type, ServiceListener listener);

	public abstract void registerServiceInfo(ServiceInfo info);

	public abstract void unregisterServiceInfo(ServiceInfo info);

	public abstract void close();

	public abstract void purgeServices(String type);

	public abstract void shutdown();

	public abstract void restart();

	public abstract ServiceInfo[] listServiceInfos(String type);
}
