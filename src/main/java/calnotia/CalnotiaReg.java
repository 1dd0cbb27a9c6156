/*
 * Reads and writes string settings in the per-user preferences tree, under a node path that
 * makeKey builds from a class name; each write is flushed at once.
 */
package calnotia;

import java.util.prefs.BackingStoreException;
import java.util.prefs.Preferences;

/**
 * The per-user store of the client's settings.
 */
public class CalnotiaReg {

	/** "class calnotia.CalnotiaDataTrek" gives "calnotia/CalnotiaDataTrek". */
	public static String makeKey(String className) {
		return className.replaceFirst("^class ", "").replace('.', '/');
	}

	public static String getValue(String key, String name) {
		// Null when the node has no such setting.
		return Preferences.userRoot().node(key).get(name, null);
	}

	public static void setValue(String key, String name, String value) {
		Preferences node = Preferences.userRoot().node(key);
		node.put(name, value);
		try {
			node.flush();
		} catch (BackingStoreException e) {
			e.printStackTrace();
		}
	}
}
