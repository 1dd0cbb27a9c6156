/*
 * Tests monitor property windows by monitor type and the Add wizard on the Monitors node. open
 * starts the main window only on its first call in a test, so later calls reuse that window and
 * its unsaved edits, and ok waits for the property window and presses Ok. After the edits, the
 * values are read back from the model and from the saved file. Refused input is checked by
 * matching the message box text with WinMsgBox.getMessage.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import fenrilor.JComboBoxMonitorDbLevel;

/**
 * Monitor properties by type, and Edit > Add on "Monitors".
 */
public class MonitorTest extends TrekTest {
	Object open(String os, String monitor) throws Exception {
		// JUnit creates a new test instance for each test, so trek is null only until the first
		// start.
		if (trek == null) start("cfg.xml", os, null);
		return Ui.tab(properties(CalnotiaTrek.KIND_MONITOR, monitor), 0);
	}

	void ok() throws Exception {
		PropWindow w = Ui.waitFor(PropWindow.class);
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
	}

	@Test
	void dnsAndDatabaseMonitorsAreWritten() throws Exception {
		Object aws = open("linux", "awsdnsw1");
		Ui.tick(aws, "jCheckBox2");
		// Selecting index 2 is saved as mode 3.
		Ui.run(() -> ((JComboBox) Ui.field(aws, "jComboBox1")).setSelectedIndex(2));
		ok();
		Object azure = open("linux", "azurednsw1");
		Ui.tick(azure, "jCheckBoxNameConfirm");
		ok();
		Object odbc = open("linux", "odbcw1");
		JComboBoxMonitorDbLevel level = Ui.field(odbc, "jComboBox1");
		// The ODBC monitor opens at level 1, and choosing level 0 is saved as 0.
		assertEquals("Level 1 (monitoring by select)", level.getSelectedItem());
		Ui.run(() -> level.setSelectedItem("Level 0 (database status)"));
		Ui.text(odbc, "jTextField1", "ds9");
		ok();
		Object sql = open("linux", "sqlserverw1");
		// the passwords are masked on screen
		assertTrue(Ui.field(odbc, "jTextField3") instanceof JPasswordField);
		assertTrue(Ui.field(sql, "jTextField4") instanceof JPasswordField);
		Ui.text(sql, "jTextField4", "pw9");
		Ui.text(sql, "jTextField1", "db9");
		Ui.run(() -> ((JComboBox) Ui.field(sql, "jComboBox2")).setSelectedItem("ODBC Driver 18 for SQL Server"));
		ok();
		assertEquals("1", saved("monitor/awsdnsw/parameters/monitorrecord"));
		File f = file();
		assertEquals("3", Ui.saved(f, "monitor/awsdnsw/parameters/mode"));
		assertEquals("1", Ui.saved(f, "monitor/awsdnsw/parameters/dnscheck"));
		assertEquals("1", Ui.saved(f, "monitor/azurednsw/parameters/dnscheck"));
		assertEquals("0", Ui.saved(f, "monitor/odbcw/parameters/monitorlevel"));
		assertEquals("ds9", Ui.saved(f, "monitor/odbcw/parameters/datasource"));
		assertEquals("db9", Ui.saved(f, "monitor/sqlserverw/parameters/dbname"));
		assertEquals("pw9", Ui.saved(f, "monitor/sqlserverw/parameters/password"));
		assertEquals("2", Ui.saved(f, "monitor/sqlserverw/parameters/monitorlevel"));
		assertEquals("ODBC Driver 18 for SQL Server", Ui.saved(f, "monitor/sqlserverw/parameters/odbcdriver"));
	}

	@Test
	void windowsTakesTheWindowsDnsTabs() throws Exception {
		Object aws = open("windows", "awsdnsw1");
		// On Windows the tab is the Win variant of the DNS tab.
		assertTrue(aws instanceof dalberen.TabMonResParamWinawsdnsw);
		// the Windows tab's texts are looked up under its own class name
		assertEquals(head.getI18N().getString("tordenor.TabMonResParamawsdnsw.jCheckBox2"), ((javax.swing.JCheckBox) Ui.field(aws, "jCheckBox2")).getText());
		ok();
		assertTrue(open("windows", "azurednsw1") instanceof dalberen.TabMonResParamWinazurednsw);
		ok();
	}

