package app.bluray.playlist;

import fob.DirectoryFile;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * Singleton cache: the static methods delegate to one shared instance, and the instance is also
 * the Runnable that cleanup threads run.
 */
public final class PlaylistCache implements Runnable{

	/** Local static instance of the cache */
	private static PlaylistCache instance	= new PlaylistCache();
	
	/** URI prefix of the cache keys */
	private static String uriPrefix	= "bd://PLAYLIST:";
	
	/** Cache entries by URI */
	private HashMap entries	= new HashMap();

	/** <code>true</code> if files are about to get removed */
	private volatile boolean deleting	= false;
	
	/** Here root URIs are stored for cache cleanup */
	private ArrayList pendingDirs = new ArrayList();
	
	/** <code>true</code> if a cache item has been queued */
	private volatile boolean queued	= false;
	
	/** Private */
	private PlaylistCache(){}
	
	/**
	 * Queue a directory for removing in a separate Thread
	 * @param uri
	 */
	private void startCleanup(String uri){
		// The directory is queued under the entries lock, so run() sees it. Each call starts its
		// own thread, and each run removes at most one queued directory.
		synchronized (entries) {
			queued	= true;
			pendingDirs.add(uri);
		}
		Thread thread	= new Thread(this);
		thread.start();
	}
	
	/**
	 * Queue a directory URI for removing in an separate Thread
	 * @param uri
	 */
	public final static void enqueue(String uri){
		instance.startCleanup(uri);
	}
	
	/**
	 * Store an item in the cache
	 * @param playlist
	 * @param iid
	 * @param entry
	 */
	private void storeEntry(MplsFile playlist, ItemId iid, CacheEntry entry){
		StringBuffer buffer	= new StringBuffer();
		buffer.append(uriPrefix);
		buffer.append(playlist.fileName);
		
		if(iid != null){
			buffer.append(".ITEM:");
			buffer.append(iid.getId());
		}
		
		// A second entry under the same key replaces the first.
		entries.put(buffer.toString(), entry);
	}
	
	/**
	 * Enter an cache entry
	 * @param playlist
	 * @param iid
	 * @param entry
	 */
	protected final static void putEntry(MplsFile playlist, ItemId iid, CacheEntry entry){
		instance.storeEntry(playlist, iid, entry);
	}
	
	/**
	 * Check if an entry is stale
	 * @param uri
	 * @return
	 */
	private boolean isStaleEntry(String uri){
		// A missing entry counts as stale, while the other flag checks treat a missing entry as
		// false.
		CacheEntry entry	= (CacheEntry)entries.get(uri);
		if(entry == null)
			return true;
		return entry.stale;
	}
	
	/**
	 * Check if an entry is stale
	 * @param uri
	 * @return
	 */
	public final static boolean isStale(String uri){
		// A null URI is reported stale, never cached, locked, persistent or pinned.
		if(uri == null)
			return true;
		return instance.isStaleEntry(uri);
	}
	
	/**
	 * Check if an entry is marked as cached
	 * @param uri
	 * @return
	 */
	private boolean isCachedEntry(String uri){
		CacheEntry entry	= (CacheEntry)entries.get(uri);
		if(entry == null)
			return false;
		return entry.cached;
	}
	
	/**
	 * Check if an entry is marked as cached
	 * @param uri
	 * @return
	 */
	public final static boolean isCached(String uri){
		if(uri == null)
			return false;
		return instance.isCachedEntry(uri);
	}
	
	/**
	 * Check if an entry is marked as locked
	 * @param uri
	 * @return
	 */
	private boolean isLockedEntry(String uri){
		CacheEntry entry	= (CacheEntry)entries.get(uri);
		if(entry == null)
			return false;
		return entry.locked;
	}
	
	/**
	 * Check if an entry is marked as locked
	 * @param uri
	 * @return
	 */
	public final static boolean isLocked(String uri){
		if(uri == null)
			return false;
		return instance.isLockedEntry(uri);
	}
	
	/**
	 * Check if an entry is marked as persistent
	 * @param uri
	 * @return
	 */
	private boolean isPersistentEntry(String uri){
		CacheEntry entry	= (CacheEntry)entries.get(uri);
		if(entry == null)
			return false;
		return entry.persistent;
	}
	
	/**
	 * Check if an entry is marked as persistent
	 * @param uri
	 * @return
	 */
	public final static boolean isPersistent(String uri){
		if(uri == null)
			return false;
		return instance.isPersistentEntry(uri);
	}
	
	/**
	 * Check if an entry is marked as pinned
	 * @param uri
	 * @return
	 */
	private boolean isPinnedEntry(String uri){
		CacheEntry entry	= (CacheEntry)entries.get(uri);
		if(entry == null)
			return false;
		return entry.pinned;
	}
	
	/**
	 * Check if an entry is marked as pinned
	 * @param uri
	 * @return
	 */
	public final static boolean isPinned(String uri){
		if(uri == null)
			return false;
		return instance.isPinnedEntry(uri);
	}
	
	/**
	 * Check if a Cache flush has been queued
	 * @return
	 */
	private boolean hasQueued(){
		return queued;
	}
	
	/**
	 * Check if a Cache flush has been queued
	 * @return
	 */
	public final static boolean isQueued(){
		return instance.hasQueued();
	}
	
	/**
	 * Polls once a second while another thread has deleting set. An interrupt ends the wait early
	 * and removal proceeds anyway.
	 */
	public final void run(){
		/* wait until other removal process has been finished */
		while(deleting == true){
			try{
				Thread.sleep(1000);
			}
			catch (Exception e) {
				break;
			}
		}
		
		/* synchronized on cache entries  */
		synchronized (entries) {
			// Only the oldest queued directory is handled per run.
			if(pendingDirs.size() >= 1){
				deleting	= true;
				String path	= pendingDirs.get(0).toString();
				try{
					DirectoryFile dir	= new DirectoryFile(path);
					// Deletes only the directory's direct entries, not the directory itself. Any
					// exception, including a null listing, is swallowed and the directory is still
					// dequeued.
					File[] lst			= dir.listFiles();
					
					int i				= 0;
					File elem			= null;
					while(i < lst.length){
						elem	= lst[i];
						FileDeleter.delete(elem);
						i++;
					}
				}
				catch (Exception e) {}
				if(pendingDirs.size() >= 1)
					pendingDirs.remove(0);
			}
			deleting	= false;
		}
	}
	
	@SuppressWarnings("unused")
	private void cleanNext(){
		/* synchronized on cache entries  */
		synchronized (entries) {
			if(pendingDirs.size() >= 1){
				deleting	= true;
				String path	= pendingDirs.get(0).toString();
				try{
					DirectoryFile dir	= new DirectoryFile(path);
					File[] lst			= dir.listFiles();
					
					int i				= 0;
					File elem			= null;
					while(i < lst.length){
						elem	= lst[i];
						FileDeleter.delete(elem);
						i++;
					}
				}
				catch (Exception e) {}
				if(pendingDirs.size() >= 1)
					pendingDirs.remove(0);
			}
			deleting	= false;
		}
	}
}
