package calnotia;

import java.io.File;
import java.nio.file.Path;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.io.TempDir;

/**
 * Test helper: the main window on a copy of a test configuration, its property windows and the
 * saved file.
 */
abstract class TrekTest {
	@TempDir
	Path dir;
	CalnotiaTrek trek;
	CalnotiaHead head;

	@AfterEach
	void close() throws Exception {
		if (trek != null) Ui.run(trek::dispose);
	}

	/** Starts on a copy of cfg (null: the file already in dir, or none). */
	void start(String cfg, String os, String edition) throws Exception {
		trek = Ui.start(dir, cfg, os, edition);
		head = Ui.field(trek, "clpHead");
	}

	/** Edit > Properties on the node of kind and name. */
	PropWindow properties(int kind, String name) throws Exception {
		Ui.run(() -> trek.select(kind, name));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		return Ui.waitFor(PropWindow.class);
	}

	File file() {
		return dir.resolve("cfg.xml").toFile();
	}

	/** File > Save, then the text at xpath in the file. */
	String saved(String xpath) throws Exception {
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		return Ui.saved(file(), xpath);
	}
}
