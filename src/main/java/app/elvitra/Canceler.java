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

/**
 * Announces the services with TTL 0 so peers drop them, then closes the JmDNS state and wakes the
 * threads waiting on lock.
 */
public final class Canceler extends TimerTask
{
	private final JmDNSImpl jmdns;

	private int count = 0;

	private ServiceInfoImpl[] infos;
	
	private Object lock;

	private int pendingCount = 0;

	public Canceler(JmDNSImpl jmdns, ServiceInfoImpl info, Object lock)
	{
		this.jmdns = jmdns;
		infos = new ServiceInfoImpl[] { info };
		this.lock = lock;
		this.jmdns.addListener(info, DNSQuestion.newQuestion(info.getName(), DNSRecordType.TYPE_ANY, DNSRecordClass.CLASS_IN, false));
	}

	/**
	 * Only the single-service constructor registers a listener.
	 */
	private Canceler(JmDNSImpl jmdns, ServiceInfoImpl[] infos, Object lock)
	{
		this.jmdns = jmdns;
		this.infos = infos;
		this.lock = lock;
	}

	public Canceler(JmDNSImpl jmdns, Collection infos, Object lock)
	{
		this.jmdns = jmdns;
		this.infos = (ServiceInfoImpl[])infos.toArray(new ServiceInfoImpl[infos.size()]);
		this.lock = lock;
	}

	public final void scheduleOn(Timer timer)
	{
		// The first run is immediate, then one follows every ANNOUNCE_WAIT_INTERVAL ms.
		timer.schedule(this, 0, DNSConstants.ANNOUNCE_WAIT_INTERVAL);
	}

	// Sends twice, then signals completion to threads waiting on the lock.
	public final void run()
	{
		try
		{
			// count is pre-incremented, so runs 1 and 2 send and run 3 closes and cancels.
			if (++count < 3)
			{
				DNSOutgoing out = new DNSOutgoing(DNSConstants.FLAGS_QR_RESPONSE | DNSConstants.FLAGS_AA);
				for (int i = 0; i < infos.length; i++)
				{
					ServiceInfoImpl info = infos[i];
					// the service's records with TTL 0, then the host's addresses
					for (DNSRecord answer : info.answers(DNSRecordClass.CLASS_IN, true, 0, jmdns.getLocalHost()))
					{
						out.addAnswer(answer, 0);
					}
					for (DNSRecord address : jmdns.getLocalHost().answers(DNSRecordClass.CLASS_IN, true, DNSConstants.DNS_TTL))
					{
						out.addAnswer(address, 0);
					}
				}
				jmdns.send(out);
			}
			else
			{
				synchronized (lock)
				{
					jmdns.closeState();
					lock.notifyAll();
				}
				cancel();
			}
		}
		catch (Throwable e)
		{
			// Any throwable, including one from send, goes to recover. The task is not cancelled,
			// so the next tick continues with count already advanced.
			jmdns.recover();
		}
	}
}
