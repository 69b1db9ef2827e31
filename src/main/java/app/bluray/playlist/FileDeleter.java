package app.bluray.playlist;

import java.io.File;

/** Deletes the files that PlaylistCache clears out. */
public final class FileDeleter {

	public static boolean delete(File file) {
		return file.delete();
	}
}
