package calnotia;

import java.io.File;

/**
 * Where the program keeps its files: the scripts folder is scripts/ beside the configuration.
 */
public class CalnotiaSystem {
	private File cfgFile;

	public CalnotiaSystem(File cfgFile) {
		this.cfgFile = cfgFile;
	}

	public File getConfigFile() { return cfgFile; }

	public String getDirScriPath() {
		return new File(cfgFile.getAbsoluteFile().getParentFile(), "scripts").getPath();
	}
}