	@Test
	void jvmThresholdsAndCommandsAreChecked() throws Exception {
		Object jra = open("linux", "jraw1");
		Ui.tick(jra, "jCheckBoxIsHeap");
		Ui.text(jra, "jTextFieldHeap", "150");
		PropWindow w = Ui.waitFor(PropWindow.class);
		Ui.click(w.getContentPane(), "Ok");
		// A heap value of 150 is outside 1 to 100 and is refused with message 6510.
		assertEquals(WinMsgBox.getMessage(head, 6510, new String[] { "1", "100" }), Ui.answer("OK"));
		Ui.text(jra, "jTextFieldHeap", "90");
		Ui.text(jra, "jTextFieldHeapDownCmd", "restart.sh");
		Ui.click(w.getContentPane(), "Ok");
		// restart.sh without a leading path is refused with message 6600.
		assertEquals(WinMsgBox.getMessage(head, 6600, null), Ui.answer("OK"));
		Ui.text(jra, "jTextFieldHeapDownCmd", "/opt/restart.sh \"a b");
		Ui.click(w.getContentPane(), "Ok");
		// A command with an unclosed quote is refused with message 6606.
		assertEquals(WinMsgBox.getMessage(head, 6606, null), Ui.answer("OK"));
		Ui.text(jra, "jTextFieldHeapDownCmd", "/opt/restart.sh \"a b\"");
		Ui.tick(jra, "jCheckBoxVmSize");
		Ui.text(jra, "jTextFieldVmSize", "3000");
		Ui.text(jra, "jTextFieldVmSizeDownCmd", "vmstop.sh");
		Ui.click(w.getContentPane(), "Ok");
		// The vmsize command without a path is refused with message 6604, a different message from
		// the one for the heap command.
		assertEquals(WinMsgBox.getMessage(head, 6604, null), Ui.answer("OK"));
		Ui.text(jra, "jTextFieldVmSizeDownCmd", "/opt/vmstop.sh");
		ok();
		Object open = open("linux", "jraw2");
		// at the default window size the heap block is clear of the non-heap block
		assertFalse(((Component) Ui.field(open, "jPanelBlockHeap")).getBounds().intersects(((Component) Ui.field(open, "jPanelBlockNonHeap")).getBounds()));
		Ui.tick(open, "jCheckBoxIsHeap");
		// For jraw2, the ticked heap value is saved as maxsize with maxcheck 1, and no threshold
		// is written.
		Ui.text(open, "jTextFieldHeap", "4096");
		ok();
		assertEquals("1", saved("monitor/jraw[@name='jraw1']/parameters/memory/heapgroup/check"));
		File f = file();
		assertEquals("90", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/heap/threshold"));
		assertEquals("/opt/restart.sh \"a b\"", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/heapgroup/action/down/runcommand"));
		assertEquals("3000", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/vmsize/threshold"));
		assertEquals("/opt/vmstop.sh", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/vmsize/action/down/runcommand"));
		assertEquals("1", Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heapgroup/maxcheck"));
		assertEquals("4096", Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heap/maxsize"));
		assertNull(Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heap/threshold"));
	}

	@Test
	void addMonitorRunsTheWizardWithDefaults() throws Exception {
		start("cfg.xml", "linux", null);
		// The first pass cancels, so no odbcw2 is kept and the second pass can add the same name
		// and complete.
		for (String answer : new String[] { "Cancel", "Complete" }) {
			Ui.run(() -> trek.select(CalnotiaTrek.KIND_MONITORS, null));
			Ui.later(() -> head.getWinMenu().jMenuItemAdd.doClick());
			PropAddObject add = Ui.waitFor(PropAddObject.class);
			Ui.run(() -> {
				((JComboBox) Ui.field(add, "jComboBoxType")).setSelectedItem("odbcw");
				((JTextField) Ui.field(add, "jTextFieldName")).setText("odbcw2");
			});
			Ui.click(add.getContentPane(), "Ok");
			PropWindow w = Ui.waitFor(PropWindow.class);
			JTextField ds = Ui.field(Ui.tab(w, 0), "jTextField1");
			Ui.focus(ds);
			Ui.run(() -> ds.setText("ds2"));
			Ui.click(w.getContentPane(), answer);
			Ui.closed(w);
		}
		// Fields left untouched in the wizard keep their defaults: monitor level 2 and table
		// calnotiawatch.
		assertEquals("2", saved("monitor/odbcw[@name='odbcw2']/parameters/monitorlevel"));
		assertEquals("calnotiawatch", Ui.saved(file(), "monitor/odbcw[@name='odbcw2']/parameters/table"));
	}
}
