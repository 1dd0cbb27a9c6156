/*
 * Renames a resource, a group and the cluster through the rename dialog, then saves once. Every
 * reference to the old names must be rewritten, and the group's script directory must be renamed
 * too. It also checks which selected objects enable Properties, and that a bad or taken name keeps
 * the dialog open without changing anything.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;


import org.junit.jupiter.api.Test;

/**
 * The jobs of the main window: rename, save.
 */
public class TrekJobsTest extends TrekTest {
	/**
	 * Opens the rename dialog with later, because it is modal, and returns it once it is showing.
	 */
	private PropNameChange rename(int kind, String name) throws Exception {
		Ui.run(() -> trek.select(kind, name));
		Ui.later(() -> head.getWinMenu().jMenuItemRename.doClick());
		return Ui.waitFor(PropNameChange.class);
	}

	private void rename(int kind, String name, String newName) throws Exception {
		PropNameChange dlg = rename(kind, name);
		Ui.text(dlg, "jTextFldNew", newName);
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
	}

	@Test
	void renameRewritesReferencesAndSaves() throws Exception {
		start("cfg.xml", "linux", null);
		// The group's script directory must exist, so that the rename to grpA can be seen on disk.
		assertTrue(new File(dir.toFile(), "scripts/failover1").mkdirs());
		rename(CalnotiaTrek.KIND_RESOURCE, "fip1", "fip9");
		rename(CalnotiaTrek.KIND_GROUP, "failover1", "grpA");
		assertEquals("grpA", trek.getSelectedItem().name);
		rename(CalnotiaTrek.KIND_CLUSTER, "cluster1", "clusterB");
		// Only this save happens, after all three renames.
		assertEquals("clusterB", saved("cluster/name"));
		File f = file();
		assertEquals("10.0.0.10", Ui.saved(f, "resource/fip[@name='fip9']/parameters/ip"));
		// The depending exec resource and the fip monitor's target, relation and object all follow
		// the resource's new name.
		assertEquals("", Ui.saved(f, "resource/exec/depend[@name='fip9']"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/target"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/relation/name"));
		assertEquals("fip9", Ui.saved(f, "monitor/fipw/parameters/object"));
		assertEquals("fip9", Ui.saved(f, "resource/vcom/parameters/target"));
		assertEquals("", Ui.saved(f, "group[@name='grpA']/resource[@name='fip@fip9']"));
		// The group is renamed in its own element and in the exclusion rule.
		assertEquals("", Ui.saved(f, "xclrule[@name='excl1']/group[@name='grpA']"));
		assertTrue(new File(dir.toFile(), "scripts/grpA").isDirectory());
	}

	@Test
	void propertiesOnlyWhereTheObjectHasAWindow() throws Exception {
		start("cfg.xml", "linux", null);
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_MONITOR, "fipw1"));
		// On linux the fip monitor and the fip resource have no properties window, so the menu
		// item is disabled, while jraw1 enables it.
		assertFalse(head.getWinMenu().jMenuItemProperty.isEnabled());
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_RESOURCE, "fip1"));
		assertFalse(head.getWinMenu().jMenuItemProperty.isEnabled());
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_MONITOR, "jraw1"));
		assertTrue(head.getWinMenu().jMenuItemProperty.isEnabled());
	}

	@Test
	void badOrTakenNameKeepsTheDialogOpen() throws Exception {
		start("cfg.xml", "linux", null);
		PropNameChange dlg = rename(CalnotiaTrek.KIND_GROUP, "failover2");
		Ui.text(dlg, "jTextFldNew", "bad name!");
		Ui.click(dlg.getContentPane(), "Ok");
		// The bad name and the taken name failover3 each give their own message, and the dialog
		// stays open for another try.
		assertEquals(WinMsgBox.getMessage(head, 10, null), Ui.answer("OK"));
		Ui.text(dlg, "jTextFldNew", "failover3");
		Ui.click(dlg.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 7, null), Ui.answer("OK"));
		assertTrue(dlg.isShowing());
		Ui.click(dlg.getContentPane(), "Cancel");
		Ui.closed(dlg);
		assertNull(dlg.getChangedName());
		// After Cancel there is no changed name, and the cluster still has its three groups.
		assertEquals(3, CalnotiaCfgClus.getGroupNames(head).length);
	}
}
