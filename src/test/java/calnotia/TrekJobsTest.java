package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Path;

import javax.swing.JTextField;

import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The jobs of the main window: rename, exclusion rules, save.
 */
public class TrekJobsTest {
	@TempDir
	Path dir;

	static CalnotiaHead head(CalnotiaTrek trek) throws Exception {
		return Ui.field(trek, "clpHead");
	}

	private void rename(CalnotiaTrek trek, int kind, String name, String newName) throws Exception {
		Ui.run(() -> trek.select(kind, name));
		WinMenu menu = head(trek).getWinMenu();
		Ui.later(() -> menu.jMenuItemRename.doClick());
		PropNameChange dlg = Ui.waitFor(PropNameChange.class);
		Ui.run(() -> ((JTextField) Ui.field(dlg, "jTextFldNew")).setText(newName));
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
	}

	@Test
	void renameRewritesReferencesAndSaves() throws Exception {
		CalnotiaTrek trek = Ui.start(dir, "cfg.xml", "linux", null);
		File scripts = new File(dir.toFile(), "scripts/failover1");
		assertTrue(scripts.mkdirs());
		rename(trek, CalnotiaTrek.KIND_RESOURCE, "fip1", "fip9");
		rename(trek, CalnotiaTrek.KIND_GROUP, "failover1", "grpA");
		assertEquals("grpA", trek.getSelectedItem().name);
		rename(trek, CalnotiaTrek.KIND_CLUSTER, "cluster1", "clusterB");
		Ui.run(() -> head(trek).getWinMenu().jMenuItemSave.doClick());
		File f = dir.resolve("cfg.xml").toFile();
		assertEquals("clusterB", Ui.saved(f, "cluster/name"));
		assertEquals("10.0.0.10", Ui.saved(f, "resource/fip[@name='fip9']/parameters/ip"));
		assertEquals("", Ui.saved(f, "resource/exec/depend[@name='fip9']"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/target"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/relation/name"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/parameters/object"));
		assertEquals("fip9", Ui.saved(f, "resource/vcom/parameters/target"));
		assertEquals("", Ui.saved(f, "group[@name='grpA']/resource[@name='fip@fip9']"));
		assertEquals("", Ui.saved(f, "xclrule[@name='excl1']/group[@name='grpA']"));
		assertTrue(new File(dir.toFile(), "scripts/grpA").isDirectory());
		Ui.run(trek::dispose);
	}

	@Test
	void badOrTakenNameKeepsTheDialogOpen() throws Exception {
		CalnotiaTrek trek = Ui.start(dir, "cfg.xml", "linux", null);
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_GROUP, "failover2"));
		WinMenu menu = head(trek).getWinMenu();
		Ui.later(() -> menu.jMenuItemRename.doClick());
		PropNameChange dlg = Ui.waitFor(PropNameChange.class);
		Ui.run(() -> ((JTextField) Ui.field(dlg, "jTextFldNew")).setText("bad name!"));
		Ui.click(dlg.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head(trek), 10, null), Ui.answer("OK"));
		Ui.run(() -> ((JTextField) Ui.field(dlg, "jTextFldNew")).setText("failover3"));
		Ui.click(dlg.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head(trek), 7, null), Ui.answer("OK"));
		assertTrue(dlg.isShowing());
		Ui.click(dlg.getContentPane(), "Cancel");
		Ui.closed(dlg);
		assertNull(dlg.getChangedName());
		assertEquals(3, CalnotiaCfgClus.getGroupNames(head(trek)).length);
		Ui.run(trek::dispose);
	}
}
