package app.elvitra;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

import javax.jmdns.impl.DNSOutgoing;
import javax.jmdns.impl.DNSQuestion;
import javax.jmdns.impl.DNSRecord;
import javax.jmdns.impl.JmDNSImpl;
import javax.jmdns.impl.ServiceInfoImpl;
import javax.jmdns.impl.constants.DNSConstants;
import javax.jmdns.impl.constants.DNSRecordClass;
import javax.jmdns.impl.constants.DNSRecordType;

public final class QueryTask extends TimerTask
{
	private final JmDNSImpl manager;

	private int runCount = 0;

	private ServiceInfoImpl[] queries;
	
	private Object lock;

	private int pendingCount = 0;

	public QueryTask(JmDNSImpl manager, ServiceInfoImpl query, Object lock)
	{
		this.manager = manager;
		queries = new ServiceInfoImpl[] { query };
		this.lock = lock;
		this.manager.addListener(query, DNSQuestion.newQuestion(query.getName(), DNSRecordType.TYPE_ANY, DNSRecordClass.CLASS_IN, false));
	}

	private QueryTask(JmDNSImpl manager, ServiceInfoImpl[] queries, Object lock)
	{
		this.manager = manager;
		this.queries = queries;
		this.lock = lock;
	}

	public QueryTask(JmDNSImpl manager, Collection queries, Object lock)
	{
		this.manager = manager;
		this.queries = (ServiceInfoImpl[])queries.toArray(new ServiceInfoImpl[queries.size()]);
		this.lock = lock;
	}

	public final void scheduleOn(Timer timer)
	{
		timer.schedule(this, 0, DNSConstants.ANNOUNCE_WAIT_INTERVAL);
	}

	// Sends twice, then signals completion to threads waiting on the lock.
	public final void run()
	{
		try
		{
			if (++runCount < 3)
			{
				DNSOutgoing dnsWriter = new DNSOutgoing(33792);
				for (int i = 0; i < queries.length; i++)
				{
					ServiceInfoImpl cacheEntry = queries[i];
					// the service's records with TTL 0, then the host's addresses
					for (DNSRecord answer : cacheEntry.answers(DNSRecordClass.CLASS_IN, true, 0, manager.getLocalHost()))
					{
						dnsWriter.addAnswer(answer, 0);
					}
					for (DNSRecord address : manager.getLocalHost().answers(DNSRecordClass.CLASS_IN, true, DNSConstants.DNS_TTL))
					{
						dnsWriter.addAnswer(address, 0);
					}
				}
				manager.send(dnsWriter);
			}
			else
			{
				synchronized (lock)
				{
					manager.closeState();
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
