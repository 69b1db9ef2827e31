package app.service;

/**
 * Playback controls that a BD Touch session can be handed (PlayerBridge.attachControls); implemented by
 * app.player.PlayerControls.
 */
public interface PlayerListenerApi {
    void onFastForward();

    void onNextChapter();

    void onPause();

    void onPlay();

    void onPreviousChapter();

    void onRewind();
}
