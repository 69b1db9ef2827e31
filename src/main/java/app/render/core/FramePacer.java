package app.render.core;

/** Paced animation loop. Most methods synchronize on this object.
 **/

public abstract class FramePacer extends Colors {

    private boolean paused = false;

    /** cycles per 1001 seconds */
    private int rate = 24000;

    private static final int maxSpins = 50;
    // values rate takes during the step handshake
    private static int STATE_WAITING = -1;
    private static int STATE_BUSY = -2;
    private static int STATE_YIELD = -3;

    private static final long FRAME_BUDGET = 24;
    private static final int MIN_RATE = 1;
    private static final int MAX_CATCHUP = 6;

    private long lastFrameTime = 0;

    protected FramePacer() {};

    public final synchronized void resume() {
        paused = false;
        notifyAll();
    }

    public final synchronized void pause() {
        paused = true;
        notifyAll();
    }

    private synchronized void setRate(int i) {
        if (i <= 0) {
            throw new IllegalArgumentException();
        } else {
            rate = i;
            notifyAll();
            return;
        }
    }

    private synchronized int getRate() {
        return rate >= 0? rate: 0;
    }

    private synchronized void runSteps(int i)
            throws InterruptedException {
        if (rate == STATE_WAITING || rate == STATE_BUSY)
            return;
        int j = rate;
        for (int k = 0; k < i; k++) {
            rate = STATE_WAITING;
            notifyAll();
            while (rate == STATE_WAITING) {
                if (isStopped())
                    return;
                wait();
            }
            if (rate != STATE_BUSY)
                return;
        }

        rate = j;
        notifyAll();
    }

    /** Runs cycles at the current rate; a late cycle is skipped once before catching up. */
    private void runLoop()
            throws InterruptedException {
        long l = System.currentTimeMillis();
        long l2 = l;
        int j = rate;
        int i = 500500 / j;
        int i1 = 0;
        int k = 0;
        int skipped = 0;
        lagBehind = 0;
        do {
            beginCycle();
            long l5;
            synchronized (this) {
                if (isStopped())
                    return;
                if (Thread.interrupted())
                    throw new InterruptedException();
                if (paused && rate != STATE_WAITING) {
                    k = 1;
                    wait();
                    continue;
                }
                if (i1 == Integer.MAX_VALUE) {
                    l = l2;
                    i1 = 0;
                    continue;
                }
                if (k == 0 && rate == j) {
                    l5 = System.currentTimeMillis();
                    if (l5 < l2) {
                        wait(l2 - l5);
                        continue;
                    }
                } else {
                    l = System.currentTimeMillis();
                    if (rate != STATE_WAITING) {
                        k = 0;
                        j = rate;
                        i = 500500 / j;
                        i1 = 0;
                        l2 = l;
                        continue;
                    }
                    rate = STATE_BUSY;
                    notifyAll();
                    while (rate == STATE_BUSY)
                        wait();
                    j = STATE_YIELD;
                    if (rate == STATE_WAITING)
                        l5 = Long.MAX_VALUE;
                    else
                        l5 = Long.MAX_VALUE - 1L;
                }
            }
            i1++;
            lagBehind = 0;
            if (j <= 0)
                l2 = Long.MAX_VALUE;
            else
                l2 = l + ((long) i1 * 1000 * 1001) / j;
            if (l5 < l2) {
                advance();
                refresh();
                skipped = 0;
                continue;
            }
            if (System.currentTimeMillis() - l5 > i) {
                if (skipped == 0) {
                    skipped = 1;
                    continue;
                }
                advance();
                refresh();
                long l4 = System.currentTimeMillis();
                lagBehind = (int) (l4 - l2);
                l2 = l4;
                l = l4 - (long) i1 * 1000 * 1001 / j;
            }
        } while (true);
    }

    protected final void pace() throws InterruptedException {
        lastFrameTime = System.currentTimeMillis();
        long frameStart = lastFrameTime;

        long frameLength = 41;
        long sleepTime = 0;
        long lastWake = 0;


        do {
            beginCycle();

            synchronized (this) {
                if (isStopped()) break;
                if (Thread.interrupted())
                    throw new InterruptedException();
            }

            refresh();
            advance();

            long wakeup = System.currentTimeMillis();
            long frameWorkTime = wakeup - frameStart;
            long timeLeft = frameLength - frameWorkTime - sleepTime;

            if (timeLeft > 0) {
                if (isStopped()) break;
                try {Thread.sleep(timeLeft);}
                catch (InterruptedException exception){throw exception;}
                sleepTime = System.currentTimeMillis() - wakeup - timeLeft;
                if (isStopped()) break;
            } else {
                sleepTime = 0;
                lastWake -= timeLeft;
                if (isStopped()) break;
                Thread.yield();
            }

            frameStart = System.currentTimeMillis();

            //catchup if needed
            int i = 0;
            while (lastWake > frameLength && i < MAX_CATCHUP) {
                lastWake -= frameLength;
                if (isStopped()) return;
                advance();
                ++i;
            }
        } while (true);
    }
}
