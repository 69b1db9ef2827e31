package app.bluray.playlist;

/** The flags that PlaylistCache keeps for one playlist or play item. */
public final class CacheEntry {
	boolean stale;
	boolean cached;
	boolean locked;
	boolean persistent;
	boolean pinned;
}
