/*
 * Shows log text in an on-screen overlay box and repaints it from a background timer. All state is
 * static and shared: constructOverlay discards any previous overlay and timer, builds a new
 * TextOverlay and starts a java.util.Timer that runs a fresh OverlayTicker every 33 ms, whose run
 * calls refreshOverlay to draw onto SceneHolder's graphics while the overlay is visible. The
 * logging methods prefix each entry with the caller's class name, filter it against currentLevel
 * and append it to the overlay; when no overlay exists the text is dropped. setVisibility pauses
 * or resumes the timer and erases the overlay's area when hiding.
 */
package app.elvitra;

import app.debug.SceneHolder;

import java.util.Timer;
import java.util.TimerTask;

public final class OverlayTicker extends TimerTask {
	private static int pendingCount = 0;
	/*
	 * Debug logging levels
	 */
	private static final int DebugLevel = 10;
	/**
	 * Levels rise by 10 with severity; a filtered method prints when currentLevel is at or below
	 * its own level, so the default 0 lets every line through and 30 keeps only warnings and
	 * above.
	 */
	private static final int InfoLevel = 20;
	private static final int WarningLevel = 30;
	private static final int NoticeLevel = 40;
	private static final int CautionLevel = 50;
	private static final int ErrorLevel = 60;
	private static final int MaxBacklog = 100;
	/*
	 * Runtime state for logging
	 */
	private static int currentLevel = 0;
	/*
	 * Overlay and refresh timer state
	 */
	private static TextOverlay overlay;
	/**
	 * Stays false until constructOverlay sets it, and refreshOverlay draws nothing while it is
	 * false.
	 */
	private static boolean overlayVisible = false;
	private static Timer timer;
	/*
	 * Access for TimerTask
	 */
	public void run() {
		refreshOverlay();
	}
	/*
	 * -- API for overlay window level controls
	 */
	private static void killOverlay() {
		if (overlay != null) {
			overlay = null;
		}
		// cancel stops future runs, but a run already in progress still finishes.
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}
	private static void startTimer() {
		// Each call starts a new Timer thread, so callers cancel the old one first
		// (constructOverlay via killOverlay) or check for null (setVisibility) to keep a single
		// thread repainting.
		timer = new Timer();
		// A delay of 0 draws at once, then every 33 ms, about 30 repaints a second; schedule is
		// fixed-delay, so a slow draw pushes later runs back.
		timer.schedule(new OverlayTicker(), 0,33);
	}
	private static void stopTimer() {
		if (timer != null) {
			timer.cancel();
		}
		timer = null;
	}
	

	private static void constructOverlay(int x, int y, int overlayWidth, int overlayHeight, boolean visible) {
		killOverlay();
		overlay = new TextOverlay(x,y,overlayWidth,overlayHeight);
		overlayVisible = visible;
		startTimer();
	}
	
	/**
	 * Synchronized on the class, so calls from timer threads and from direct callers draw one at a
	 * time.
	 */
	public static synchronized void refreshOverlay()
	{
		if ((overlay != null) && overlayVisible) {
			overlay.draw(SceneHolder.getGraphics());
		}
	}
	private static void setVisibility(boolean visible) {
		overlayVisible = visible;
		if (overlayVisible == false) {
			if (timer != null) {
				timer.cancel();
				timer = null;
			}
			// Reads the overlay's bounds, so an overlay must already exist; this is the same
			// rectangle that TextOverlay.draw paints.
			SceneHolder.getGraphics().clearRect(overlay.getLeft(), overlay.getTop(), overlay.getWidth(), overlay.getHeight());
		} else {
			if (timer == null) {
				startTimer();
			}
		}
	}
	/*
	 * -- Overlay text
	 */
	private static void appendToOverlay(String text) {
		if (overlay != null) {
			overlay.addLine(text);
		}
	}
	/*
	 * -- Logging methods, a bit crude
	 */
	private static void setDebugLevel(int level)
	{
		currentLevel = level;
	}
	
	private static void logLine(Object caller, String entry)
	{
		String prepend;
		if (caller != null) {

			// Uses the caller's full runtime class name, for example "[app.elvitra.Foo] started".
			prepend = new String("["+caller.getClass().getName()+"] "+entry);
		} else {
			prepend = new String(entry);
		}
		appendToOverlay(prepend);
	}
	/**
	 * Like logLine, it applies no level check; filtering happens only in the level methods below.
	 */
	private static void logUnconditional(Object caller, String entry)
	{
		String prepend;
		if (caller != null) {
			prepend = new String("["+caller.getClass().getName()+"] "+entry);
		} else {
			prepend = new String(entry);
		}
		appendToOverlay(prepend);
	}
	private static void logError(Object caller, String entry)
	{
		String prepend;
		if (caller != null) {
			prepend = new String("!!Error!! ["+caller.getClass().getName()+"] "+entry);
		} else {
			prepend = new String("!!Error!! "+entry);
		}
		appendToOverlay(prepend);
	}
	/*
	 * -- Level-filtered logging
	 */
	private static void debugLine(Object caller, String entry)
	{
		// With currentLevel at 15, debugLine (10) drops its entry while infoLine (20) prints.
		if (currentLevel <= DebugLevel) {
			logLine(caller, entry);
		}
	}
	
	private static void infoLine(Object caller, String entry)
	{
		if (currentLevel <= InfoLevel) {
			logLine(caller, entry);
		}
	}
	private static void warningLine(Object caller, String entry)
	{
		if (currentLevel <= WarningLevel) {
			logLine(caller, entry);
		}
	}
	private static void noticeLine(Object caller, String entry)
	{
		if (currentLevel <= NoticeLevel) {
			logLine(caller, entry);
		}
	}
	private static void cautionLine(Object caller, String entry)
	{
		if (currentLevel <= CautionLevel) {
			logLine(caller, entry);
		}
	}
	private static void errorLine(Object caller, String entry)
	{
		if (currentLevel <= ErrorLevel) {
			logError(caller, entry);
		}
	}

	/*
	 * -- Utility
	 */
	private static void logAtLevel(Object caller, int level, String entry) {
		// The comparison is strict: at currentLevel 20 an entry of level 20 is dropped, although
		// infoLine would print it.
		if (level > currentLevel) {
			logLine(caller,entry);
		}
	}
}
