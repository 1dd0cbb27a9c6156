/*
 * Checks Tool > Option end to end. Values set there reach the log object and the group properties
 * window at once. A new CalnotiaDataTrek reads them back after the main window is disposed. Stored
 * text that does not parse gives the defaults 4, 120 and false. The settings node is removed
 * first, so values from an earlier run cannot make the assertions pass.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertTrue;


import javax.swing.JTabbedPane;

import org.junit.jupiter.api.Test;

/**
 * Tool > Option and the client settings that CalnotiaDataTrek keeps.
 */
public class OptionTest extends TrekTest {
	@Test
	void optionsTakeEffectAndSurviveARestart() throws Exception {
		// settings left by an earlier run go first
		java.util.prefs.Preferences.userRoot().node(CalnotiaReg.makeKey(CalnotiaDataTrek.class.toString())).removeNode();
		start("cfg.xml", "linux", null);
		// Ui.later is used here, not Ui.run, because the click opens a modal dialog that would
		// block invokeAndWait; waitFor then polls for that dialog.
		Ui.later(() -> head.getWinMenu().jMenuItemOption.doClick());
		PropOption dlg = Ui.waitFor(PropOption.class);
		Ui.text(dlg, "jTextFieldLogLevel", "16");
		Ui.tick(dlg, "jCheckBoxLogConsole");
		Ui.text(dlg, "jTextFieldTimeout", "30");
		Ui.text(dlg, "jTextFieldPopupW", "800");
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
		assertEquals(16, (int) Ui.field(head.getClpLog(), "logLevel"));
		assertTrue((boolean) Ui.field(head.getClpLog(), "logConsole"));

		Ui.run(() -> trek.select(CalnotiaTrek.KIND_GROUPS, null));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		PropGroupsName groups = Ui.waitFor(PropGroupsName.class);
		// The popup width of 800 shows up as the preferred width of the group window's tab pane.
		assertEquals(800, ((JTabbedPane) Ui.field(groups, "jTabbedPane1")).getPreferredSize().width);
		Ui.click(groups.getContentPane(), "Cancel");
		Ui.closed(groups);
		Ui.run(trek::dispose);

		CalnotiaDataTrek again = new CalnotiaDataTrek();
		assertEquals(16, again.getLogLevel(head));
		assertTrue(again.getLogConsole(head));
		assertEquals(30, again.getConnectTimeout());
		assertEquals(800, again.getPopupSizeW(head));

		// a stored value that is no number falls back to the default
		String key = CalnotiaReg.makeKey(CalnotiaDataTrek.class.toString());
		CalnotiaReg.setValue(key, "loglevel", "high");
		// The leading space makes this value unreadable too, so 120 comes back instead of 30.
		CalnotiaReg.setValue(key, "connecttimeout", " 30");
		CalnotiaReg.setValue(key, "logconsole", "yes");
		CalnotiaDataTrek bad = new CalnotiaDataTrek();
		assertEquals(4, bad.getLogLevel(head));
		assertEquals(120, bad.getConnectTimeout());
		assertFalse(bad.getLogConsole(head));
	}
}
