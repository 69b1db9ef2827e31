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

public final class ChunkFlushTask extends TimerTask {

  private ServiceInfoImpl[] chunks;
  private Object lock;
  private final JmDNSImpl sink;
  private int runCount = 0;
  private int status = 0;

  public ChunkFlushTask(JmDNSImpl sink, ServiceInfoImpl chunk, Object lock) {
    this.sink = sink;
    this.chunks = new ServiceInfoImpl[] { chunk };
    this.lock = lock;
    sink.addListener(chunk, DNSQuestion.newQuestion(chunk.getName(), DNSRecordType.typeForIndex(0xff), DNSRecordClass.classForIndex(1), false));
  }

  private ChunkFlushTask(JmDNSImpl sink, ServiceInfoImpl[] chunks, Object lock) {
    this.sink = sink;
    this.chunks = chunks;
    this.lock = lock;
  }

  public ChunkFlushTask(JmDNSImpl sink, Collection collection, Object lock) {
    this.sink = sink;
    this.chunks = (ServiceInfoImpl[]) collection.toArray(new ServiceInfoImpl[collection.size()]);
    this.lock = lock;
  }

  public final void schedule(Timer timer) {
    timer.schedule(this, 0L, 1000L);
  }

  // sends the chunks on the first two runs, then marks the sink done and wakes the waiters
  public final void run() {
    try {
      runCount++;
      if (runCount < 3) {
        DNSOutgoing buffer = new DNSOutgoing(33792);
        for (int idx = 0; idx < this.chunks.length; idx++) {
          ServiceInfoImpl chunk;
          // the chunk's records with TTL 0, then the host's addresses
          for (DNSRecord answer : (chunk = this.chunks[idx])
              .answers(DNSRecordClass.CLASS_IN, true, 0, this.sink.getLocalHost())) {
            buffer.addAnswer(answer, 0);
          }
          for (DNSRecord address : this.sink.getLocalHost().answers(
              DNSRecordClass.CLASS_IN, true, DNSConstants.DNS_TTL)) {
            buffer.addAnswer(address, 0);
          }
        }
        this.sink.send(buffer);
      } else {
        synchronized (lock) {
          this.sink.closeState();
          lock.notifyAll();
        }
        cancel();
      }
    } catch (Throwable ignore) {
      this.sink.recover();
    }
  }

}
