/* Part of the Blu-ray player's stand-in (stubs/): JMF's player for content "audio.bd" (disc sound clips). */
package player.media.content.audio.bd;

import player.media.ClipPlayer;

public class Handler extends ClipPlayer {
}
