package app.bluray.playlist;

import static org.junit.Assert.*;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.File;
import java.io.FilterInputStream;
import java.io.IOException;
import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class PlaylistTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /** Stream entries (play item, sub path, in-mux sub path) and attributes. */
    static String e(String pid) { return "0901" + pid + "000000000000"; }
    /**
     * Each attribute starts with its length byte, 05 for the five bytes after it; a() spells the
     * language as ASCII hex.
     */
    static final String V = "051B61000000", A = "0583C1" + a("deu"), A2 = "058131" + a("eng"),
            PG = "0590" + a("deu") + "00", IG = "0591" + a("fra") + "00", TX = "059201" + a("deu");

    static final String STN1 = n(2, "0000" + "01020201010101" + "0000000000"
            + e("1011") + V + e("1100") + A + e("1101") + A2
            + e("1200") + PG + "0903011220" + "0000000000" + TX + e("1201") + PG
            + "0902000014000000" + "0000" + IG
            + e("1A00") + A2 + "01000000" + e("1B00") + V + "0000" + "01000100");
    static final String STN2 = n(2, "0000" + "01010000000000" + "0000000000" + e("1011") + V + e("1100") + A);
    static final String ITEM1 = n(2, a("00001M2TS") + "0001" + "00" + "00013880" + "0EE6B280"
            + "0000000000000040" + "00" + "00" + "0000" + STN1);
    static final String ITEM2 = n(2, a("00002M2TS") + "0015" + "00" + "00000000" + "00989680"
            + "0000000000000000" + "80" + "01" + "0005" + "02" + "01" + a("00003M2TS") + "00" + STN2);
    static final String SUBPATH = n(4, "000300010001" + n(2, a("00010M2TS") + "000000" + "03" + "00"
            + "00000000" + "00989680" + "0001" + "00000000" + "0200" + a("00011M2TS") + "00"));
    static final String MARK = "0001" + "0000" + "00013880" + "FFFF" + "00000000";

    static byte[] file(String magic, int playListStart) {
        // A 14-byte body after its 4-byte length, then 4 padding bytes: 22 bytes, two padding
        // words.
        String app = n(4, "0001" + "0000" + "0000000000000100" + "6000") + "00000000";
        String list = n(4, "0000" + "0002" + "0001" + ITEM1 + ITEM2 + SUBPATH) + "0000";
        String marks = n(4, "0002" + MARK + "0001" + "0001" + "0EE6B280" + "FFFF" + "00000000") + "0000";
        String ext = "00000004DEADBEEF" + "0000";
        // The header is 40 bytes: magic, version, three offsets and 20 zero bytes. With the
        // 22-byte AppInfo, the play list starts at 62.
        int start = 40 + app.length() / 2, marksStart = start + list.length() / 2;
        // A negative playListStart writes the computed offset; otherwise the given one.
        return h(a(magic + "0200") + String.format("%08X%08X%08X", playListStart < 0 ? start : playListStart,
                marksStart, marksStart + marks.length() / 2) + String.format("%040d", 0) + app + list + marks + ext);
    }

    @Test
    public void readsAnMplsFileAndWritesTheSameBytesBack() throws Exception {
        byte[] bytes = file("MPLS", -1);
        MplsFile pl = read(bytes);
        assertEquals("0200", f(pl, "version"));
        assertEquals("00001", pl.fileName);
        // the padding words after each section are counted
        assertEquals(2, f(pl, "appInfoPlayListPadding"));
        assertEquals(1, f(pl, "playListPadding"));
        assertEquals(1, f(pl, "playListMarkPadding"));
        assertEquals(1, f(pl, "extensionDataPadding"));
        Object[] items = (Object[]) f(f(pl, "playList"), "items");
        assertEquals(2, items.length);
        assertEquals("00002", f(items[1], "clipName"));
        assertEquals(2, f(items[1], "angleCount"));
        // f returns the boxed field, so this int literal matches only while outTime is an int; a
        // long field boxes to Long and fails.
        assertEquals(0x0EE6B280, f(items[0], "outTime"));
        // the audio channel mode 0xC (high bit set) is read
        Object audio = f(f(items[0], "stn"), "primaryAudio");
        assertNotNull(f(f(((Object[]) audio)[0], "attributes"), "channelMode"));
        assertEquals(1, ((Object[]) f(f(pl, "playList"), "subPaths")).length);
        PlayListMark[] marks = (PlayListMark[]) f(f(pl, "playListMarks"), "marks");
        assertEquals(2, marks.length);
        assertEquals(0x0EE6B280, marks[1].getTimestamp());
        assertEquals(1, marks[1].getPlayItemId());

        ByteArrayOutputStream out = new ByteArrayOutputStream();
        Method write = MplsFile.class.getDeclaredMethod("write", DataOutputStream.class);
        write.setAccessible(true);
        write.invoke(pl, new DataOutputStream(out));
        // Byte-exact round trip: write must emit every padding word and the extension data it
        // read.
        assertArrayEquals(bytes, out.toByteArray());
    }

    @Test
    public void badHeaderIsNotRead() throws Exception {
        try {
            read(file("MPLX", -1));
            fail("a file without the MPLS magic was read");
        } catch (IOException expected) {
        }
        try {
            // Offset 0x20 is 32, inside the 40-byte header.
            read(file("MPLS", 0x20));
            fail("section offset before the header's end was read");
        } catch (IOException expected) {
        }
    }

    @Test
    public void streamTableWithMoreThan127EntriesIsRead() throws Exception {
        StringBuilder videos = new StringBuilder();
        for (int i = 0; i < 128; i++) videos.append(e("1011")).append(V);
        // The first count byte, 0x80, is 128 video entries, which a signed read would take as
        // -128. The body is 14 + 128 × 16 = 2062 bytes.
        byte[] bytes = h(n(2, "0000" + "80000000000000" + "0000000000" + videos));
        StnTable stn = new StnTable();
        stn.read(new DataInputStream(new ByteArrayInputStream(bytes)));
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        stn.write(new DataOutputStream(out));
        assertArrayEquals(bytes, out.toByteArray());
    }

    @Test
    public void enqueuedFolderIsEmptied() throws Exception {
        File dir = tmp.newFolder("PLAYLIST");
        new File(dir, "00001.mpls").createNewFile();
        new File(dir, "00002.mpls").createNewFile();
        PlaylistCache.enqueue(dir.getPath());
        // Waits up to 50 × 100 ms = 5 s for the queued folder to empty.
        for (int i = 0; i < 50 && dir.list().length > 0; i++) {
            Thread.sleep(100);
        }
        assertEquals(0, dir.list().length);
        assertTrue(dir.isDirectory());
        assertTrue(PlaylistCache.isQueued());
    }

    static MplsFile read(byte[] bytes) throws IOException {
        MplsFile pl = new MplsFile();
        // a stream that hands over one byte per read, as a file stream may hand over fewer than asked
        pl.read(new DataInputStream(new FilterInputStream(new ByteArrayInputStream(bytes)) {
            public int read(byte[] b, int off, int len) throws IOException {
                return super.read(b, off, Math.min(len, 1));
            }
        }), "00001");
        return pl;
    }

    /**
     * getDeclaredField sees only the object's own class, not fields inherited from a superclass.
     */
    static Object f(Object o, String name) throws Exception {
        Field field = o.getClass().getDeclaredField(name);
        field.setAccessible(true);
        return field.get(o);
    }

    /**
     * Two hex digits per char, so "AB" gives "4142". A char above 0xFF gives more digits and
     * shifts every later field.
     */
    static String a(String s) {
        StringBuilder b = new StringBuilder();
        for (char c : s.toCharArray()) b.append(String.format("%02X", (int) c));
        return b.toString();
    }

    /** The hex bytes, after their length in size bytes. */
    static String n(int size, String hex) {
        // n(2, "ABCD") gives "0002ABCD"; a length too big for size bytes takes more digits.
        return String.format("%0" + 2 * size + "X", hex.length() / 2) + hex;
    }

    static byte[] h(String hex) {
        byte[] b = new byte[hex.length() / 2];
        for (int i = 0; i < b.length; i++) b[i] = (byte) Integer.parseInt(hex.substring(2 * i, 2 * i + 2), 16);
        return b;
    }
}
