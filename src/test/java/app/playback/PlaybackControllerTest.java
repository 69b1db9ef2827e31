package app.playback;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.action2.ActionDispatcher;
import app.actions.EditorController;
import app.command.ConditionalItemCommand;
import app.overlay.InputOverlay;
import app.register.ValueStore;

import java.util.function.BooleanSupplier;

import javax.media.Time;

import org.bluray.system.RegisterAccess;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

import player.Launcher;

public class PlaybackControllerTest {
	public static final RegisterAccess PSR = RegisterAccess.getInstance();
	static final PlaybackEngine ENGINE = PlaybackEngine.getInstance();

	@Rule
	public Timeout timeout = Timeout.seconds(60);

	/** The stand-in player, no Xlet running, and what InputOverlay.activate() sets up anew: engine, stream table, action queue. */
	public static void stage() {
		// Setup followed by stop leaves the player built but no Xlet running.
		Launcher.setup();
		Launcher.stop();
		new InputOverlay("t", "l").activate();
		ValueStore.storeDouble(0, -1); // no menu page to show back, headless
	}

	/** Runs the queued actions, as the render thread does, until the condition holds. */
	public static void until(BooleanSupplier condition) throws InterruptedException {
		// Up to 250 × 20 ms = 5 s. Each turn runs the queued actions itself, since no render
		// thread is running.
		for (int i = 0; i < 250 && !condition.getAsBoolean(); i++) {
			EditorController.getInstance().actionQueue.update();
			Thread.sleep(20);
		}
		assertTrue(condition.getAsBoolean());
	}

	/** Media time run in half a second, the render thread going on meanwhile. */
	private static long advance() throws InterruptedException {
		long from = ENGINE.getMediaTimeNanos();
		for (int i = 0; i < 25; i++) {
			EditorController.getInstance().actionQueue.update();
			Thread.sleep(20);
		}
		// Nanoseconds: at normal rate, half a second is 500,000,000.
		return ENGINE.getMediaTimeNanos() - from;
	}

	private static void key(int code) throws InterruptedException {
		ActionDispatcher.dispatch(EditorController.getInstance().actionQueue, code, 1002);
		EditorController.getInstance().actionQueue.update();
	}

	@Test
	public void filmPlaysAndTheRemotesKeysPauseFastForwardAndSkip() throws Exception {
		stage();
		ConditionalItemCommand.playItem(1002, false); // FILM ABSPIELEN
		until(() -> PSR.getPSR(6) == 1002 && !ENGINE.ready);
		assertEquals(1002, ENGINE.content.getPlaylistNumber());
		// More than 300 ms out of 500 leaves slack for scheduling.
		assertTrue(advance() > 300000000L);

		// Pause: media time must not move.
		key(19);
		assertEquals(0L, advance());
		key(417); // rate 4, and it stays there
		long run = advance();
		// At 4x, half a second is 2,000,000,000 ns. The bounds allow 1.5 to 2.5 s.
		assertTrue(run > 1500000000L && run < 2500000000L && !ENGINE.isPlayingNormal());
		key(425);
		until(() -> PSR.getPSR(5) == 2 && ENGINE.content.getMark() == 1);
		// 600 s is 600,000,000,000 ns, where mark 1 (chapter 2) begins.
		assertTrue(ENGINE.getMediaTimeNanos() >= 600000000000L);
	}

	@Test
	public void theEndOfATrailerPlaysTheMenuBackgroundAgain() throws Exception {
		stage();
		ConditionalItemCommand.playItem(1003, false);
		until(() -> PSR.getPSR(6) == 1003 && !ENGINE.ready);
		// Jumps close to the trailer's end, so the trailer finishes and the menu background (1001)
		// starts again.
		ENGINE.timePositionControl.setMediaTimePosition(new Time(127.8));
		until(() -> PSR.getPSR(6) == 1001 && ENGINE.content.getPlaylistNumber() == 1001);
		assertTrue(advance() > 300000000L);
	}
}
