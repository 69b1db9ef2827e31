/* Part of the Blu-ray player's stand-in (stubs/): JMF's data source for bd:// locators.
 * Connecting finds the playlist or sound clip on the disc; its content type picks the Handler. */
package player.media.protocol.bd;

import java.io.IOException;

import javax.media.Time;

import org.bluray.net.BDLocator;
import org.davic.net.InvalidLocatorException;

import player.media.Disc;

public class DataSource extends javax.media.protocol.DataSource {
    private BDLocator locator;
    private Disc.Clip clip;

    public void connect() throws IOException {
        try {
            locator = new BDLocator(getLocator().toExternalForm());
        } catch (InvalidLocatorException e) {
            throw new IOException(e.getMessage());
        }
        Disc.Clip c = locator.getSoundId() >= 0 ? Disc.sound(locator.getSoundId())
                : Disc.playlist(locator.getPlayListId());
        if (c == null || locator.getMarkId() >= c.marks.length) {
            throw new IOException("not on the disc: " + locator);
        }
        clip = c;
    }

    public void disconnect() {
        clip = null;
    }

    /** The disc clip, once connected (else null). */
    public Disc.Clip getClip() {
        return clip;
    }

    public BDLocator getBDLocator() {
        return locator;
    }

    /** "video.bd" for playlists, "audio.bd" for sound clips (JMF's package form of video/bd, audio/bd). */
    public String getContentType() {
        return clip == null ? null : clip.sound ? "audio.bd" : "video.bd";
    }

    public void start() throws IOException {
    }

    public void stop() throws IOException {
    }

    public Object getControl(String type) {
        return null;
    }

    public Object[] getControls() {
        return new Object[0];
    }

    public Time getDuration() {
        return clip == null ? DURATION_UNKNOWN : new Time(clip.duration);
    }
}
