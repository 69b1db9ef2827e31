/* Part of the Blu-ray player's stand-in (stubs/): JMF's player for content "video.bd" (disc playlists). */
package player.media.content.video.bd;

import player.media.ClipPlayer;

public class Handler extends ClipPlayer {
}
