/*
 * Drives Edit > Properties on the cluster through the shared TrekTest helpers. Each test starts
 * the main window on a configuration for one operating system and edition, opens the property
 * window, edits components found by field name on tabs 0 to 3, and presses Ok, Cancel, Initialize
 * or Apply. The stored values are then read back through saved and Ui.saved, tracing each widget
 * to its configuration path. Refused input is checked through the text of the message box that
 * Ui.answer dismisses.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.awt.event.KeyEvent;
import java.io.File;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Edit > Properties on the cluster: the tabs of the property window as the main window opens it.
 */
public class ClusterPropertiesTest extends TrekTest {
	/**
	 * Starts a new main window with the given OS and edition, then opens the cluster property
	 * window; a test that opens a second start first disposes the main window and deletes the
	 * file.
	 */
	PropWindow open(String os, String edition) throws Exception {
		start("cfg.xml", os, edition);
		return properties(CalnotiaTrek.KIND_CLUSTER, null);
	}

	@Test
	void linuxTabsAreWritten() throws Exception {
		PropWindow w = open("linux", null);
		Component ext = Ui.tab(w, 0), rec = Ui.tab(w, 1), mirror = Ui.tab(w, 2);
		Ui.text(ext, "jTextField1", "3");
		Ui.tick(ext, "jCheckBoxUseKill");
		Ui.run(() -> ((JComboBox) Ui.field(ext, "jComboBox1")).setSelectedItem("NMI"));
		Ui.text(ext, "jTextField3", "7");
		Ui.tick(ext, "jCheckBoxIsolate");
		Ui.tick(ext, "jCheckBoxMountUmountExc");
		Ui.run(() -> ((JComboBox) Ui.field(rec, "jComboBox2")).setSelectedIndex(1));
		Ui.tick(rec, "jCheckBoxRecovery");
		Ui.run(() -> ((JComboBox) Ui.field(rec, "jComboBox45")).setSelectedIndex(2));
		Ui.text(rec, "jTextField21", "5");
		Ui.text(mirror, "jTextField1", "4096");
		Ui.run(() -> ((JComboBox) Ui.field(mirror, "jComboBoxDataPartition")).setSelectedItem("PANIC"));
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		// The one halt-count field is written to two paths, reg/rc and reg/rm, both holding 3.
		assertEquals("3", saved("reg/rc/halt/count"));
		File f = file();
		assertEquals("3", Ui.saved(f, "reg/rm/halt/count"));
		assertEquals("1", Ui.saved(f, "cluster/forcestop/use"));
		// The item chosen as NMI is stored in lower case.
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
		Component mirror = Ui.tab(w, 2);
		// The field takes 7000; an inserted letter is refused, and the inserted digit makes 70000,
		// above the limit of 65535 that the message names.
		Ui.text(mirror, "jTextField1", "7000");
		// a letter typed into a numeric field is not taken
		Ui.run(() -> ((JTextField) Ui.field(mirror, "jTextField1")).getDocument().insertString(4, "a", null));
		Ui.run(() -> ((JTextField) Ui.field(mirror, "jTextField1")).getDocument().insertString(4, "0", null));
		Ui.click(w.getContentPane(), "Ok");
		assertTrue(Ui.answer("OK").contains("65535"));
		Ui.text(mirror, "jTextField1", "2048");
		Ui.text(mirror, "jTextFieldBmpSize", "4");
		Ui.click(w.getContentPane(), "Ok");
		Ui.answer("No");
		// After No, the pause lets the question box close before the check that the window is
		// still open.
		Thread.sleep(300);
		assertTrue(w.isShowing());
		Ui.click(w.getContentPane(), "Ok");
		// Yes accepts the bitmap size change, and only then does the window close and store
		// bmpsize 4.
		Ui.answer("Yes");
		Ui.closed(w);
		assertEquals("4", saved("mddriver/bmpsize"));
		// The refused 70000 was never stored.
		assertNull(Ui.saved(file(), "mddriver/reqlimit/value[.='70000']"));
	}

	@Test
	void windowsMirrorDiskRangesAndInitialize() throws Exception {
		PropWindow w = open("windows", null);
		Component ext = Ui.tab(w, 0), disk = Ui.tab(w, 2);
		// On Windows the fourth tab is titled WebManager.
		assertEquals("WebManager", ((javax.swing.JTabbedPane) Ui.field(w, "jTabbedPane1")).getTitleAt(3));
		Ui.tick(ext, "jRadioButtonAutoRetOn");
		Ui.tick(ext, "jRadioButtonCluster");
		Ui.text(disk, "jTextFieldBmpSize", "9");
		Ui.click(w.getContentPane(), "Ok");
		// A bitmap size of 9 is outside 1 to 5; only the first ten characters of the messages are
		// compared.
		assertEquals(WinMsgBox.getMessage(head, 35, new String[] { "1", "5", "Bitmap Size" }).substring(0, 10), Ui.answer("OK").substring(0, 10));
		Ui.text(disk, "jTextFieldBmpSize", "2");
		Ui.text(disk, "jTextFieldTimeout", "30");
		Ui.click(w.getContentPane(), "Ok");
		Ui.answer("Yes");
		Ui.closed(w);
		// The entered size of 2 is stored as 2048.
		assertEquals("2048", saved("diskfltr/cpbitmapsize"));
		File f = file();
		assertEquals("30", Ui.saved(f, "diskagent/deactmd/timeout"));
		assertEquals("1", Ui.saved(f, "cluster/autoreturn/common"));
		assertEquals("1", Ui.saved(f, "cluster/focnt/method"));
		assertEquals("5", Ui.saved(f, "pm/exec0/recover"));

		// Initialize puts the policy values back into the tab
		w = properties(CalnotiaTrek.KIND_CLUSTER, null);
		Component ext2 = Ui.tab(w, 0);
		Ui.click((Container) ext2, "Initialize");
		Thread.sleep(200);
		// Initialize restores the policy value, switching auto return back off, and the change
		// enables Apply.
		assertTrue(((AbstractButton) Ui.field(ext2, "jRadioButtonAutoRetOff")).isSelected());
		assertTrue(Ui.button(w.getContentPane(), "Apply").isEnabled());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
	}

