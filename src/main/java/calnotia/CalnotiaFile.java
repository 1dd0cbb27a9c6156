package calnotia;

import java.io.File;

/**
 * File helpers.
 */
public class CalnotiaFile {
	/** Moves a file or folder; false when it is not there or cannot move. */
	public static boolean renameTo(String from, String to) {
		return new File(from).renameTo(new File(to));
	}
}
