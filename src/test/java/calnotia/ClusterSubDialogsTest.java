/*
 * Covers the dialogs opened from buttons on the cluster tabs (Error, Vm and the forced-stop
 * script) and the new-cluster wizard that uses them. A sub-dialog is opened by clicking its named
 * button and picked up with Ui.subDialog. It is then edited and closed, and its values reach the
 * file only after the property window's Ok and the Save menu item. The script text is written to
 * scripts/forcestop.sh under the temporary directory.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.nio.file.Files;

import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JTextArea;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

import fenrilor.PropCommonScript;

/**
 * The sub-dialogs of the cluster tabs (Error, VmAction, forced-stop script), and the new-cluster
 * start whose wizard runs them.
 */
public class ClusterSubDialogsTest extends TrekTest {
	/**
	 * Returns the dialog that the button click opened.
	 */
	private JDialog sub(Component tab, String button) throws Exception {
		Ui.click((Container) tab, button);
		return Ui.subDialog();
	}

	private void editScript(Component ext, String text) throws Exception {
		// The script option is ticked before Script Settings is opened.
		Ui.tick(ext, "jCheckBoxUseNpscript");
		JDialog dlg = sub(ext, "Script Settings");
		// The text area sits in the dialog's tabSetting member, not directly on the dialog.
		Object tab = Ui.field(dlg, "tabSetting");
		Ui.run(() -> ((JTextArea) Ui.field(tab, "jTextAreaScript")).setText(text));
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
	}

	@Test
	void errorVmAndScriptDialogsSaveThemselves() throws Exception {
		start("cfg.xml", "linux", null);
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_CLUSTER, null));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		PropWindow w = Ui.waitFor(PropWindow.class);
		Component ext = Ui.tab(w, 0), rec = Ui.tab(w, 1);

		JDialog err = sub(rec, "Config(D)");
		Ui.tick(err, "jCheckBoxSurvive");
		Ui.click(err.getContentPane(), "Cancel");
		Ui.closed(err);
		// Cancel discards the tick, so the survive node stays absent from the model; the second
		// visit confirms it with OK.
		assertNull(CalnotiaXML.getNode(head.getCfgCluster().getConfigRoot(), "rm/errordetect/survive"));
		err = sub(rec, "Config(D)");
		Ui.tick(err, "jCheckBoxSurvive");
		Ui.click(err.getContentPane(), "OK");
		Ui.closed(err);

		// Forced stop is switched on before its Vm dialog is opened.
		Ui.tick(ext, "jCheckBoxUseKill");
		JDialog vm = sub(ext, "Vm");
		Ui.run(() -> ((JComboBox) Ui.field(vm, "jComboBoxAction")).setSelectedItem("Reset"));
		Ui.text(vm, "jTextFieldTimeout", "90");
		Ui.click(vm.getContentPane(), "OK");
		Ui.closed(vm);

		editScript(ext, "echo stop\n");
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		// Save writes the model to the file, and every check after it reads that file.
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		File f = file();
		assertEquals("1", Ui.saved(f, "rm/errordetect/survive"));
		// The item chosen as Reset is stored in lower case.
		assertEquals("reset", Ui.saved(f, "cluster/forcestop/vm/action"));
		assertEquals("90", Ui.saved(f, "cluster/forcestop/vm/timeout"));
		// The path holds only the script's file name, and its text is kept under the scripts
		// directory.
		assertEquals("forcestop.sh", Ui.saved(f, "cluster/npscript/path"));
		assertEquals("1", Ui.saved(f, "cluster/npscript/use"));
		assertEquals("echo stop\n", Files.readString(dir.resolve("scripts/forcestop.sh")));
		assertTrue(PropCommonScript.hasScript(head, "forcestop.sh"));
	}

	@Test
	void newClusterWizardWritesPolicyValuesAndScript() throws Exception {
		// With no resource copied, createCluster builds the configuration from nothing.
		start(null, "linux", null);
		Ui.later(() -> trek.createCluster());
		PropNameChange name = Ui.waitFor(PropNameChange.class);
		Ui.run(() -> ((JTextField) Ui.field(name, "jTextFldNew")).setText("newclus"));
		Ui.click(name.getContentPane(), "Ok");
		PropWindow w = Ui.waitFor(PropWindow.class);
		editScript(Ui.tab(w, 0), "echo wizard\n");
		JDialog again = sub(Ui.tab(w, 0), "Script Settings");
		// Reopening Script Settings shows the text entered just before, even though nothing has
		// been saved yet.
		assertEquals("echo wizard\n", ((JTextArea) Ui.field(Ui.field(again, "tabSetting"), "jTextAreaScript")).getText());
		Ui.click(again.getContentPane(), "Cancel");
		Ui.closed(again);
		for (int i = 0; i < 2; i++) Ui.click(w.getContentPane(), "Next");
		// the bitmap size question is asked when Next leaves the page, not again at Complete
		Ui.text(Ui.tab(w, 2), "jTextFieldBmpSize", "4");
		Ui.click(w.getContentPane(), "Next");
		Ui.answer("Yes");
		// Waits up to 100 rounds of 50 ms, five seconds in all, for the Complete button to appear.
		for (int i = 0; i < 100 && Ui.button(w.getContentPane(), "Complete") == null; i++) Thread.sleep(50);
		Ui.click(w.getContentPane(), "Complete");
		Ui.closed(w);
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		File f = file();
		assertEquals("newclus", Ui.saved(f, "cluster/name"));
		assertEquals("4001", Ui.saved(f, "trekinfo/version"));
		// Pages left at their defaults take the policy values: forced-stop timeout 3, request
		// limit 2048 and norecovery 0.
		assertEquals("3", Ui.saved(f, "cluster/forcestop/timeout"));
		assertEquals("2048", Ui.saved(f, "mddriver/reqlimit/value"));
		assertEquals("4", Ui.saved(f, "mddriver/bmpsize"));
		assertEquals("0", Ui.saved(f, "rm/errordetect/norecovery"));
		assertEquals("echo wizard\n", Files.readString(dir.resolve("scripts/forcestop.sh")));
	}
}
