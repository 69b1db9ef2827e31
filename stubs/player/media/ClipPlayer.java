/* Part of the Blu-ray player's stand-in (stubs/): the JMF Player for disc playlists and sound clips.
 * Media time runs on a clock at the rate; marks, play items and the end fire their events; the controls work for real. */
package player.media;

import java.awt.Component;
import java.io.IOException;
import java.util.ArrayList;
import java.util.LinkedList;
import java.util.List;

import javax.media.ClockStartedError;
import javax.media.ClockStoppedException;
import javax.media.Control;
import javax.media.Controller;
import javax.media.ControllerClosedEvent;
import javax.media.ControllerEvent;
import javax.media.ControllerListener;
import javax.media.DeallocateEvent;
import javax.media.EndOfMediaEvent;
import javax.media.GainChangeEvent;
import javax.media.GainChangeListener;
import javax.media.GainControl;
import javax.media.IncompatibleSourceException;
import javax.media.IncompatibleTimeBaseException;
import javax.media.Manager;
import javax.media.MediaTimeSetEvent;
import javax.media.Player;
import javax.media.PrefetchCompleteEvent;
import javax.media.RateChangeEvent;
import javax.media.RealizeCompleteEvent;
import javax.media.StartEvent;
import javax.media.StopAtTimeEvent;
import javax.media.StopByRequestEvent;
import javax.media.StopTimeChangeEvent;
import javax.media.Time;
import javax.media.TimeBase;
import javax.tv.locator.Locator;
import javax.tv.media.MediaSelectControl;
import javax.tv.media.MediaSelectEvent;
import javax.tv.media.MediaSelectListener;
import javax.tv.media.MediaSelectSucceededEvent;

import org.bluray.media.InvalidPlayListException;
import org.bluray.media.PiPControl;
import org.bluray.media.PiPStatusEvent;
import org.bluray.media.PiPStatusListener;
import org.bluray.media.PlayListChangeControl;
import org.bluray.media.PlaybackControl;
import org.bluray.media.PlaybackListener;
import org.bluray.media.PlaybackMarkEvent;
import org.bluray.media.PlaybackPlayItemEvent;
import org.bluray.media.PrimaryAudioControl;
import org.bluray.media.PrimaryGainControl;
import org.bluray.media.SecondaryGainControl;
import org.bluray.media.StreamNotAvailableException;
import org.bluray.media.SubtitlingControl;
import org.bluray.net.BDLocator;
import org.bluray.system.RegisterAccess;
import org.davic.media.MediaTimePositionControl;

import player.media.protocol.bd.DataSource;

public abstract class ClipPlayer implements Player {
    private static final float MAX_RATE = 32f;
    /** skipToPreviousMark goes back past a mark reached less than this long ago */
    private static final long BACK_SLACK = 1000000000L;

    private final List<ControllerListener> controllerListeners = new ArrayList<ControllerListener>();
    private final List<PlaybackListener> playbackListeners = new ArrayList<PlaybackListener>();
    private final List<PiPStatusListener> pipListeners = new ArrayList<PiPStatusListener>();
    private final List<MediaSelectListener> selectListeners = new ArrayList<MediaSelectListener>();
    private final Gain primaryGain = new PrimaryGain();
    private final Gain secondaryGain = new SecondaryGain();
    private Control[] controls = new Control[0];
    private Disc.Clip clip;
    private int state = Unrealized;
    private boolean started;
    private float rate = 1f;
    private long base;       // media time (ns) at baseNanos
    private long baseNanos;
    private long stopTime = -1;
    private int mark = -1;
    private int item = -1;
    private int audio;
    private int subtitle;
    private boolean subtitling;
    private int pipStream;
    private boolean pipShown;
    private boolean pipAvailable;

    // ---- MediaHandler

    public synchronized void setSource(javax.media.protocol.DataSource source)
            throws IOException, IncompatibleSourceException {
        Disc.Clip c = source instanceof DataSource ? ((DataSource) source).getClip() : null;
        if (c == null) {
            throw new IncompatibleSourceException("not a connected bd:// source");
        }
        if (c.sound) {
            controls = new Control[] {primaryGain};
        } else {
            controls = new Control[] {new ListChange(), new Playback(), new Subtitling(), new Position(),
                new Audio(), new PiP(), primaryGain, secondaryGain, new Select()};
        }
        load(c, ((DataSource) source).getBDLocator().getMarkId());
    }

