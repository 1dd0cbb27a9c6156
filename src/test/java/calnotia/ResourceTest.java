/*
 * Drives resource property windows and the Add wizard through the menus, then saves and reads the
 * file back by XPath. The per-server area is tab 0 of a property window. Its tabs array holds the
 * common page at index 0 and one page per server after it. Its checks array is indexed by server,
 * so check n belongs to page n + 1. Edits become visible in the file only after Ok or Complete and
 * a File > Save.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTabbedPane;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Resource properties: the DNS resources' per-server Details and tuning, volmgr, the Windows
 * recovery settings, and Edit > Add on a group.
 */
public class ResourceTest extends TrekTest {
	/**
	 * Starts the main window only when no test session exists yet, so a second call in the same
	 * test reopens the resource on the same configuration and sees the earlier saves.
	 */
	PropWindow open(String os, String resource) throws Exception {
		if (trek == null) start("cfg.xml", os, null);
		return properties(CalnotiaTrek.KIND_RESOURCE, resource);
	}

	/** The tab of page i (0 common) of the per-server area. */
	static Component page(PropWindow w, int i) throws Exception {
		Object area = Ui.tab(w, 0);
		return ((Component[]) Ui.field(area, "tabs"))[i];
	}

	/**
	 * Check index 0 is the first server, sv1, whose page is page 1.
	 */
	static JCheckBox individual(PropWindow w, int server) throws Exception {
		return ((JCheckBox[]) Ui.field(Ui.tab(w, 0), "checks"))[server];
	}

	/**
	 * Ui.click does not wait, so closed waits for the window to go before the caller saves or
	 * reopens it.
	 */
	void ok(PropWindow w) throws Exception {
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
	}

	@Test
	void dnsDetailsTuningAndIndividualIp() throws Exception {
		PropWindow w = open("linux", "awsdns1");
		Ui.text(page(w, 0), "jTextFieldRecord", "db.example.com");
		Ui.text(page(w, 0), "jTextFieldIp", "10.0.0.22");
		// a page not set up individually shows the common values when it is shown
		Ui.run(() -> ((JTabbedPane) Ui.field(Ui.tab(w, 0), "jTabbedPane1")).setSelectedIndex(1));
		// Page 1 is not ticked, so once it is shown it holds the common address typed on page 0.
		assertEquals("10.0.0.22", ((JTextField) Ui.field(page(w, 1), "jTextFieldIp")).getText());
		// Ticking the check for sv1 makes its page editable, and its address is then kept
		// separately from the common one.
		Ui.run(() -> individual(w, 0).doClick());
		assertTrue(((Component) Ui.field(page(w, 1), "jTextFieldIp")).isEnabled());
		Ui.text(page(w, 1), "jTextFieldIp", "10.0.0.21");
		Ui.click((Container) page(w, 0), "Tuning");
		JDialog tune = Ui.subDialog();
		Ui.run(() -> ((JTextField[]) Ui.field(tune, "fields"))[0].setText("50"));
		Ui.click(tune.getContentPane(), "Ok");
		Ui.closed(tune);
		// The tuning Ok writes straight into the cluster configuration, before the properties
		// window itself is confirmed.
		assertEquals("50", new CalnotiaCfgRes(head.getCfgCluster(), "awsdns1", "awsdns").getProperty("parameters/awsclito"));
		ok(w);
		File f = file();
		// saved runs File > Save once; the later checks read the same file with Ui.saved and do
		// not save again.
		assertEquals("db.example.com", saved("resource/awsdns/parameters/recordset"));
		assertEquals("10.0.0.21", Ui.saved(f, "resource/awsdns/server[@name='sv1']/parameters/ip"));
		assertEquals("10.0.0.22", Ui.saved(f, "resource/awsdns/parameters/ip"));
		// sv2 was never ticked, so no server element is written for it.
		assertNull(Ui.saved(f, "resource/awsdns/server[@name='sv2']"));

		// back to common: the server's values go
		PropWindow again = open("linux", "awsdns1");
		// On reopening, the check and the per-server address come back from the saved
		// configuration.
		assertTrue(individual(again, 0).isSelected());
		assertEquals("10.0.0.21", ((JTextField) Ui.field(page(again, 1), "jTextFieldIp")).getText());
		Ui.run(() -> individual(again, 0).doClick());
		// Unticking puts the common address back on the page, and after Ok the server element is
		// removed.
		assertEquals("10.0.0.22", ((JTextField) Ui.field(page(again, 1), "jTextFieldIp")).getText());
		ok(again);
		assertNull(saved("resource/awsdns/server[@name='sv1']"));
	}

