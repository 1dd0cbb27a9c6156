package calnotia;

import javax.swing.JButton;

/**
 * A plug-in tab of the property window. The window calls openCB when the tab is shown,
 * applyBeforeCB to check it, applyCB to write it and closeCB when the window closes.
 */
public interface CalnotiaPlugIF {
	void openCB(JButton applyBtn, CalnotiaHead head, String name, String type, String serverName);
	boolean applyBeforeCB();
	void applyCB();
	boolean closeCB();
	String[] getTarget();
}
