package fob;

import java.io.File;

/**
 * A file or folder of the disc or of the player's storage.
 */
public class DirectoryFile extends File {

    public DirectoryFile(String path) {
        super(path);
    }

    /**
     * As with File, a null parent makes this the one-argument form on child.
     */
    public DirectoryFile(File parent, String child) {
        super(parent, child);
    }
}
