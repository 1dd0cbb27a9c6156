package calnotia;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.PrintWriter;
import java.text.SimpleDateFormat;
import java.util.Date;

/**
 * The program's log: a line per LOG call up to the log level (1 error ... 32 detail), written to
 * calnotia-trek.log in the temporary folder and, with console output on, to the console.
 */
public class CalnotiaLog {
	private static final int LEVEL_DEFAULT = 4;
	private static final boolean CONSOLE_DEFAULT = false;

	private int logLevel = LEVEL_DEFAULT;
	private boolean logConsole = CONSOLE_DEFAULT;
	private File file = new File(System.getProperty("java.io.tmpdir"), "calnotia-trek.log");

	public int getLogLevelDefault(CalnotiaHead head) { return LEVEL_DEFAULT; }
	public boolean getLogConsoleDefault(CalnotiaHead head) { return CONSOLE_DEFAULT; }
	public void setLogLevel(int level) { logLevel = level; }
	public void setLogConsole(boolean console) { logConsole = console; }

	public void log(int level, String msg) {
		if (level > logLevel) return;
		String line = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss").format(new Date()) + " [" + level + "] " + msg;
		if (logConsole) System.out.println(line);
		try (PrintWriter out = new PrintWriter(new FileWriter(file, true))) {
			out.println(line);
		} catch (IOException e) {
			System.err.println(line);
		}
	}
}
