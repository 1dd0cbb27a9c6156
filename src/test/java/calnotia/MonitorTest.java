package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

import fenrilor.JComboBoxMonitorDbLevel;

/**
 * Monitor properties by type, and Edit > Add on "Monitors".
 */
public class MonitorTest {
	@TempDir
	Path dir;
	CalnotiaTrek trek;
	CalnotiaHead head;

	@AfterEach
	void close() throws Exception {
		if (trek != null) Ui.run(trek::dispose);
	}

	Object open(String os, String monitor) throws Exception {
		if (trek == null) {
			trek = Ui.start(dir, "cfg.xml", os, null);
			head = TrekJobsTest.head(trek);
		}
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_MONITOR, monitor));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		return ClusterPropertiesTest.tab(Ui.waitFor(PropWindow.class), 0);
	}

	void ok() throws Exception {
		PropWindow w = Ui.waitFor(PropWindow.class);
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
	}

	String saved(String xpath) throws Exception {
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		return Ui.saved(dir.resolve("cfg.xml").toFile(), xpath);
	}

	@Test
	void dnsAndDatabaseMonitorsAreWritten() throws Exception {
		Object aws = open("linux", "awsdnsw1");
		ClusterPropertiesTest.tick(aws, "jCheckBox2");
		Ui.run(() -> ((JComboBox) Ui.field(aws, "jComboBox1")).setSelectedIndex(2));
		ok();
		Object azure = open("linux", "azurednsw1");
		ClusterPropertiesTest.tick(azure, "jCheckBoxNameConfirm");
		ok();
		Object odbc = open("linux", "odbcw1");
		JComboBoxMonitorDbLevel level = Ui.field(odbc, "jComboBox1");
		assertEquals("Level 1 (monitoring by select)", level.getSelectedItem());
		Ui.run(() -> level.setSelectedItem("Level 0 (database status)"));
		ClusterPropertiesTest.text(odbc, "jTextField1", "ds9");
		ok();
		Object sql = open("linux", "sqlserverw1");
		ClusterPropertiesTest.text(sql, "jTextField1", "db9");
		Ui.run(() -> ((JComboBox) Ui.field(sql, "jComboBox2")).setSelectedItem("ODBC Driver 18 for SQL Server"));
		ok();
		assertEquals("1", saved("monitor/awsdnsw/parameters/monitorrecord"));
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("3", Ui.saved(f, "monitor/awsdnsw/parameters/mode"));
		assertEquals("1", Ui.saved(f, "monitor/awsdnsw/parameters/dnscheck"));
		assertEquals("1", Ui.saved(f, "monitor/azurednsw/parameters/dnscheck"));
		assertEquals("0", Ui.saved(f, "monitor/odbcw/parameters/monitorlevel"));
		assertEquals("ds9", Ui.saved(f, "monitor/odbcw/parameters/datasource"));
		assertEquals("db9", Ui.saved(f, "monitor/sqlserverw/parameters/dbname"));
		assertEquals("2", Ui.saved(f, "monitor/sqlserverw/parameters/monitorlevel"));
		assertEquals("ODBC Driver 18 for SQL Server", Ui.saved(f, "monitor/sqlserverw/parameters/odbcdriver"));
	}

	@Test
	void windowsTakesTheWindowsDnsTabs() throws Exception {
		Object aws = open("windows", "awsdnsw1");
		assertTrue(aws instanceof dalberen.TabMonResParamWinawsdnsw);
		ok();
		assertTrue(open("windows", "azurednsw1") instanceof dalberen.TabMonResParamWinazurednsw);
		ok();
	}

	@Test
	void jvmThresholdsAndCommandsAreChecked() throws Exception {
		Object jra = open("linux", "jraw1");
		ClusterPropertiesTest.tick(jra, "jCheckBoxIsHeap");
		ClusterPropertiesTest.text(jra, "jTextFieldHeap", "150");
		PropWindow w = Ui.waitFor(PropWindow.class);
		Ui.click(w.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 6510, new String[] { "1", "100" }), Ui.answer("OK"));
		ClusterPropertiesTest.text(jra, "jTextFieldHeap", "90");
		ClusterPropertiesTest.text(jra, "jTextFieldHeapDownCmd", "restart.sh");
		Ui.click(w.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 6600, null), Ui.answer("OK"));
		ClusterPropertiesTest.text(jra, "jTextFieldHeapDownCmd", "/opt/restart.sh \"a b");
		Ui.click(w.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 6606, null), Ui.answer("OK"));
		ClusterPropertiesTest.text(jra, "jTextFieldHeapDownCmd", "/opt/restart.sh \"a b\"");
		ClusterPropertiesTest.tick(jra, "jCheckBoxVmSize");
		ClusterPropertiesTest.text(jra, "jTextFieldVmSize", "3000");
		ok();
		Object open = open("linux", "jraw2");
		ClusterPropertiesTest.tick(open, "jCheckBoxIsHeap");
		ClusterPropertiesTest.text(open, "jTextFieldHeap", "4096");
		ok();
		assertEquals("1", saved("monitor/jraw[@name='jraw1']/parameters/memory/heapgroup/check"));
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("90", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/heap/threshold"));
		assertEquals("/opt/restart.sh \"a b\"", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/heapgroup/action/down/runcommand"));
		assertEquals("3000", Ui.saved(f, "monitor/jraw[@name='jraw1']/parameters/memory/vmsize/threshold"));
		assertEquals("1", Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heapgroup/maxcheck"));
		assertEquals("4096", Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heap/maxsize"));
		assertNull(Ui.saved(f, "monitor/jraw[@name='jraw2']/parameters/memory/heap/threshold"));
	}

	@Test
	void addMonitorRunsTheWizardWithDefaults() throws Exception {
		trek = Ui.start(dir, "cfg.xml", "linux", null);
		head = TrekJobsTest.head(trek);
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
			JTextField ds = Ui.field(ClusterPropertiesTest.tab(w, 0), "jTextField1");
			Ui.focus(ds);
			Ui.run(() -> ds.setText("ds2"));
			Ui.click(w.getContentPane(), answer);
			Ui.closed(w);
		}
		assertEquals("2", saved("monitor/odbcw[@name='odbcw2']/parameters/monitorlevel"));
		assertEquals("calnotiawatch", Ui.saved(dir.resolve("cfg.xml").toFile(), "monitor/odbcw[@name='odbcw2']/parameters/table"));
	}
}
