package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Path;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.AfterEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * Edit > Properties on the cluster: the tabs of the property window as the main window opens it.
 */
public class ClusterPropertiesTest {
	@TempDir
	Path dir;
	CalnotiaTrek trek;
	CalnotiaHead head;

	@AfterEach
	void close() throws Exception {
		if (trek != null) Ui.run(trek::dispose);
	}

	PropWindow open(String os, String edition) throws Exception {
		trek = Ui.start(dir, "cfg.xml", os, edition);
		head = TrekJobsTest.head(trek);
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_CLUSTER, null));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		return Ui.waitFor(PropWindow.class);
	}

	static Component tab(PropWindow w, int i) throws Exception {
		return ((Component[]) Ui.field(w, "tabs"))[i];
	}

	static void text(Object tab, String field, String value) throws Exception {
		Ui.run(() -> ((JTextField) Ui.field(tab, field)).setText(value));
	}

	static void tick(Object tab, String field) throws Exception {
		Ui.run(() -> ((AbstractButton) Ui.field(tab, field)).doClick());
	}

	String saved(String xpath) throws Exception {
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		return Ui.saved(dir.resolve("cfg.xml").toFile(), xpath);
	}

	@Test
	void linuxTabsAreWritten() throws Exception {
		PropWindow w = open("linux", null);
		Component ext = tab(w, 0), rec = tab(w, 1), mirror = tab(w, 2);
		text(ext, "jTextField1", "3");
		tick(ext, "jCheckBoxUseKill");
		Ui.run(() -> ((JComboBox) Ui.field(ext, "jComboBox1")).setSelectedItem("NMI"));
		text(ext, "jTextField3", "7");
		tick(ext, "jCheckBoxIsolate");
		tick(ext, "jCheckBoxMountUmountExc");
		Ui.run(() -> ((JComboBox) Ui.field(rec, "jComboBox2")).setSelectedIndex(1));
		tick(rec, "jCheckBoxRecovery");
		Ui.run(() -> ((JComboBox) Ui.field(rec, "jComboBox45")).setSelectedIndex(2));
		text(rec, "jTextField21", "5");
		text(mirror, "jTextField1", "4096");
		Ui.run(() -> ((JComboBox) Ui.field(mirror, "jComboBoxDataPartition")).setSelectedItem("PANIC"));
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		assertEquals("3", saved("reg/rc/halt/count"));
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("3", Ui.saved(f, "reg/rm/halt/count"));
		assertEquals("1", Ui.saved(f, "cluster/forcestop/use"));
		assertEquals("nmi", Ui.saved(f, "cluster/forcestop/action"));
		assertEquals("7", Ui.saved(f, "cluster/forcestop/timeout"));
		assertEquals("1", Ui.saved(f, "cluster/isolate"));
		assertEquals("0", Ui.saved(f, "cluster/exclusion/mount"));
		assertEquals("3", Ui.saved(f, "pm/exec2/recover"));
		assertEquals("1", Ui.saved(f, "rm/errordetect/norecovery"));
		assertEquals("2", Ui.saved(f, "cluster/rsctimeout/rsctoaction"));
		assertEquals("4096", Ui.saved(f, "mddriver/reqlimit/value"));
		assertEquals("PANIC", Ui.saved(f, "mddriver/ioerror/dp/action"));
		// the licence stand-in refuses: the max restart count stays unwritten
		assertNull(Ui.saved(f, "rm/agent/retrynum"));
	}

	@Test
	void outOfRangeIsRefusedAndBitmapChangeAsks() throws Exception {
		PropWindow w = open("linux", null);
		Component mirror = tab(w, 2);
		text(mirror, "jTextField1", "70000");
		Ui.click(w.getContentPane(), "Ok");
		assertTrue(Ui.answer("OK").contains("65535"));
		text(mirror, "jTextField1", "2048");
		text(mirror, "jTextFieldBmpSize", "4");
		Ui.click(w.getContentPane(), "Ok");
		Ui.answer("No");
		Thread.sleep(300);
		assertTrue(w.isShowing());
		Ui.click(w.getContentPane(), "Ok");
		Ui.answer("Yes");
		Ui.closed(w);
		assertEquals("4", saved("mddriver/bmpsize"));
		assertNull(Ui.saved(dir.resolve("cfg.xml").toFile(), "mddriver/reqlimit/value[.='70000']"));
	}

	@Test
	void windowsMirrorDiskRangesAndInitialize() throws Exception {
		PropWindow w = open("windows", null);
		Component ext = tab(w, 0), disk = tab(w, 2);
		assertEquals("WebManager", ((javax.swing.JTabbedPane) Ui.field(w, "jTabbedPane1")).getTitleAt(3));
		tick(ext, "jRadioButtonAutoRetOn");
		tick(ext, "jRadioButtonCluster");
		text(disk, "jTextFieldBmpSize", "9");
		Ui.click(w.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 35, new String[] { "1", "5", "Bitmap Size" }).substring(0, 10), Ui.answer("OK").substring(0, 10));
		text(disk, "jTextFieldBmpSize", "2");
		text(disk, "jTextFieldTimeout", "30");
		Ui.click(w.getContentPane(), "Ok");
		Ui.answer("Yes");
		Ui.closed(w);
		assertEquals("2048", saved("diskfltr/cpbitmapsize"));
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("30", Ui.saved(f, "diskagent/deactmd/timeout"));
		assertEquals("1", Ui.saved(f, "cluster/autoreturn/common"));
		assertEquals("1", Ui.saved(f, "cluster/focnt/method"));
		assertEquals("5", Ui.saved(f, "pm/exec0/recover"));

		// Initialize puts the policy values back into the tab
		w = open2();
		Component ext2 = tab(w, 0);
		Ui.click((Container) ext2, "Initialize");
		Thread.sleep(200);
		assertTrue(((AbstractButton) Ui.field(ext2, "jRadioButtonAutoRetOff")).isSelected());
		assertTrue(Ui.button(w.getContentPane(), "Apply").isEnabled());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
	}

	private PropWindow open2() throws Exception {
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		return Ui.waitFor(PropWindow.class);
	}

	@Test
	void editionsHideOrLockRows() throws Exception {
		PropWindow w = open("linux", "standard");
		Container rows = Ui.field(tab(w, 1), "jPanel40");
		assertFalse(rows.isAncestorOf((Component) Ui.field(tab(w, 1), "jPanel45")));
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		Ui.run(trek::dispose);
		dir.resolve("cfg.xml").toFile().delete();
		w = open("linux", "sss");
		assertFalse(((Component) Ui.field(tab(w, 0), "jCheckBoxMountUmountExc")).isEnabled());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
	}

	@Test
	void webManagerHttps() throws Exception {
		PropWindow w = open("linux", null);
		Ui.click((Container) tab(w, 3), "Encryption");
		JDialog enc = Ui.waitFor(lanlera.PropClusWebMngEncryption.class);
		tick(enc, "jRadioButtonHttps");
		for (String[] f : new String[][] { { "jTextFieldCertfct", "/etc/ssl/cert.pem" }, { "jTextFieldKey", "/etc/ssl/key.pem" },
				{ "textFieldSSL", "libssl.so.3" }, { "textFieldCrypt", "libcrypto.so.3" } }) {
			JTextField t = Ui.field(enc, f[0]);
			Ui.focus(t);
			Ui.run(() -> t.setText(f[1]));
		}
		Ui.focus((Component) Ui.field(enc, "jTextFieldCertfct"));
		Ui.click(enc.getContentPane(), "Ok");
		Ui.closed(enc);
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		assertEquals("1", saved("webmgr/server/encryption/method"));
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("/etc/ssl/key.pem", Ui.saved(f, "webmgr/server/encryption/keyfile"));
		assertEquals("libcrypto.so.3", Ui.saved(f, "webmgr/server/encryption/cryptolib"));
	}
}
