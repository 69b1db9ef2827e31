package app.graphics;

import java.util.NoSuchElementException;

public final class RingQueue {
    private Object[] items;
    private int writeIndex = 0;
    private int readIndex = 0;
    private RingQueue overflow = null;

    /**
     * Instantiates a new queue  with the specified capacity.
     */
    public RingQueue(int capacity) {
        items = new Object[capacity];
    }

    /**
     * Adds a new item to the <code>RingQueue</code>.
     */
    public final synchronized void add(Object o) {
        int nextWriteIndex = (writeIndex + 1) % items.length;
        if(nextWriteIndex == readIndex) {
            // Add to the overflow.
            if(overflow == null) {
                overflow = new RingQueue(items.length);
            }
            overflow.add(o);
        } else {
            // Add to the list.
            items[writeIndex] = o;
            writeIndex = nextWriteIndex;
        }
    }

    /**
     * Returns <code>true</code> if the <code>RingQueue</code> is empty.
     */
    public final synchronized boolean isEmpty() {
        if(writeIndex == readIndex) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Gets the next item from the <code>RingQueue</code> or throws a
     * <code>NoSuchElementException</code> if the queue is empty.
     */
    public final synchronized Object take() {
        if(isEmpty()) throw new NoSuchElementException();
        Object o = items[readIndex];
        items[readIndex] = null;
        readIndex = (readIndex + 1) % items.length;
        if(overflow != null) {
            items[writeIndex] = overflow.take();
            writeIndex = (writeIndex + 1) % items.length;
            if(overflow.isEmpty()) overflow = null;
        }
        return o;
    }
}
