package calnotia;

import java.awt.Component;
import java.awt.Cursor;

/**
 * Shows the wait cursor on a component's window from start() until interrupt().
 */
public class WinWaitCursor {
	private Component comp;
	private Cursor old;

	public WinWaitCursor(Component comp) {
		this.comp = comp;
	}

	public void start() {
		old = comp.getCursor();
		comp.setCursor(Cursor.getPredefinedCursor(Cursor.WAIT_CURSOR));
	}

	public void interrupt() {
		comp.setCursor(old);
	}
}
