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

public final class Canceler extends TimerTask
{
	private final JmDNSImpl manager;

	private int runCount = 0;

	private ServiceInfoImpl[] infos;
	
	private Object lock;

	private int pendingCount = 0;

	public Canceler(JmDNSImpl manager, ServiceInfoImpl info, Object lock)
	{
		this.manager = manager;
		infos = new ServiceInfoImpl[] { info };
		this.lock = lock;
		this.manager.addListener(info, DNSQuestion.newQuestion(info.getName(), DNSRecordType.TYPE_ANY, DNSRecordClass.CLASS_IN, false));
	}

	private Canceler(JmDNSImpl manager, ServiceInfoImpl[] infos, Object lock)
	{
		this.manager = manager;
		this.infos = infos;
		this.lock = lock;
	}

	public Canceler(JmDNSImpl manager, Collection infos, Object lock)
	{
		this.manager = manager;
		this.infos = (ServiceInfoImpl[])infos.toArray(new ServiceInfoImpl[infos.size()]);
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
				DNSOutgoing out = new DNSOutgoing(33792);
				for (int i = 0; i < infos.length; i++)
				{
					ServiceInfoImpl info = infos[i];
					// the service's records with TTL 0, then the host's addresses
					for (DNSRecord answer : info.answers(DNSRecordClass.CLASS_IN, true, 0, manager.getLocalHost()))
					{
						out.addAnswer(answer, 0);
					}
					for (DNSRecord address : manager.getLocalHost().answers(DNSRecordClass.CLASS_IN, true, DNSConstants.DNS_TTL))
					{
						out.addAnswer(address, 0);
					}
				}
				manager.send(out);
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
