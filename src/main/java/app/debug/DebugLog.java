package app.debug;

import java.io.IOException;
import java.util.Timer;
import java.util.TimerTask;

import org.dvb.test.DVBTest;

public final class DebugLog extends TimerTask {

    private static int levelAll = 0;
    private static int levelDebug = 10;
    private static int levelInfo = 20;
    private static int levelNotice = 30;
    private static int levelWarning = 40;
    private static int levelSevere = 50;
    private static int levelError = 60;
    private static int levelNone = 100;

    private static int debugLevel = 0;

    private static MessageOverlay overlay = null;
    private static boolean overlayVisible = false;

    private static Timer timer = null;

    private static void stopTimer() {
        if (null != timer) {
            timer.cancel();
        }

        timer = null;
    }

    private static void startTimer() {
        timer = new Timer();
        timer.schedule(new DebugLogTicker(), 0L, 33L);
    }

    private static void setOverlay(int paramInt1, int paramInt2, int paramInt3, int paramInt4, boolean paramBoolean) {
        if (overlay != null) {
            overlay = null;
        }

        if (null != timer) {
            timer.cancel();
        }

        timer = null;
        overlay = new MessageOverlay(paramInt1, paramInt2, paramInt3, paramInt4);
        overlayVisible = paramBoolean;

        startTimer();
    }

    public static synchronized void drawOverlay() {
        if ((overlay != null) && (overlayVisible)) overlay.draw(SceneHolder.graphics);
    }

    private static void setVisible(boolean paramBoolean) {
        overlayVisible = paramBoolean;

        if (!paramBoolean) {
            if (null != timer) {
                timer.cancel();
                timer = null;
            }

            SceneHolder.graphics.clearRect(overlay.getX(), overlay.getY(), overlay.getWidth(), overlay.getHeight());
        } else if (null == timer) {
            startTimer();
        }
    }

    private static void logMessage(String paramString) {
        if (overlay != null) overlay.addMessage(paramString);
        try {
            DVBTest.log("", paramString);
        } catch (IOException localIOException) {
        }
    }

    private static void setDebugLevel(int paramInt) {
        debugLevel = paramInt;
        System.out.println(new StringBuffer().append("debugLevel set to ").append(debugLevel).toString());
        String str = new String(new StringBuffer().append("debugLevel set to ").append(debugLevel).toString());
        logMessage(str);
    }

    private static void logLine(Object paramObject, String paramString) {
        String str;
        if (paramObject != null)
            str = new String(new StringBuffer().append("[").append(paramObject.getClass().getName()).append("] ").append(paramString).toString());
        else {
            str = new String(paramString);
        }
        System.out.println(str);
        logMessage(str);
    }

    private static void logPrint(Object paramObject, String paramString) {
        String str;
        if (paramObject != null)
            str = new String(new StringBuffer().append("[").append(paramObject.getClass().getName()).append("] ").append(paramString).toString());
        else {
            str = new String(paramString);
        }
        System.out.print(str);
        logMessage(str);
    }

    private static void logErrorLine(Object paramObject, String paramString) {
        String str;
        if (paramObject != null)
            str = new String(new StringBuffer().append("Error!! [").append(paramObject.getClass().getName()).append("] ").append(paramString).toString());
        else {
            str = new String(new StringBuffer().append("Error!! ").append(paramString).toString());
        }
        System.err.println(str);
        logMessage(str);
    }

    private static void logDebug(Object paramObject, String paramString) {
        if (debugLevel <= levelDebug) logLine(paramObject, paramString);
    }

    public static void log(Object paramObject, String paramString) {
        if (debugLevel <= levelInfo) logLine(paramObject, paramString);
    }

    private static void logNotice(Object paramObject, String paramString) {
        if (debugLevel <= levelNotice) logLine(paramObject, paramString);
    }

    private static void logWarning(Object paramObject, String paramString) {
        if (debugLevel <= levelWarning) logLine(paramObject, paramString);
    }

    private static void logSevere(Object paramObject, String paramString) {
        if (debugLevel <= levelSevere) logLine(paramObject, paramString);
    }

    // The source object is not included in the fatal message.
    public static void logFatal(Object paramObject, String paramString) {
        if (debugLevel > levelError) return;

        String str = new String(new StringBuffer().append("Error!! ").append(paramString).toString());
        System.err.println(str);
        logMessage(str);
    }

    private static void logIfAbove(Object paramObject, int paramInt, String paramString) {
        if (paramInt <= debugLevel)
            return;
        String str;
        if (paramObject != null)
            str = new String(new StringBuffer().append("[").append(paramObject.getClass().getName()).append("] ").append(paramString).toString());
        else {
            str = new String(paramString);
        }
        System.out.print(str);
        logMessage(str);
    }

    public final void run() {
        drawOverlay();
    }
}
