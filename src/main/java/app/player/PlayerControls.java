/*
 * Turns player listener callbacks into playback mode switches: each public on-method passes its
 * own fixed mode code to ModeSwitchCommand.applyMode, always with the flag true. The private
 * helpers call the PlaybackEngine singleton or ChapterJumpCommand directly.
 */
package app.player;

import app.command.ChapterJumpCommand;
import app.command.ModeSwitchCommand;
import app.overlay.ComponentRenderer;
import app.playback.PlaybackEngine;
import app.service.PlayerListenerApi;

public final class PlayerControls implements PlayerListenerApi {
    private ComponentRenderer renderer = null;

    public PlayerControls(ComponentRenderer renderer) {
        this.renderer = renderer;
    }

    public final void onFastForward() {
        ModeSwitchCommand.applyMode(2, true);
    }

    private static int getCurrentMark() {
        // Reads the mark from the engine's content on every call; nothing is cached here.
        return PlaybackEngine.getInstance().content.getMark();
    }

    private static long zeroLong() {
        return 0L;
    }

    private static boolean alwaysTrue() {
        return true;
    }

    public final void onNextChapter() {
        ModeSwitchCommand.applyMode(5, true);
    }

    public final void onPause() {
        ModeSwitchCommand.applyMode(1, true);
    }

    public final void onPlay() {
        ModeSwitchCommand.applyMode(0, true);
    }

    private static void reserved1() {
    }

    private void sendCommand(int playlistNumber, int mark) {
        // Forwards the playlist number and mark unchanged to ChapterJumpCommand.
        ChapterJumpCommand.jumpTo(playlistNumber, mark);
    }

    public final void onPreviousChapter() {
        ModeSwitchCommand.applyMode(6, true);
    }

    public final void onRewind() {
        ModeSwitchCommand.applyMode(3, true);
    }

    private static void reserved2() {
    }

    private static void reserved3() {
    }

    private static void reserved4() {
    }

    private static void reserved5() {
    }

    private static void reserved6() {
    }

    private static void reserved7() {
    }

    private static void reserved8() {
    }

    private static void setSoundEnabled(boolean enabled) {
        // Sound state lives in the PlaybackEngine singleton, so the change affects every user of
        // that engine.
        PlaybackEngine.getInstance().setSoundEnabled(enabled);
    }
}