	@Test
	void ttlAboveTheIntRangeIsRefused() throws Exception {
		PropWindow w = open("linux", "awsdns1");
		// 2147483648 is one above the largest int. Ok is refused with a message that quotes the
		// upper bound, and the window stays open for Cancel.
		Ui.text(page(w, 0), "jTextFieldTtl", "2147483648");
		Ui.click(w.getContentPane(), "Ok");
		assertTrue(Ui.answer("OK").contains("2147483647"));
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		// The file keeps the TTL that the test configuration already holds.
		assertEquals("300", saved("resource/awsdns/parameters/ttl"));
	}

	/**
	 * Unlike Ui.text, this gives the field focus before setting its text, and the wizard's
	 * Complete state below is checked after such entries.
	 */
	private void type(Component tab, String field, String text) throws Exception {
		JTextField t = Ui.field(tab, field);
		Ui.focus(t);
		Ui.run(() -> t.setText(text));
	}

	/**
	 * Selects the group, picks the type and name in the Add dialog, and returns the property
	 * window that then opens as a wizard.
	 */
	private PropWindow add(String group, String type, String name) throws Exception {
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_GROUP, group));
		Ui.later(() -> head.getWinMenu().jMenuItemAdd.doClick());
		PropAddObject add = Ui.waitFor(PropAddObject.class);
		Ui.run(() -> {
			((JComboBox) Ui.field(add, "jComboBoxType")).setSelectedItem(type);
			((JTextField) Ui.field(add, "jTextFieldName")).setText(name);
		});
		Ui.click(add.getContentPane(), "Ok");
		return Ui.waitFor(PropWindow.class);
	}

	@Test
	void addDnsResourcesWithTheirMonitors() throws Exception {
		start("cfg.xml", "linux", null);
		PropWindow w = add("failover3", "awsdns", "awsdns2");
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		// Cancelling the wizard leaves neither the resource nor its entry in the group.
		assertNull(CalnotiaXML.getNode(head.getCfgCluster().getConfigRoot(), "resource/awsdns[@name='awsdns2']"));
		assertNull(CalnotiaXML.getNode(head.getCfgCluster().getConfigRoot(), "group/resource[@name='awsdns@awsdns2']"));

		w = add("failover3", "awsdns", "awsdns2");
		Component common = page(w, 0);
		type(common, "jTextFieldHost", "Z2");
		type(common, "jTextFieldRecord", "www2.example.com");
		type(common, "jTextFieldIp", "10.0.1.1");
		javax.swing.AbstractButton complete = Ui.button(w.getContentPane(), "Complete");
		assertTrue(complete.isEnabled());
		// a ticked server page must have its own address before Complete
		PropWindow wiz = w;
		// Check 1 is sv2, whose page is page 2.
		Ui.run(() -> individual(wiz, 1).doClick());
		assertFalse(complete.isEnabled());
		Ui.run(() -> ((JTabbedPane) Ui.field(Ui.tab(wiz, 0), "jTabbedPane1")).setSelectedIndex(2));
		type(page(w, 2), "jTextFieldIp", "10.0.1.2");
		assertTrue(complete.isEnabled());
		Ui.click(w.getContentPane(), "Complete");
		Ui.closed(w);

		w = add("failover3", "azuredns", "azuredns2");
		common = page(w, 0);
		for (String[] f : new String[][] { { "jTextFieldRecord", "www" }, { "jTextFieldZone", "example.com" }, { "jTextFieldIp", "10.0.2.1" },
				{ "jTextFieldRes", "rg" }, { "jTextFieldUri", "http://c" }, { "jTextFieldTenant", "t" }, { "jTextFieldFilepath", "/etc/c.pem" } }) {
			type(common, f[0], f[1]);
		}
		Ui.click(w.getContentPane(), "Complete");
		Ui.closed(w);

		File f = file();
		assertEquals("Z2", saved("resource/awsdns[@name='awsdns2']/parameters/hostedzoneid"));
		assertEquals("10.0.1.2", Ui.saved(f, "resource/awsdns[@name='awsdns2']/server[@name='sv2']/parameters/ip"));
		// The group refers to the resource by an empty element named type@name.
		assertEquals("", Ui.saved(f, "group[@name='failover3']/resource[@name='awsdns@awsdns2']"));
		// awsdnsw1 is taken: the new monitor is the next free name
		assertEquals("awsdns2", Ui.saved(f, "monitor/awsdnsw[@name='awsdnsw2']/target"));
		assertEquals("rsc", Ui.saved(f, "monitor/awsdnsw[@name='awsdnsw2']/relation/type"));
		// The azuredns resource gets its monitor as well, named azurednsw2 here.
		assertEquals("azuredns2", Ui.saved(f, "monitor/azurednsw[@name='azurednsw2']/relation/name"));
		assertEquals("example.com", Ui.saved(f, "resource/azuredns[@name='azuredns2']/parameters/zone"));
	}

	@Test
	void volmgrTypeAndTuningTimeouts() throws Exception {
		PropWindow w = open("linux", "volmgr1");
		Component tab = Ui.tab(w, 0);
		Ui.run(() -> ((JComboBox) Ui.field(tab, "jComboBoxType")).setSelectedItem("zfspool"));
		// Tuning on the volmgr tab opens a sub dialog; its Ok, followed by the window's Ok, writes
		// the act and deact timeouts that the comment below works out.
		Ui.click((Container) tab, "Tuning");
		JDialog tune = Ui.subDialog();
		Ui.run(() -> ((JTextField) Ui.field(tune, "jTextField5")).setText("60"));
		Ui.click(tune.getContentPane(), "Ok");
		Ui.closed(tune);
		ok(w);
		File f = file();
		assertEquals("zfspool", saved("resource/volmgr/parameters/type"));
		// zfspool: import 60 * (force 0 + 3) + ping 0 + 180; deport 60 * (force 0 + 1) + 180
		assertEquals("360", Ui.saved(f, "resource/volmgr/act/timeout"));
		assertEquals("240", Ui.saved(f, "resource/volmgr/deact/timeout"));

		w = open("linux", "volmgr1");
		Component tab2 = Ui.tab(w, 0);
		Ui.run(() -> ((JComboBox) Ui.field(tab2, "jComboBoxType")).setSelectedItem("LVM"));
		// The tuning dialog is confirmed unchanged, so the timeouts are worked out again for LVM
		// from the values it holds.
		Ui.click((Container) tab2, "Tuning");
		JDialog tune2 = Ui.subDialog();
		Ui.click(tune2.getContentPane(), "Ok");
		Ui.closed(tune2);
		ok(w);
		// LVM: import 60 * (1 + 0 + 0) + start 60 + status 10 + 180; deport 60 + flush 60 + stop 60 + status 10 + 180
		assertEquals("310", saved("resource/volmgr/act/timeout"));
		assertEquals("370", Ui.saved(f, "resource/volmgr/deact/timeout"));
	}

	@Test
	void windowsRecoverySettingsAndScript() throws Exception {
		PropWindow w = open("windows", "fip1");
		Component tab = Ui.tab(w, 0);
		// On windows the resource's first tab is the Windows recovery settings tab.
		assertTrue(tab instanceof nortarex.TabResSettingWin);
		Ui.text(tab, "jTextField1", "2");
		Ui.run(() -> ((JComboBox) Ui.field(tab, "jComboBox1")).setSelectedIndex(3));
		Ui.run(() -> ((JComboBox) Ui.field(tab, "jComboBox2")).setSelectedIndex(2));
		Ui.tick(tab, "jCheckBoxAct");
		// The script dialog is modal, so it is opened with later and picked up with subDialog.
		Ui.later(() -> ((javax.swing.JButton) Ui.field(tab, "jButtonSet1")).doClick());
		JDialog script = Ui.subDialog();
		Object setting = Ui.field(script, "tabSetting");
		Ui.run(() -> ((JTextArea) Ui.field(setting, "jTextAreaScript")).setText("echo act\r\n"));
		Ui.click(script.getContentPane(), "Ok");
		Ui.closed(script);
		Ui.later(() -> ((javax.swing.JButton) Ui.field(tab, "jButtonSetScript")).doClick());
		JDialog extension = Ui.subDialog();
		Ui.tick(extension, "jCheckBoxPreact");
		Ui.click(extension.getContentPane(), "Close");
		Ui.closed(extension);
		ok(w);
		File f = file();
		assertEquals("2", saved("resource/fip/act/retry"));
		assertEquals("3", Ui.saved(f, "resource/fip/act/action"));
		// Combo index 2 of the deactivation action is stored as 4, while the activation index 3 is
		// stored as 3.
		assertEquals("4", Ui.saved(f, "resource/fip/deact/action"));
		assertEquals("1", Ui.saved(f, "resource/fip/act/preaction/use"));
		assertEquals("preactaction.bat", Ui.saved(f, "resource/fip/act/path"));
		assertEquals("1", Ui.saved(f, "resource/fip/preact/use"));
		assertEquals("rscextent.bat", Ui.saved(f, "resource/fip/preact/path"));
		assertTrue(Files.exists(dir.resolve("scripts/failover1/fip1/rscextent.bat")));
		// The script text is written as typed, CRLF included, under the group and resource
		// directory.
		assertEquals("echo act\r\n", Files.readString(dir.resolve("scripts/failover1/fip1/preactaction.bat")));
	}
}