    // ---- the clock

    private long now() {
        long t = started ? base + (long) ((System.nanoTime() - baseNanos) * (double) rate) : base;
        return Math.max(0, Math.min(clip.duration, t));
    }

    private void setBase(long t) {
        base = t;
        baseNanos = System.nanoTime();
    }

    private void load(Disc.Clip c, int startMark) {
        clip = c;
        stopTime = -1;
        mark = -1;
        item = -1;
        setBase(startMark > 0 ? c.marks[startMark] : 0);
        if (rate != 1f) {
            rate = 1f;
            post(new RateChangeEvent(this, rate));
        }
        if (c.sound) {
            return;
        }
        audio = pick(audio, c.audio.length);
        subtitle = pick(subtitle, c.subtitles.length);
        pipStream = pick(pipStream, c.pip);
        psr(6, c.number);
        writeStreams();
        if (pipAvailable != c.pip > 0) {
            pipAvailable = c.pip > 0;
            final PiPStatusEvent e = new PiPStatusEvent(this, pipAvailable);
            Ticker.post(new Runnable() {
                public void run() {
                    for (PiPStatusListener l : copy(pipListeners)) {
                        l.piPStatusChange(e);
                    }
                }
            });
        }
    }

    /** Keeps a stream choice the new playlist also has, else takes its first stream (0: none). */
    private static int pick(int current, int count) {
        return current >= 1 && current <= count ? current : Math.min(1, count);
    }

    private void jump(long t) {
        setBase(Math.max(0, Math.min(clip.duration, t)));
        mark = -1;
        item = -1;
        track();
        post(new MediaTimeSetEvent(this, new Time(base)));
    }

