/*
 * Saves per-title playback state as one small text file per program id and play item under the
 * xlet's persistent directory built by StoreBase, and restores it into the stream cursor and the
 * playback mark. A record is five semicolon-separated longs: program id, play item, audio,
 * subtitle and a time value. writeEntry produces it, readEntry parses it back with -1 for any
 * missing field, and restoreEntry applies only the fields that are present. I/O and parse failures
 * are swallowed.
 */
package app.storage;

import app.playback.PlaybackController;
import app.playback.StreamCursor;
import app.playback.StreamTable;

import fob.DirectoryFile;

import java.io.BufferedReader;
import java.io.BufferedWriter;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileReader;
import java.io.FileWriter;
import java.io.IOException;
import java.security.AccessControlException;

import javax.media.Time;
import javax.tv.xlet.XletContext;

public final class PositionStore extends StoreBase {

    private static PositionStore instance;

    private PositionStore(XletContext ctx) {
        super(ctx);
    }

    /** Returns the singleton instance, creating it if needed. */
    public static PositionStore getInstance(XletContext ctx) {
        // Not synchronized; the first context passed fixes the storage path, later contexts are
        // ignored, and the no-argument getInstance returns null until this runs.
        if (instance == null)
            instance = new PositionStore(ctx);
        return instance;
    }

    /** Return the singleton instance */
    public static PositionStore getInstance() {
        return instance;
    }

    public static void init() {}
    public static void release() {}

    /** Removes the stored record for the given ids from disk. */
    public final void removeEntry (
        final int programID, final int playItem)
    {
        File file;
        // Same name rule as writeEntry, so this targets exactly the file written for these ids.
        final String FILE_PATH = path
            + File.separator
            + buildFileName(programID, playItem);
            
        file = new DirectoryFile(FILE_PATH);
        
        if (file.exists()) {
            try {
                file.delete();    
            }
            catch (Exception e) {}
        }
    }

    /** Removes all stored records from disk. */
    public final void clearAll() {
        try {
            File file;

            file = (new DirectoryFile(path));

            String [] list = file.list();

            File tempFile = null;

            String tempPath = null;

            // File.list returns null when the path is not a directory or cannot be read, in which
            // case nothing is deleted.
            if (list != null) {
                for (int i = 0; i < list.length; i++) {
                    tempPath = list[i];

                    // Matches the marker anywhere in the name, not only as a prefix, and ignores
                    // the .dsa suffix.
                    if (tempPath.indexOf("plm_") != -1) {
                        tempFile = new DirectoryFile(path + File.separator + tempPath);
                        tempFile.delete();
                        tempFile = null;
                    }
                    tempPath = null;
                }
            }
        }
        catch (Exception e) {}
    }

    /**
     * Restores the stream state stored in the given file.
     * @param f The file to restore from.
     */
    private void restoreEntry (File f) {
        if (f == null)
            return;

        long [] input = null;

        int programID = 0;
        int playItem = 0;
        int subtitle = 0;
        int audio = 0;

        try {
            input = readEntry(f);
        }
        catch (Exception e) {}

        if (input == null || input.length != 5)
            return;

        // Both ids are needed to find the stream; if either is missing nothing is restored.
        if (input[0] == -1L 
            || input[1] == -1L) return;

        try {
            // Going through a string makes a value outside the int range throw
            // NumberFormatException and end the restore, whereas intValue below keeps only the low
            // 32 bits.
            programID = Integer.parseInt(new StringBuffer().append(input[0]).append("").toString());
        }
        catch (Exception e) { 
            return; 
        }

        try {
            playItem = (new Long(input[1])).intValue();
        }
        catch (Exception e) { 
            return; 
        }

        // The program id is mapped to a service id for the stream table; -1 means no match and
        // stops the restore, while setMark still takes the stored program id.
        int serviceID = PlaybackController.getInstance().resolveId(programID);

        if (serviceID == -1)
            return;
    	
        try {
            StreamCursor tempCursor = StreamTable.getInstance().cursor(serviceID, playItem);

            // Each optional field is applied only when present; the audio value also goes to
            // setPip and the subtitle value also goes to setAngle.
            if (input[2] != -1L) {
                audio = (new Long(input[2])).intValue();
                tempCursor.setAudio(audio);
                tempCursor.setPip(audio);
            }

            if (input[3] != -1L) {
                subtitle = (new Long(input[3])).intValue();
                tempCursor.setSubtitle(subtitle);
                tempCursor.setAngle(subtitle);
            }
            
            if (input[4] != -1L) {
                // javax.media.Time treats a long argument as nanoseconds.
                Time t = new Time(input[4]);
                PlaybackController.getInstance().setMark(programID, t);

                t = null;
            }

            tempCursor = null;
        }
        catch (Exception e) {}
    }


