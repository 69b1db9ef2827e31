/*
 * Drives a subclass's advance and refresh calls at a paced rate. runLoop schedules cycles from
 * rate, waits on this monitor between cycles, and rebuilds its schedule whenever rate changes or a
 * pause ends. runSteps borrows the same rate field for a handshake with runLoop, using negative
 * marker values that getRate reports as 0. pace is a separate fixed-length loop that sleeps out
 * each frame and, after overruns, catches up with calls to advance alone.
 */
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
        // notifyAll wakes runLoop so it re-checks paused.
        paused = false;
        notifyAll();
    }

    public final synchronized void pause() {
        paused = true;
        notifyAll();
    }

    private synchronized void setRate(int newRate) {
        if (newRate <= 0) {
            throw new IllegalArgumentException();
        } else {
            rate = newRate;
            // Waking the loop makes it see a rate other than its current one, so it restarts its
            // schedule from now.
            notifyAll();
            return;
        }
    }

    private synchronized int getRate() {
        return rate >= 0? rate: 0;
    }

    /**
     * Runs steps rounds. Each round sets rate to STATE_WAITING and blocks until runLoop answers
     * with STATE_BUSY; any other answer ends the call early without restoring the rate. After the
     * last round the saved rate is restored. A call made while a handshake is under way returns at
     * once.
     */
    private synchronized void runSteps(int steps)
            throws InterruptedException {
        if (rate == STATE_WAITING || rate == STATE_BUSY)
            return;
        int savedRate = rate;
        for (int k = 0; k < steps; k++) {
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

        rate = savedRate;
        notifyAll();
    }

    /** Runs cycles at the current rate; a late cycle is skipped once before catching up. */
    private void runLoop()
            throws InterruptedException {
        long animStartTime = System.currentTimeMillis();
        long nextFrameTime = animStartTime;
        int currentFrameRate = rate;
        // Half a cycle in milliseconds: at the default rate of 24000, 500500 / 24000 = 20.
        int maxDelay = 500500 / currentFrameRate;
        int frameCount = 0;
        int resync = 0;
        int skipped = 0;
        lagBehind = 0;
        do {
            beginCycle();
            long now;
            synchronized (this) {
                if (isStopped())
                    return;
                if (Thread.interrupted())
                    throw new InterruptedException();
                // The loop leaves the pause only through notifyAll; setting resync forces the
                // schedule to restart afterwards.
                if (paused && rate != STATE_WAITING) {
                    resync = 1;
                    wait();
                    continue;
                }
                // Rebases the schedule before frameCount can overflow.
                if (frameCount == Integer.MAX_VALUE) {
                    animStartTime = nextFrameTime;
                    frameCount = 0;
                    continue;
                }
                if (resync == 0 && rate == currentFrameRate) {
                    now = System.currentTimeMillis();
                    if (now < nextFrameTime) {
                        wait(nextFrameTime - now);
                        continue;
                    }
                } else {
                    animStartTime = System.currentTimeMillis();
                    // A normal rate change restarts counting from the current time.
                    if (rate != STATE_WAITING) {
                        resync = 0;
                        currentFrameRate = rate;
                        maxDelay = 500500 / currentFrameRate;
                        frameCount = 0;
                        nextFrameTime = animStartTime;
                        continue;
                    }
                    // Answers a runSteps request and waits. While rate is still STATE_WAITING, now
                    // is set so that no cycle runs. After the rate is restored, now falls just
                    // below nextFrameTime, so exactly one cycle runs.
                    rate = STATE_BUSY;
                    notifyAll();
                    while (rate == STATE_BUSY)
                        wait();
                    currentFrameRate = STATE_YIELD;
                    if (rate == STATE_WAITING)
                        now = Long.MAX_VALUE;
                    else
                        now = Long.MAX_VALUE - 1L;
                }
            }
            frameCount++;
            lagBehind = 0;
            if (currentFrameRate <= 0)
                nextFrameTime = Long.MAX_VALUE;
            else
                nextFrameTime = animStartTime + ((long) frameCount * 1000 * 1001) / currentFrameRate;
            if (now < nextFrameTime) {
                advance();
                refresh();
                skipped = 0;
                continue;
            }
            // When more than maxDelay has passed since now was read, the first such cycle is
            // skipped. The next one runs, records its lateness in lagBehind and rebases
            // animStartTime to the current time, so the schedule stops chasing lost cycles.
            if (System.currentTimeMillis() - now > maxDelay) {
                if (skipped == 0) {
                    skipped = 1;
                    continue;
                }
                advance();
                refresh();
                long current = System.currentTimeMillis();
                lagBehind = (int) (current - nextFrameTime);
                nextFrameTime = current;
                animStartTime = current - (long) frameCount * 1000 * 1001 / currentFrameRate;
            }
        } while (true);
    }

    /**
     * Runs frames of a fixed frameLength ms, each calling refresh then advance. Oversleep from the
     * previous frame is subtracted from the next frame's time left, while overrun is added to
     * lastWake instead.
     */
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
            // Each full frameLength of accumulated overrun buys one extra advance without refresh,
            // at most MAX_CATCHUP per frame. An overrun of 100 ms gives two extra calls and leaves
            // 18 ms.
            while (lastWake > frameLength && i < MAX_CATCHUP) {
                lastWake -= frameLength;
                if (isStopped()) return;
                advance();
                ++i;
            }
        } while (true);
    }
}
