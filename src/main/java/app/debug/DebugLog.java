/*
 * Routes log text to standard output or error, to the DVB test log and, when an overlay exists, to
 * an on-screen MessageOverlay. Most level methods compare the shared static debugLevel with a
 * fixed threshold and pass the message on only when debugLevel is at or below it. setOverlay
 * builds the overlay and starts a timer that fires every 33 ms, and drawOverlay paints the overlay
 * into SceneHolder's graphics. SceneHolder must therefore hold a scene before an overlay is
 * created.
 */
package app.debug;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.dvb.test.DVBTest;

public final class DebugLog extends TimerTask {

    /**
     * Thresholds rise with severity. A message shows when debugLevel is less than or equal to its
     * threshold, so 0 shows everything and 100 suppresses everything, including fatal messages at
     * 60.
     */
    private static int levelAll = 0;
    private static int levelDebug = 10;
    private static int levelInfo = 20;
    private static int levelNotice = 30;
    private static int levelWarning = 40;
    private static int levelSevere = 50;
    private static int levelError = 60;
    private static int levelNone = 100;

    /**
     * Starts at 0, so every level logs until setDebugLevel raises it.
     */
    private static int debugLevel = 0;

    private static MessageOverlay overlay = null;
    private static boolean overlayVisible = false;

    /**
     * A null value means no periodic redraw is scheduled.
     */
    private static Timer timer = null;

    private static void stopTimer() {
        if (null != timer) {
            timer.cancel();
        }

        timer = null;
    }

    private static void startTimer() {
        timer = new Timer();
        // The first tick runs at once and then repeats every 33 ms, roughly 30 redraws a second.
        timer.schedule(new DebugLogTicker(), 0L, 33L);
    }

    /**
     * Replaces any existing overlay and cancels the old timer before starting a new one, so
     * calling it twice leaves one timer running.
     */
    private static void setOverlay(int x, int y, int width, int height, boolean visible) {
        if (overlay != null) {
            overlay = null;
        }

        if (null != timer) {
            timer.cancel();
        }

        timer = null;
        overlay = new MessageOverlay(x, y, width, height);
        overlayVisible = visible;

        startTimer();
    }

    public static synchronized void drawOverlay() {
        // The class-level lock serialises concurrent callers of this method, such as overlapping
        // timer ticks.
        if ((overlay != null) && (overlayVisible)) overlay.draw(SceneHolder.graphics);
    }

    private static void setVisible(boolean visible) {
        overlayVisible = visible;

        // Hiding cancels the timer and blanks the overlay's rectangle on the scene, which reads
        // the overlay's bounds, so setOverlay must have run first. Showing restarts the timer only
        // if none is running.
        if (!visible) {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }

            SceneHolder.graphics.clearRect(overlay.getX(), overlay.getY(), overlay.getWidth(), overlay.getHeight());
        } else if (null == timer) {
            startTimer();
        }
    }

    private static void logMessage(String message) {
        if (overlay != null) overlay.addMessage(message);
        try {
            // An IOException from the test log is ignored, so a failure there does not stop
            // console or overlay output.
            DVBTest.log("", message);
        } catch (IOException e) {
        }
    }

    private static void setDebugLevel(int level) {
        debugLevel = level;
        System.out.println(new StringBuffer().append("debugLevel set to ").append(debugLevel).toString());
        String str = new String(new StringBuffer().append("debugLevel set to ").append(debugLevel).toString());
        logMessage(str);
    }

    /**
     * Prefixes the caller's class name, as in "[app.Foo] message". A null source logs the bare
     * message.
     */
    private static void logLine(Object source, String message) {
        String str;
        if (source != null)
            str = new String(new StringBuffer().append("[").append(source.getClass().getName()).append("] ").append(message).toString());
        else {
            str = new String(message);
        }
        System.out.println(str);
        logMessage(str);
    }

    /**
     * Builds the same text as logLine but writes it to the console without a line terminator.
     */
    private static void logPrint(Object source, String message) {
        String str;
        if (source != null)
            str = new String(new StringBuffer().append("[").append(source.getClass().getName()).append("] ").append(message).toString());
        else {
            str = new String(message);
        }
        System.out.print(str);
        logMessage(str);
    }

    private static void logErrorLine(Object source, String message) {
        String str;
        if (source != null)
            str = new String(new StringBuffer().append("Error!! [").append(source.getClass().getName()).append("] ").append(message).toString());
        else {
            str = new String(new StringBuffer().append("Error!! ").append(message).toString());
        }
        System.err.println(str);
        logMessage(str);
    }

    private static void logDebug(Object source, String message) {
        if (debugLevel <= levelDebug) logLine(source, message);
    }

    public static void log(Object source, String message) {
        if (debugLevel <= levelInfo) logLine(source, message);
    }

    private static void logNotice(Object source, String message) {
        if (debugLevel <= levelNotice) logLine(source, message);
    }

    private static void logWarning(Object source, String message) {
        if (debugLevel <= levelWarning) logLine(source, message);
    }

    private static void logSevere(Object source, String message) {
        if (debugLevel <= levelSevere) logLine(source, message);
    }

    // The source object is not included in the fatal message.
    public static void logFatal(Object source, String message) {
        // Suppressed only when debugLevel is above 60, for example at 100.
        if (debugLevel > levelError) return;

        String str = new String(new StringBuffer().append("Error!! ").append(message).toString());
        System.err.println(str);
        logMessage(str);
    }

    /**
     * Works the other way from the level methods: it prints only when the given level is strictly
     * greater than debugLevel. With debugLevel 20, level 20 is dropped and 30 is printed, with no
     * line terminator.
     */
    private static void logIfAbove(Object source, int level, String message) {
        if (level <= debugLevel)
            return;
        String str;
        if (source != null)
            str = new String(new StringBuffer().append("[").append(source.getClass().getName()).append("] ").append(message).toString());
        else {
            str = new String(message);
        }
        System.out.print(str);
        logMessage(str);
    }

    /**
     * TimerTask callback; each run repaints the overlay through drawOverlay.
     */
    public final void run() {
        drawOverlay();
    }
}
