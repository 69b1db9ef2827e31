package app.task;

import java.util.Collection;
import java.util.Timer;
import java.util.TimerTask;

public final class ChunkFlushTask extends TimerTask {

  private Chunk[] chunks;
  private Object lock;
  private final Sink sink;
  private int runCount = 0;
  private int status = 0;

  public ChunkFlushTask(Sink sink, Chunk chunk, Object lock) {
    this.sink = sink;
    this.chunks = new Chunk[] { chunk };
    this.lock = lock;
    sink.register(chunk, new Request(chunk.getName(), 0xff, 1));
  }

  private ChunkFlushTask(Sink sink, Chunk[] chunks, Object lock) {
    this.sink = sink;
    this.chunks = chunks;
    this.lock = lock;
  }

  public ChunkFlushTask(Sink sink, Collection collection, Object lock) {
    this.sink = sink;
    this.chunks = (Chunk[]) collection.toArray(new Chunk[collection.size()]);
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
        PacketBuffer buffer = new PacketBuffer(33792);
        for (int idx = 0; idx < this.chunks.length; idx++) {
          Chunk chunk;
          (chunk = this.chunks[idx])
              .appendTo(buffer, 0, this.sink.getHost());
          this.sink.getHost().appendTo(
              buffer, false);
        }
        this.sink.send(buffer);
      } else {
        synchronized (lock) {
          this.sink.setDone(true);
          lock.notifyAll();
        }
        cancel();
      }
    } catch (Throwable ignore) {
      this.sink.handleFailure();
    }
  }

}
