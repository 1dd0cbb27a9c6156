package calnotia;

import java.util.EventListener;

/**
 * Told of every change that a configuration object sends (the main window refreshes its tree).
 */
public interface CalnotiaCfgListener extends EventListener {
	void cfgChanged(CalnotiaCfgEvent e);
}
