package app.elvitra;

/**
 * Told the address WooisServiceListener finds in the mDNS cache: the player's own (an A record named
 * localhost.local. or blurayplayer.local.), else that of any other host.
 */
public interface HostAddressListener
{
	void onPlayerAddress(String address);

	void onHostAddress(String address);
}
