package app.elvitra;

import app.player.NullPlaybackListener;

import java.io.IOException;
import java.net.InetAddress;
import java.util.EventListener;

/**
 * The session calls of app.service.ServiceUtils, made on PlayerBridge.
 */
public final class ServiceNative
{
	private ServiceNative()
	{
	}

	/** Whether the address answers within a second. */
	public static boolean isReachable(InetAddress address, EventListener listener)
	{
		try
		{
			return address.isReachable(1000);
		}
		catch (IOException e)
		{
			return false;
		}
	}

	public static boolean checkReady()
	{
		return PlayerBridge.isSessionOpen();
	}

	public static void registerListener(NullPlaybackListener listener)
	{
		PlayerBridge.addListener(listener);
	}

	public static boolean isActive()
	{
		return PlayerBridge.isSessionOpen();
	}

	/** Runs the message in the open session as a client's command; the argument is not used. */
	public static void sendMessage(String message, String argument)
	{
		PlayerBridge.sendCommand(message);
	}
}
