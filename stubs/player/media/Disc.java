/* Part of the Blu-ray player's stand-in (stubs/): the disc's playlists, sound clips and titles.
 * Read once from player/disc.txt (on the class path, else stubs/player/disc.txt from the working directory). */
package player.media;

import java.io.BufferedReader;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.HashMap;
import java.util.Map;
import java.util.StringTokenizer;

public final class Disc {
    /** A playlist (or a sound clip: no marks, items or streams). Times in nanoseconds. */
    public static final class Clip {
        public final int number;
        public final boolean sound;
        public final long duration;
        public final long[] marks;
        public final long[] items;
        public final String[] audio;
        public final String[] subtitles;
        public final int pip;

        Clip(int number, boolean sound, long duration, long[] marks, long[] items, String[] audio,
                String[] subtitles, int pip) {
            this.number = number;
            this.sound = sound;
            this.duration = duration;
            this.marks = marks;
            this.items = items;
            this.audio = audio;
            this.subtitles = subtitles;
            this.pip = pip;
        }
    }

    private static Map<Integer, Clip> playlists;
    private static Map<Integer, Clip> sounds;
    private static int titles;

    private Disc() {
    }

    public static synchronized Clip playlist(int number) {
        load();
        return playlists.get(number);
    }

    public static synchronized Clip sound(int id) {
        load();
        return sounds.get(id);
    }

    public static synchronized boolean hasTitle(int number) {
        load();
        return number >= 1 && number <= titles;
    }

    private static void load() {
        if (playlists != null) {
            return;
        }
        Map<Integer, Clip> lists = new HashMap<Integer, Clip>();
        Map<Integer, Clip> clips = new HashMap<Integer, Clip>();
        try {
            InputStream in = Disc.class.getResourceAsStream("/player/disc.txt");
            if (in == null) {
                in = new FileInputStream("stubs/player/disc.txt");
            }
            BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
            try {
                String line;
                while ((line = reader.readLine()) != null) {
                    StringTokenizer t = new StringTokenizer(line);
                    String kind = t.hasMoreTokens() ? t.nextToken() : "#";
                    if (kind.equals("PLAYLIST")) {
                        int n = Integer.parseInt(t.nextToken());
                        lists.put(n, new Clip(n, false, nanos(t.nextToken()), times(t.nextToken()),
                                times(t.nextToken()), words(t.nextToken()), words(t.nextToken()),
                                Integer.parseInt(t.nextToken())));
                    } else if (kind.equals("SOUND")) {
                        int n = Integer.parseInt(t.nextToken(), 16);
                        clips.put(n, new Clip(n, true, nanos(t.nextToken()), new long[0], new long[0],
                                new String[0], new String[0], 0));
                    } else if (kind.equals("TITLES")) {
                        titles = Integer.parseInt(t.nextToken());
                    }
                }
            } finally {
                reader.close();
            }
        } catch (IOException e) {
            throw new IllegalStateException("cannot read the disc description player/disc.txt: " + e);
        }
        playlists = lists;
        sounds = clips;
    }

    private static long nanos(String seconds) {
        return Math.round(Double.parseDouble(seconds) * 1e9);
    }

    private static String[] words(String list) {
        return list.equals("-") ? new String[0] : list.split(",");
    }

    private static long[] times(String list) {
        String[] w = words(list);
        long[] times = new long[w.length];
        for (int i = 0; i < w.length; i++) {
            times[i] = nanos(w[i]);
        }
        return times;
    }
}