	@Test
	void editionsHideOrLockRows() throws Exception {
		PropWindow w = open("linux", "standard");
		Container rows = Ui.field(Ui.tab(w, 1), "jPanel40");
		// In the standard edition, row jPanel45 is not placed inside the rows panel at all.
		assertFalse(rows.isAncestorOf((Component) Ui.field(Ui.tab(w, 1), "jPanel45")));
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		Ui.run(trek::dispose);
		// The file is deleted so that the next start copies the resource again rather than reading
		// this test's edits.
		file().delete();
		w = open("linux", "sss");
		// The sss edition keeps the mount exclusion box visible but disabled.
		assertFalse(((Component) Ui.field(Ui.tab(w, 0), "jCheckBoxMountUmountExc")).isEnabled());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
	}

	@Test
	void webManagerHttps() throws Exception {
		PropWindow w = open("linux", null);
		Ui.click((Container) Ui.tab(w, 3), "Encryption");
		// The Encryption button on the WebManager tab opens its own dialog.
		JDialog enc = Ui.waitFor(lanlera.PropClusWebMngEncryption.class);
		Ui.tick(enc, "jRadioButtonHttps");
		for (String[] f : new String[][] { { "jTextFieldCertfct", "/etc/ssl/cert.pem" }, { "jTextFieldKey", "/etc/ssl/key.pem" },
				{ "textFieldSSL", "libssl.so.3" }, { "textFieldCrypt", "libcrypto.so.3" } }) {
			JTextField t = Ui.field(enc, f[0]);
			Ui.focus(t);
			Ui.run(() -> t.setText(f[1]));
		}
		// Enter in a field that still has the focus takes its new text
		JTextField cert = Ui.field(enc, "jTextFieldCertfct");
		Ui.focus(cert);
		Ui.run(() -> cert.setText("/etc/ssl/new.pem"));
		// Both key press and key release are sent; the dialog closes, and crtfile then holds
		// new.pem rather than cert.pem.
		for (int id : new int[] { KeyEvent.KEY_PRESSED, KeyEvent.KEY_RELEASED }) {
			Ui.run(() -> cert.dispatchEvent(new KeyEvent(cert, id, System.currentTimeMillis(), 0, KeyEvent.VK_ENTER, '\n')));
		}
		Ui.closed(enc);
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		// Choosing HTTPS is stored as method 1.
		assertEquals("1", saved("webmgr/server/encryption/method"));
		File f = file();
		assertEquals("/etc/ssl/key.pem", Ui.saved(f, "webmgr/server/encryption/keyfile"));
		assertEquals("libcrypto.so.3", Ui.saved(f, "webmgr/server/encryption/cryptolib"));
		assertEquals("/etc/ssl/new.pem", Ui.saved(f, "webmgr/server/encryption/crtfile"));
	}

	@Test
	void initializeTakesThePolicyAndComparesWithTheStoredValues() throws Exception {
		PropWindow w = open("linux", null);
		Ui.tick(Ui.tab(w, 1), "jCheckBoxRecovery");
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		// The window is reopened on the saved value, so Initialize has a stored value to compare
		// with.
		w = properties(CalnotiaTrek.KIND_CLUSTER, null);
		Container rec = (Container) Ui.tab(w, 1);
		Ui.run(() -> Ui.button(rec, "Initialize").doClick());
		// Initialize unticks recovery, which differs from the stored value, so Apply becomes
		// enabled.
		assertFalse(((AbstractButton) Ui.field(rec, "jCheckBoxRecovery")).isSelected());
		assertTrue(Ui.button(w.getContentPane(), "Apply").isEnabled());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		Ui.run(trek::dispose);
		file().delete();
		// off Linux and Windows, Initialize resets the auto-return radios
		w = open("solaris", null);
		Container ext = (Container) Ui.tab(w, 0);
		Ui.tick(ext, "jRadioButtonAutoRetOn");
		// The button is clicked with doClick inside Ui.run rather than through Ui.click.
		Ui.run(() -> Ui.button(ext, "Initialize").doClick());
		assertTrue(((AbstractButton) Ui.field(ext, "jRadioButtonAutoRetOff")).isSelected());
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
	}
}
