/*
 * Parameterless playback commands: play, pause, fast-forward, rewind, chapter navigation and track
 * selection.
 */
package app.service;

public interface RemoteCommands {
    void cmdPlay();

    void cmdPause();

    void cmdFastForward();

    void cmdRewind();

    void cmdNextChapter();

    void cmdPreviousChapter();

    void cmdPlayChapter();

    void cmdSetTrack();
}
