package app.elvitra;

import java.io.IOException;
import java.net.InetAddress;
import java.net.SocketException;

public abstract class MdnsManager
{
	private static String defaultName = null;

	public static MdnsManager create() throws IOException
	{
		return new JmdnsManager();
	}

	public static MdnsManager createFor(InetAddress address) throws IOException
	{
		return new JmdnsManager(address);
	}

	public static MdnsManager createForName(InetAddress address, String name) throws IOException
	{
		return new JmdnsManager(address, name);
	}

	public abstract String getHostName();

	public abstract InetAddress getLocalAddress() throws SocketException;

	public abstract ServiceInfo createServiceInfo(String type, String name);

	public abstract ServiceInfo createServiceInfoWithPort(String type, String name, int port);

	public abstract void unregisterService(String type, String name);

	public abstract void unregisterServiceWithPort(String type, String name, int port);

	public abstract void addConnectionListener(ConnectionListener listener);

	public abstract void removeConnectionListener(ConnectionListener listener);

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
