/*
 * Each public instance is a bounded circular buffer of Preparable items, and register() enrolls it
 * with one shared background worker. The worker is a private instance that has no buffer and only
 * keeps the pending list of registered queues. Its thread keeps serving one queue until that queue
 * is empty, then scans the pending list for another queue that has items. It takes the head entry
 * and calls prepare() on it. The static lock guards every buffer and the pending list, and add()
 * and register() wake the worker while it waits. When no queues are registered, the worker clears
 * its static reference and its thread ends.
 */
package app.graphics;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;

public final class PreparationQueue implements Runnable {
    private Preparable[] entries;
    private int head;
    private int tail;

    private static Object lock = new Object();
    private static PreparationQueue worker = null;

    private ArrayList pending = null;

    private static byte[] buffer;

    public PreparationQueue(int maximumSize) {
        // One slot always stays empty so that head == tail means empty. A queue built with size 3
        // holds three entries in four slots.
        entries = new Preparable[maximumSize + 1];
        this.head = 0;
        this.tail = 0;
    }

    private PreparationQueue() {
        this.pending = new ArrayList(4);
    }

    public final void register() {
        synchronized (lock) {
            if(worker == null) {
                worker = new PreparationQueue();
                Thread thread = new Thread(worker, "SetupManager");
                // As a daemon at reduced priority, the worker thread never keeps the JVM alive on
                // its own.
                thread.setDaemon(true);
                thread.setPriority(Thread.NORM_PRIORITY - 2);
                thread.start();
            }
            worker.pending.add(this);
            lock.notifyAll();
        }
    }

    private void unregister() {
        synchronized (lock) {
            int index = worker.pending.indexOf(this);
            if(index >= 0) worker.pending.remove(index);
            if(worker.pending.size() == 0) {
                lock.notifyAll();
            }
        }
    }

    public final void add(Preparable preparable) {
        synchronized (lock) {
            int next = next(tail);
            // When the buffer is full, the entries are copied into a set, which drops duplicates
            // and loses their order. They are then packed from index 0. With 4 slots, 3 distinct
            // entries and a new distinct one, the new array has max(4, 5) = 5 slots and tail ends
            // at 4.
            if(head == next) {
                // Buffer is full.  Copy the list to a new one.
                HashSet items = new HashSet();
                for(int i = head; i != tail; i = next(i)) {
                    items.add(entries[i]);
                }
                items.add(preparable);
                entries = new Preparable[Math.max(entries.length, items.size() + 1)];
                head = 0;
                tail = 0;
                for(Iterator i = items.iterator(); i.hasNext(); ) {
                    entries[tail] = (Preparable)i.next();
                    tail++;
                }
                for(int i = tail; i < entries.length; i++) {
                    entries[i] = null;
                }
            } else {
                entries[tail] = preparable;
                tail = next;
            }
            // Wakes the worker if it is waiting in run().
            lock.notifyAll();
        }
    }

    /**
     * Wraps around the array, so with 4 slots next(3) is 0.
     */
    private int next(int index) {
        index++;
        if(index >= entries.length) {
            return 0;
        } else {
            return index;
        }
    }

    private boolean hasItems() {
        if(head != tail) {
            return true;
        } else {
            return false;
        }
    }

    private void dropHead() {

        // Check if there are any items.
        synchronized (lock) {
            if( ! hasItems()) return;
        }

        // Drop the entry at the head.
        synchronized (lock) {
            if(hasItems()) {
                entries[head] = null;
                head = next(head);
            }
        }
    }

    public final void run() {

        PreparationQueue last = null;
        while(true) {

            // Exit when there is nothing to do.
            synchronized (lock) {
                if(pending.size() == 0) {
                    worker = null;
                    return;
                }
                if(last != null && ! last.hasItems()) {
                    last = null;
                }
                // The queue served last keeps priority until it empties. Only then is pending
                // scanned from the front.
                for(int i = 0; last == null && i < pending.size(); i++) {
                    PreparationQueue next = (PreparationQueue)pending.get(i);
                    if(next.hasItems()) {
                        last = next;
                    }
                }
                if(last == null) {
                    try {
                        // Waits for add() or register() to notify. The loop then restarts and
                        // rechecks pending.
                        lock.wait();
                    } catch(InterruptedException e) {
                        return;
                    }
                }
            }

            // Take one entry from the selected queue and prepare it.
            if(last == null) continue;
            PreparationQueue source = last;
            synchronized (lock) {
                if( ! source.hasItems()) continue;
            }
            Preparable entry = null;
            synchronized (lock) {
                if(source.hasItems()) {
                    entry = source.entries[source.head];
                    source.entries[source.head] = null;
                    source.head = source.next(source.head);
                }
            }
            // prepare() runs outside the lock, so other threads can keep adding entries meanwhile.
            if(entry != null) entry.prepare();
        }
    }

}