    /** Called by the clock thread while started. */
    private synchronized void tick() {
        if (!started) {
            return;
        }
        long t = now();
        if (stopTime >= 0 && (rate > 0 ? t >= stopTime : rate < 0 && t <= stopTime)) {
            halt(stopTime);
            stopTime = -1;
            post(new StopAtTimeEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        } else if (rate > 0 && t >= clip.duration) {
            halt(clip.duration);
            post(new EndOfMediaEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        } else if (rate < 0 && t <= 0) {
            setBase(0);
            rate = 1f;
            post(new RateChangeEvent(this, rate));
        }
        track();
    }

    private void halt(long at) {
        setBase(at);
        started = false;
        state = Prefetched;
        Ticker.run(this, false);
    }

    /** Fires the play item and mark now reached and writes the position registers. */
    private void track() {
        long t = now();
        int i = index(clip.items, t);
        if (i != item) {
            item = i;
            final PlaybackPlayItemEvent e = new PlaybackPlayItemEvent(this, i);
            Ticker.post(new Runnable() {
                public void run() {
                    for (PlaybackListener l : copy(playbackListeners)) {
                        l.playItemReached(e);
                    }
                }
            });
        }
        int m = index(clip.marks, t);
        if (m != mark) {
            mark = m;
            psr(5, m + 1);
            final PlaybackMarkEvent e = new PlaybackMarkEvent(this, m);
            Ticker.post(new Runnable() {
                public void run() {
                    for (PlaybackListener l : copy(playbackListeners)) {
                        l.markReached(e);
                    }
                }
            });
        }
        psr(8, (int) (t / 200000L * 9L)); // 45 kHz ticks
    }

    private static int index(long[] times, long t) {
        int found = -1;
        for (int i = 0; i < times.length && times[i] <= t; i++) {
            found = i;
        }
        return found;
    }

    private void psr(int number, int value) {
        if (!clip.sound) {
            RegisterAccess.getInstance().setPSR(number, value);
        }
    }

    private void writeStreams() {
        psr(1, audio);
        psr(2, subtitle | (subtitling ? 0x80000000 : 0));
        psr(14, pipStream << 8 | (pipShown ? 0x80000000 : 0));
    }

    private static synchronized <T> List<T> copy(List<T> list) {
        return new ArrayList<T>(list);
    }

    private static synchronized <T> void add(List<T> list, T listener) {
        if (listener != null && !list.contains(listener)) {
            list.add(listener);
        }
    }

    private void post(final ControllerEvent e) {
        Ticker.post(new Runnable() {
            public void run() {
                for (ControllerListener l : copy(controllerListeners)) {
                    l.controllerUpdate(e);
                }
            }
        });
    }

    // ---- Controller / Player

    public synchronized int getState() {
        return state;
    }

    public synchronized int getTargetState() {
        return state;
    }

    public synchronized void realize() {
        if (state < Realized) {
            int previous = state;
            state = Realized;
            post(new RealizeCompleteEvent(this, previous, Realized, Realized));
        }
    }

    public synchronized void prefetch() {
        realize();
        if (state < Prefetched) {
            state = Prefetched;
            post(new PrefetchCompleteEvent(this, Realized, Prefetched, Prefetched));
        }
    }

    public synchronized void start() {
        if (started || clip == null) {
            return;
        }
        prefetch();
        state = Started;
        started = true;
        setBase(base);
        Ticker.run(this, true);
        post(new StartEvent(this, Prefetched, Started, Started, new Time(base),
                Manager.getSystemTimeBase().getTime()));
        track();
    }

    public void syncStart(Time at) {
        start();
    }

    public synchronized void stop() {
        if (started) {
            halt(now());
            post(new StopByRequestEvent(this, Started, Prefetched, Prefetched, new Time(base)));
        }
    }

    public synchronized void deallocate() {
        if (started) {
            throw new ClockStartedError("deallocate on a started player");
        }
        if (state > Realized) {
            state = Realized;
            post(new DeallocateEvent(this, Prefetched, Realized, Realized, new Time(base)));
        }
    }

    public synchronized void close() {
        stop();
        state = Unrealized;
        post(new ControllerClosedEvent(this));
    }

    public Time getStartLatency() {
        return new Time(0L);
    }

    public synchronized Control[] getControls() {
        return controls.clone();
    }

    public synchronized Control getControl(String type) {
        for (Control c : controls) {
            try {
                if (Class.forName(type, false, c.getClass().getClassLoader()).isInstance(c)) {
                    return c;
                }
            } catch (ClassNotFoundException e) {
                return null;
            }
        }
        return null;
    }

    public void addControllerListener(ControllerListener listener) {
        add(controllerListeners, listener);
    }

    public void removeControllerListener(ControllerListener listener) {
        synchronized (ClipPlayer.class) {
            controllerListeners.remove(listener);
        }
    }

    public Component getVisualComponent() {
        return null; // video goes to the video plane
    }

    public Component getControlPanelComponent() {
        return null;
    }

    public GainControl getGainControl() {
        return primaryGain;
    }

    public void addController(Controller controller) throws IncompatibleTimeBaseException {
        throw new IncompatibleTimeBaseException("players are not chained");
    }

    public void removeController(Controller controller) {
    }

    public synchronized Time getDuration() {
        return new Time(clip == null ? 0L : clip.duration);
    }

    // ---- Clock

    public void setTimeBase(TimeBase timeBase) throws IncompatibleTimeBaseException {
        if (timeBase != null && timeBase != Manager.getSystemTimeBase()) {
            throw new IncompatibleTimeBaseException("only the system time base");
        }
    }

    public TimeBase getTimeBase() {
        return Manager.getSystemTimeBase();
    }

    public synchronized void setStopTime(Time time) {
        stopTime = time == RESET ? -1 : time.getNanoseconds();
        post(new StopTimeChangeEvent(this, time));
    }

    public synchronized Time getStopTime() {
        return stopTime < 0 ? RESET : new Time(stopTime);
    }

    public synchronized void setMediaTime(Time time) {
        jump(time.getNanoseconds());
    }

    public synchronized Time getMediaTime() {
        return new Time(getMediaNanoseconds());
    }

    public synchronized long getMediaNanoseconds() {
        return clip == null ? 0L : now();
    }

    public Time getSyncTime() {
        return getMediaTime();
    }

    public synchronized Time mapToTimeBase(Time time) throws ClockStoppedException {
        if (!started || rate == 0f) {
            throw new ClockStoppedException();
        }
        long fromNow = (long) ((time.getNanoseconds() - now()) / (double) rate);
        return new Time(Manager.getSystemTimeBase().getNanoseconds() + fromNow);
    }

    public synchronized float getRate() {
        return rate;
    }

    /** Any rate from -32 to 32; 0 pauses (the player stays started). Sound clips play at 1 only. */
    public synchronized float setRate(float wanted) {
        float r = clip != null && clip.sound ? 1f : Math.max(-MAX_RATE, Math.min(MAX_RATE, wanted));
        if (r != rate && !Float.isNaN(r)) {
            if (clip != null) {
                setBase(now());
            }
            rate = r;
            post(new RateChangeEvent(this, rate));
        }
        return rate;
    }

    // ---- controls

    private abstract static class Ctl implements Control {
        public Component getControlComponent() {
            return null;
        }
    }

    private static int[] numbers(int count) {
        int[] n = new int[count];
        for (int i = 0; i < count; i++) {
            n[i] = i + 1;
        }
        return n;
    }

    private static void check(int stream, int count) throws StreamNotAvailableException {
        if (stream < 1 || stream > count) {
            throw new StreamNotAvailableException("no stream " + stream + " (the playlist has " + count + ")");
        }
    }

    private final class ListChange extends Ctl implements PlayListChangeControl {
        public void selectPlayList(BDLocator locator) throws InvalidPlayListException {
            synchronized (ClipPlayer.this) {
                if (started) {
                    throw new ClockStartedError("stop the player before selecting a playlist");
                }
                Disc.Clip c = locator == null ? null : Disc.playlist(locator.getPlayListId());
                if (c == null || locator.getMarkId() >= c.marks.length) {
                    throw new InvalidPlayListException("not on the disc: " + locator);
                }
                load(c, locator.getMarkId());
                final MediaSelectEvent e = new MediaSelectSucceededEvent(ClipPlayer.this, new Locator[] {locator});
                Ticker.post(new Runnable() {
                    public void run() {
                        for (MediaSelectListener l : copy(selectListeners)) {
                            l.selectionComplete(e);
                        }
                    }
                });
            }
        }
    }

    private final class Playback extends Ctl implements PlaybackControl {
        public void addPlaybackControlListener(PlaybackListener listener) {
            add(playbackListeners, listener);
        }

        public void removePlaybackControlListener(PlaybackListener listener) {
            synchronized (ClipPlayer.class) {
                playbackListeners.remove(listener);
            }
        }

        public void skipToMark(int m) {
            synchronized (ClipPlayer.this) {
                if (m < 0 || m >= clip.marks.length) {
                    throw new IllegalArgumentException("no mark " + m);
                }
                jump(clip.marks[m]);
            }
        }

        public void skipToPlayItem(int i) {
            synchronized (ClipPlayer.this) {
                if (i < 0 || i >= clip.items.length) {
                    throw new IllegalArgumentException("no play item " + i);
                }
                jump(clip.items[i]);
            }
        }

        /** All marks of the disc are entry (chapter) marks, so the type is not looked at. */
        public void skipToNextMark(int markType) {
            synchronized (ClipPlayer.this) {
                long t = now();
                for (long m : clip.marks) {
                    if (m > t) {
                        jump(m);
                        return;
                    }
                }
            }
        }

        public void skipToPreviousMark(int markType) {
            synchronized (ClipPlayer.this) {
                long t = now() - BACK_SLACK;
                long to = clip.marks.length > 0 ? clip.marks[0] : 0;
                for (long m : clip.marks) {
                    if (m < t) {
                        to = m;
                    }
                }
                jump(to);
            }
        }
    }

    private final class Position extends Ctl implements MediaTimePositionControl {
        public Time setMediaTimePosition(Time time) {
            synchronized (ClipPlayer.this) {
                jump(time.getNanoseconds());
                return new Time(base);
            }
        }
    }

    private final class Audio extends Ctl implements PrimaryAudioControl {
        public int[] listAvailableStreamNumbers() {
            synchronized (ClipPlayer.this) {
                return numbers(clip.audio.length);
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (ClipPlayer.this) {
                return audio;
            }
        }

        public void selectStreamNumber(int stream) throws StreamNotAvailableException {
            synchronized (ClipPlayer.this) {
                check(stream, clip.audio.length);
                audio = stream;
                writeStreams();
            }
        }
    }

    private final class Subtitling extends Ctl implements SubtitlingControl {
        public int[] listAvailableStreamNumbers() {
            synchronized (ClipPlayer.this) {
                return numbers(clip.subtitles.length);
            }
        }

        public int getCurrentStreamNumber() {
            synchronized (ClipPlayer.this) {
                return subtitle;
            }
        }

        public void selectStreamNumber(int stream) throws StreamNotAvailableException {
            synchronized (ClipPlayer.this) {
                check(stream, clip.subtitles.length);
                subtitle = stream;
                writeStreams();
            }
        }

        public boolean isSubtitlingOn() {
            synchronized (ClipPlayer.this) {
                return subtitling;
            }
        }

        public void setSubtitling(boolean on) {
            synchronized (ClipPlayer.this) {
                subtitling = on;
                writeStreams();
            }
        }
    }

    private final class PiP extends Ctl implements PiPControl {
        public void setDisplay(boolean on) {
            synchronized (ClipPlayer.this) {
                pipShown = on;
                writeStreams();
            }
        }

        public boolean getDisplay() {
            synchronized (ClipPlayer.this) {
                return pipShown;
            }
        }

        public void selectStreamNumber(int stream) throws StreamNotAvailableException {
            synchronized (ClipPlayer.this) {
                check(stream, clip.pip);
                pipStream = stream;
                writeStreams();
            }
        }

        public void addPiPStatusListener(PiPStatusListener listener) {
            add(pipListeners, listener);
        }
    }

    private final class Select extends Ctl implements MediaSelectControl {
        public void addMediaSelectListener(MediaSelectListener listener) {
            add(selectListeners, listener);
        }
    }

    /** A volume from 0 to 1 (dB = 20 log10 level) and a mute switch. */
    private class Gain extends Ctl implements GainControl {
        private final List<GainChangeListener> gainListeners = new ArrayList<GainChangeListener>();
        private boolean mute;
        private float level = 1f;

        public synchronized void setMute(boolean on) {
            if (mute != on) {
                mute = on;
                changed();
            }
        }

        public synchronized boolean getMute() {
            return mute;
        }

        public synchronized float setLevel(float wanted) {
            float l = Math.max(0f, Math.min(1f, wanted));
            if (l != level) {
                level = l;
                changed();
            }
            return level;
        }

        public synchronized float getLevel() {
            return level;
        }

        public synchronized float setDB(float dB) {
            setLevel((float) Math.pow(10, dB / 20.0));
            return getDB();
        }

        public synchronized float getDB() {
            return level == 0f ? Float.NEGATIVE_INFINITY : (float) (20 * Math.log10(level));
        }

        public void addGainChangeListener(GainChangeListener listener) {
            add(gainListeners, listener);
        }

        public void removeGainChangeListener(GainChangeListener listener) {
            synchronized (ClipPlayer.class) {
                gainListeners.remove(listener);
            }
        }

        private void changed() {
            final GainChangeEvent e = new GainChangeEvent(this, mute, getDB(), level);
            Ticker.post(new Runnable() {
                public void run() {
                    for (GainChangeListener l : copy(gainListeners)) {
                        l.gainChange(e);
                    }
                }
            });
        }
    }

    private final class PrimaryGain extends Gain implements PrimaryGainControl {
    }

    private final class SecondaryGain extends Gain implements SecondaryGainControl {
    }

    /** The player clock: one daemon thread ticks the started players and delivers all events in order. */
    private static final class Ticker implements Runnable {
        private static final long TICK_MILLIS = 40;
        private static final LinkedList<Runnable> QUEUE = new LinkedList<Runnable>();
        private static final List<ClipPlayer> RUNNING = new ArrayList<ClipPlayer>();
        private static Thread thread;

        static synchronized void post(Runnable delivery) {
            QUEUE.add(delivery);
            wake();
        }

        static synchronized void run(ClipPlayer player, boolean running) {
            RUNNING.remove(player);
            if (running) {
                RUNNING.add(player);
            }
            wake();
        }

        private static void wake() {
            if (thread == null) {
                thread = new Thread(new Ticker(), "player clock");
                thread.setDaemon(true);
                thread.start();
            }
            Ticker.class.notifyAll();
        }

        private static synchronized Runnable next() {
            return QUEUE.poll();
        }

        public void run() {
            while (true) {
                ClipPlayer[] players;
                synchronized (Ticker.class) {
                    try {
                        if (QUEUE.isEmpty()) {
                            Ticker.class.wait(RUNNING.isEmpty() ? 0 : TICK_MILLIS);
                        }
                    } catch (InterruptedException e) {
                        return;
                    }
                    players = RUNNING.toArray(new ClipPlayer[0]);
                }
                for (ClipPlayer p : players) {
                    p.tick();
                }
                Runnable delivery;
                while ((delivery = next()) != null) {
                    try {
                        delivery.run();
                    } catch (Throwable t) {
                        t.printStackTrace();
                    }
                }
            }
        }
    }
}