    private long[] loadEntry(final int programID, final int playItem) {
        File file;
        long [] result = null;

        final String FILE_PATH = path
            + File.separator
            + buildFileName(programID, playItem);
        file = new DirectoryFile(FILE_PATH);

        result = readEntry(file);
        
        return result;
    }

    /**
     * Reads the five semicolon-separated values stored in the given file.
     * Values that are missing or cannot be parsed are -1.
     * @param f The file to read.
     */
    private static long [] readEntry(final File f) {
        // Every slot starts at -1, so a field that is missing or fails to parse stays -1.
        long [] data = {-1L,-1L,-1L,-1L,-1L};
        BufferedReader reader;
        String line = null;
        long current;
        try {
            reader = new BufferedReader(new FileReader(f));

            line = reader.readLine();
            current = 0L;

            // Lines are parsed in turn and any field a line parses overwrites the earlier value,
            // so the last valid value per position wins.
            while (line != null) {
                String [] temp = new String[5];

                int toks = 0;
                int previous = 0;

                while (true) {

                    // Text before each ';' becomes the next field; text after the last ';' is kept
                    // only when exactly four separators preceded it and it is non-empty. Example:
                    // "12;3;1;0;4500" gives 12, 3, 1, 0, 4500, while "12;3;" gives 12 and 3 and
                    // leaves the rest null.
                    current = line.indexOf(';', previous);

                    if (current != -1) {
                        toks++;
                        temp[toks - 1] = line.substring(previous, (int) current);
                        previous = (int) current + 1;
                    }
                    else {
                        if (previous != new Integer(line.length()).intValue())
                            if (toks == 4)
                                temp[toks] = line.substring(previous);

                        break;
                    }
                }
                if (temp.length != 0) {
                    for (int i = 0; i < temp.length; i++) {
                        long tmpVal = -1L;

                        try {
                            // parseLong throws on a null or non-numeric field, and the continue
                            // leaves that slot at -1.
                            tmpVal = Long.parseLong(temp[i]);
                        }
                        catch (Exception exc) {
                            continue;
                        }
                        data[i] = tmpVal;
                    }
                }
                line = reader.readLine();
            }
            reader.close();
        }
        catch (FileNotFoundException fnfe) {}
        catch (IOException | AccessControlException e) {}
        catch (Exception npe) {}
        return data;
    }


    private void writeEntry (final int programID,
        final int playItem, final int audio, final int subtitle, final long value)
    {
        String savedObj;
        BufferedWriter writer;
        StringBuffer record;
        File file;

        final String FILE_PATH = path
            + File.separator
            + buildFileName(programID, playItem);

        // Fields go in the order readEntry expects, with no trailing separator or newline, so the
        // fifth value is the text after the fourth ';'.
        record = new StringBuffer();
        record.append(programID);
        record.append(";");
        record.append(playItem);
        record.append(";");
        record.append(audio);
        record.append(";");
        record.append(subtitle);
        record.append(";");
        record.append(value);

        file = new DirectoryFile(FILE_PATH);

        if (file.exists()) {
            try {
                file.delete();
            }
            catch (Exception e) { }
        }

        // The directory is created when absent so that FileWriter can open the file in it.
        File varDir = new DirectoryFile(path);

        if (!varDir.exists())
            varDir.mkdirs();

        varDir = null;

        // Write failures are caught and only their message kept in a local that is then cleared,
        // so callers get no sign of failure.
        try {
            writer = new BufferedWriter(
                new FileWriter(file));
            savedObj = record.toString();

            writer.write(savedObj);
            writer.close();
        } catch (FileNotFoundException fnfe) {
            savedObj = fnfe.getMessage() + "";
        } catch (IOException ioe) {
            savedObj = ioe.getMessage() + "";
        } catch (AccessControlException ace) {
            savedObj = ace.getMessage() + "";
        }
        savedObj = null;
        record = null;
    }

    /** Builds the record file name from the two ids, each zero-padded to five digits. */
    private static String buildFileName(final int id, final int playItem) {
        // Example: id 42 and play item 7 give plm_00042_00007.dsa; values of five or more digits
        // are used unpadded.
        String temp = Integer.toString(id);

        while (temp.length() < 5)
            temp = new StringBuffer().append("0").append(temp).toString();

        String item = Integer.toString(playItem);

        while (item.length() < 5)
            item = new StringBuffer().append("0").append(item).toString();

        final String OUTPUT = new StringBuffer()
            .append("plm_")
            .append(temp)
            .append("_")
            .append(item)
            .append(".dsa")
            .toString();

        return OUTPUT;
    }
}
