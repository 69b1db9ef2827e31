package app.command;

import static app.playback.PlaybackControllerTest.PSR;
import static app.playback.PlaybackControllerTest.stage;
import static app.playback.PlaybackControllerTest.until;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import app.playback.PlaybackEngine;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.Timeout;

public class PlaybackCommandTest {
	/**
	 * One engine serves every test, so each starts with stage().
	 */
	private static final PlaybackEngine ENGINE = PlaybackEngine.getInstance();
	@Rule
	public Timeout timeout = Timeout.seconds(60);

	@Test
	public void chapterButtonStartsTheFilmThereOrSkipsThereDuringIt() throws Exception {
		stage();
		ItemActionCommand.playMenuBackground(0, 1001);
		until(() -> PSR.getPSR(6) == 1001 && ENGINE.isPlayingNormal());
		ChapterJumpCommand.jumpTo(1002, 3);
		// PSR 5 reads one above the chapter argument: 3 gives 4, and 6 below gives 7.
		until(() -> PSR.getPSR(6) == 1002 && PSR.getPSR(5) == 4);
		assertTrue(ENGINE.getMediaTimeNanos() >= 1800000000000L);
		ChapterJumpCommand.jumpTo(1002, 6);
		until(() -> PSR.getPSR(5) == 7 && ENGINE.content.getMark() == 6);
	}

	@Test
	public void languageAndSubtitleChoicesAreSelectedAndPutBackWhenTheFilmStartsAgain() throws Exception {
		stage();
		ConditionalItemCommand.playItem(1002, false);
		until(() -> PSR.getPSR(6) == 1002 && !ENGINE.ready);
		SlotSetCommand.setSlot(0, 2, 1002, 0); // Italienisch
		SubtitleCommand.setEnabled(true);
		assertEquals(2, PSR.getPSR(1));
		assertTrue(PSR.getPSR(2) < 0); // bit 31: subtitles shown
		ConditionalItemCommand.playItem(1003, false); // German only
		// Switching to 1003 moves audio to 1; returning to 1002 must bring back the chosen 2.
		until(() -> PSR.getPSR(6) == 1003 && PSR.getPSR(1) == 1 && !ENGINE.ready);
		ConditionalItemCommand.playItem(1002, false);
		until(() -> PSR.getPSR(6) == 1002 && PSR.getPSR(1) == 2);
	}

	@Test
	public void audioAndSubtitleKeysSelectTheNextStream() throws Exception {
		stage();
		ConditionalItemCommand.playItem(1002, false); // deu, ita audio and subtitles
		until(() -> PSR.getPSR(6) == 1002 && !ENGINE.ready);
		int audio = PSR.getPSR(1);
		ModeSwitchCommand.applyMode(9, true);
		// 3 - audio swaps 1 and 2, so the key must move to the other of two streams.
		assertEquals(3 - audio, PSR.getPSR(1));
		SubtitleCommand.setEnabled(true);
		// & 0xFF drops bit 31, the shown flag, and keeps the stream number.
		int subtitle = PSR.getPSR(2) & 0xFF;
		ModeSwitchCommand.applyMode(7, true);
		assertEquals(3 - subtitle, PSR.getPSR(2) & 0xFF);
	}

	@Test
	public void remoteControlKeysObeyThePlaylistsOperationFlags() throws Exception {
		stage();
		ItemActionCommand.playMenuBackground(0, 1001);
		until(() -> PSR.getPSR(6) == 1001 && ENGINE.isPlayingNormal());
		ModeSwitchCommand.applyMode(1, true); // no pause on the menu background
		assertTrue(ENGINE.isPlayingNormal());
		ConditionalItemCommand.playItem(1002, false);
		until(() -> PSR.getPSR(6) == 1002 && !ENGINE.ready);
		ModeSwitchCommand.applyMode(1, true);
		until(() -> !ENGINE.isPlayingNormal());
	}
}
