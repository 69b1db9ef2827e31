package app.elvitra;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

public final class QueryTask extends TimerTask
{
	private final JmdnsManager manager;

	private int runCount = 0;

	private CacheEntry[] queries;
	
	private Object lock;

	private int pendingCount = 0;

	public QueryTask(JmdnsManager manager, CacheEntry query, Object lock)
	{
		this.manager = manager;
		queries = new CacheEntry[] { query };
		this.lock = lock;
		// type 255 (any), class 1 (internet)
		this.manager.addListener(query, new DnsQuestion(query.getName(), 255, 1));
	}

	private QueryTask(JmdnsManager manager, CacheEntry[] queries, Object lock)
	{
		this.manager = manager;
		this.queries = queries;
		this.lock = lock;
	}

	public QueryTask(JmdnsManager manager, Collection queries, Object lock)
	{
		this.manager = manager;
		this.queries = (CacheEntry[])(CacheEntry[])queries.toArray(new CacheEntry[queries.size()]);
		this.lock = lock;
	}

	public final void scheduleOn(Timer timer)
	{
		timer.schedule(this, 0, 1000);
	}

	// Sends twice, then signals completion to threads waiting on the lock.
	public final void run()
	{
		try
		{
			if (++runCount < 3)
			{
				DnsWriter dnsWriter = new DnsWriter(33792);
				for (int i = 0; i < queries.length; i++)
				{
					CacheEntry cacheEntry = queries[i];
					cacheEntry.writeAnswers(dnsWriter, 0, manager.getLocalHost());
					manager.getLocalHost().writeAddresses(dnsWriter, false);
				}
				manager.send(dnsWriter);
			}
			else
			{
				synchronized (lock)
				{
					manager.setFinished(true);
					lock.notifyAll();
				}
				cancel();
			}
		}
		catch (Throwable e)
		{
			manager.recover();
		}
	}
}
