package app.task;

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

public final class Canceler extends TimerTask {

  private ServiceInfoImpl[] infos;
  private Object lock;
  private final JmDNSImpl jmdns;
  private int count = 0;
  private int status = 0;

  public Canceler(JmDNSImpl jmdns, ServiceInfoImpl info, Object lock) {
    this.jmdns = jmdns;
    this.infos = new ServiceInfoImpl[] { info };
    this.lock = lock;
    jmdns.addListener(info, DNSQuestion.newQuestion(info.getName(), DNSRecordType.TYPE_ANY, DNSRecordClass.CLASS_IN, false));
  }

  private Canceler(JmDNSImpl jmdns, ServiceInfoImpl[] infos, Object lock) {
    this.jmdns = jmdns;
    this.infos = infos;
    this.lock = lock;
  }

  public Canceler(JmDNSImpl jmdns, Collection collection, Object lock) {
    this.jmdns = jmdns;
    this.infos = (ServiceInfoImpl[]) collection.toArray(new ServiceInfoImpl[collection.size()]);
    this.lock = lock;
  }

  /**
   * A TimerTask may be scheduled only once; a second call throws IllegalStateException.
   */
  public final void schedule(Timer timer) {
    // Runs at once, then every ANNOUNCE_WAIT_INTERVAL until run cancels it.
    timer.schedule(this, 0L, DNSConstants.ANNOUNCE_WAIT_INTERVAL);
  }

  // sends the services' records on the first two runs, then closes the JmDNS state and wakes the waiters
  public final void run() {
    try {
      count++;
      if (count < 3) {
        DNSOutgoing out = new DNSOutgoing(DNSConstants.FLAGS_QR_RESPONSE | DNSConstants.FLAGS_AA);
        for (int idx = 0; idx < this.infos.length; idx++) {
          // the service's records with TTL 0, then the host's addresses
          for (DNSRecord answer : this.infos[idx]
              .answers(DNSRecordClass.CLASS_IN, true, 0, this.jmdns.getLocalHost())) {
            out.addAnswer(answer, 0);
          }
          // This is inside the service loop, so the host's address records go out once per
          // service.
          for (DNSRecord address : this.jmdns.getLocalHost().answers(
              DNSRecordClass.CLASS_IN, true, DNSConstants.DNS_TTL)) {
            out.addAnswer(address, 0);
          }
        }
        this.jmdns.send(out);
      } else {
        // notifyAll needs the lock's monitor, and closing under it too means a woken waiter finds
        // the state closed.
        synchronized (lock) {
          this.jmdns.closeState();
          lock.notifyAll();
        }
        cancel();
      }
    } catch (Throwable ignore) {
      // A failure leaves the task scheduled, so a failed close is tried again on the next run.
      this.jmdns.recover();
    }
  }

}
