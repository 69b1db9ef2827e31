package fob;

import java.io.File;

/**
 * A file or folder of the disc or of the player's storage.
 * forName loads a class by its name, as Class.forName does.
 */
public class DirectoryFile extends File {

    public DirectoryFile(String path) {
        super(path);
    }

    public DirectoryFile(File parent, String child) {
        super(parent, child);
    }

    public static Class forName(String className) throws ClassNotFoundException {
        return Class.forName(className);
    }
}
