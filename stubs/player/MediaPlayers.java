/* Part of the Blu-ray player's stand-in (stubs/): plugs the player's media players into JMF.
 * Adds the prefix "player" to JMF's protocol and content prefix lists (in memory only), so that
 * Manager.createPlayer finds player.media.protocol.bd.DataSource and player.media.content.*.bd.Handler. */
package player;

import java.util.Vector;

import javax.media.PackageManager;

public final class MediaPlayers {
    private static final String PREFIX = "player";

    private MediaPlayers() {
    }

    /** Idempotent. */
    @SuppressWarnings({"rawtypes", "unchecked"})
    public static synchronized void register() {
        Vector protocols = PackageManager.getProtocolPrefixList();
        if (!protocols.contains(PREFIX)) {
            protocols.addElement(PREFIX);
            PackageManager.setProtocolPrefixList(protocols);
        }
        Vector contents = PackageManager.getContentPrefixList();
        if (!contents.contains(PREFIX)) {
            contents.addElement(PREFIX);
            PackageManager.setContentPrefixList(contents);
        }
    }
}
