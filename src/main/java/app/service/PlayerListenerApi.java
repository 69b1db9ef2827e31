package app.service;

/**
 * Playback controls that a BD Touch session can be handed (PlayerBridge.attachControls); implemented by
 * app.player.PlayerControls.
 */
public interface PlayerListenerApi {
    void onPlayNormal();

    void onPlayFast();

    void onPlayRewind();

    void onPlayPause();

    void onPlayChapter();

    void onPlayStop();
}
