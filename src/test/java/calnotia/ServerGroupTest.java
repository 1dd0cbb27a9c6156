/*
 * Edits server group svg1 through its property window and adds server groups through Edit > Add.
 * The window's first tab holds the server list as a table, and Ok writes the order into the server
 * group and into each group policy that uses it. The tests check what Ok refuses, what leaving a
 * server clears, and that the Add wizard needs at least one server before Complete.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;

import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;

/**
 * Server group properties (TabSvgSvg) and Edit > Add on "Server Groups".
 */
public class ServerGroupTest extends TrekTest {
	PropWindow open(String os) throws Exception {
		if (trek == null) start("cfg.xml", os, null);
		return properties(CalnotiaTrek.KIND_SERVERGROUP, "svg1");
	}

	@Test
	void reorderRebuildsTheStartingGroupsList() throws Exception {
		PropWindow w = open("linux");
		Object tab = Ui.tab(w, 0);
		Ui.run(() -> ((JTable) Ui.field(tab, "jTable1")).setRowSelectionInterval(0, 0));
		Ui.click(w.getContentPane(), "Down");
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		// Moving sv1 down swaps the orders, and group failover2 gets the same order in its policy
		// list.
		assertEquals("1", saved("servergroup[@name='svg1']/policy[@name='sv1']/order"));
		File f = file();
		assertEquals("0", Ui.saved(f, "servergroup[@name='svg1']/policy[@name='sv2']/order"));
		assertEquals("0", Ui.saved(f, "group[@name='failover2']/policy[@name='sv2']/order"));
		assertEquals("1", Ui.saved(f, "group[@name='failover2']/policy[@name='sv1']/order"));
	}

	@Test
	void emptyListAndServerInTwoServerGroupsAreRefused() throws Exception {
		PropWindow w = open("linux");
		CalnotiaCfgClus clus = head.getCfgCluster();
		// These writes go straight into the configuration, so sv2 also sits in svg2, which
		// failover2 also uses. Ok must then name the server with both places.
		clus.setProperty("servergroup[@name='svg2']/policy[@name='sv2']/order", "0");
		clus.setProperty("group[@name='failover2']/servergroup[@name='svg2']/order", "1");
		Ui.click(w.getContentPane(), "Ok");
		assertTrue(Ui.answer("OK").contains("sv2 (svg2, failover2)"));
		Object tab = Ui.tab(w, 0);
		Ui.run(() -> ((JTable) Ui.field(tab, "jTable1")).setRowSelectionInterval(0, 0));
		Ui.click(w.getContentPane(), "Remove");
		// The first Remove takes the selected row, and the second takes the one that moved into
		// its place, which empties the table.
		Ui.click(w.getContentPane(), "Remove");
		Ui.run(() -> assertEquals(0, ((JTable) Ui.field(tab, "jTable1")).getRowCount()));
		Ui.click(w.getContentPane(), "Ok");
		assertEquals(WinMsgBox.getMessage(head, 4000, null), Ui.answer("OK"));
		Ui.click(w.getContentPane(), "Cancel");
		Ui.closed(w);
		// Cancel keeps the file as it was, with sv2 still second.
		assertEquals("1", saved("servergroup[@name='svg1']/policy[@name='sv2']/order"));
	}

	@Test
	void leavingServerLosesSurviveAndHdValues() throws Exception {
		start("cfg.xml", "windows", null);
		CalnotiaCfgClus clus = head.getCfgCluster();
		new CalnotiaCfgSvg(clus, "svg1").setProperty("survive", "1");
		new CalnotiaCfgSvr(clus, "sv2").setProperty("survive", "1");
		clus.setProperty("resource/hd[@name='hd1']/server[@name='sv2']/parameters/volumemountpoint", "D:");
		clus.setProperty("resource/hd[@name='hd1']/server[@name='sv1']/parameters/volumemountpoint", "E:");
		// Sets survive values and a per-server hd mount point for each server, and adds hd1 to
		// failover2, so that removing sv2 has values to clear.
		new CalnotiaCfgGrp(clus, "failover2").setAttribute("resource", "name", "hd@hd1");
		PropWindow w = open("windows");
		Object tab = Ui.tab(w, 0);
		Ui.run(() -> ((JTable) Ui.field(tab, "jTable1")).setRowSelectionInterval(1, 1));
		Ui.click(w.getContentPane(), "Remove");
		Ui.click(w.getContentPane(), "Ok");
		Ui.closed(w);
		assertEquals("0", saved("server[@name='sv2']/survive"));
		File f = file();
		assertNull(Ui.saved(f, "resource/hd/server[@name='sv2']"));
		assertEquals("E:", Ui.saved(f, "resource/hd/server[@name='sv1']/parameters/volumemountpoint"));
		// Removing row 1 (sv2) resets its survive value, drops its hd server entry and its
		// failover2 policy, and keeps sv1's mount point.
		assertNull(Ui.saved(f, "group[@name='failover2']/policy[@name='sv2']"));
	}

	@Test
	void addServerGroupRunsTheWizard() throws Exception {
		start("cfg.xml", "linux", null);
		// The pass with Cancel must create nothing, or the second pass would be refused the name
		// svg3.
		for (String answer : new String[] { "Cancel", "Complete" }) {
			Ui.run(() -> trek.select(CalnotiaTrek.KIND_SERVERGROUPS, null));
			Ui.later(() -> head.getWinMenu().jMenuItemAdd.doClick());
			PropAddObject add = Ui.waitFor(PropAddObject.class);
			Ui.run(() -> ((JTextField) Ui.field(add, "jTextFieldName")).setText("svg1"));
			Ui.click(add.getContentPane(), "Ok");
			assertEquals(WinMsgBox.getMessage(head, 24, null), Ui.answer("OK"));
			Ui.run(() -> ((JTextField) Ui.field(add, "jTextFieldName")).setText("svg3"));
			Ui.click(add.getContentPane(), "Ok");
			PropWindow w = Ui.waitFor(PropWindow.class);
			// Complete stays disabled until < Add puts a server into the new group.
			assertTrue(!Ui.button(w.getContentPane(), "Complete").isEnabled());
			Ui.click(w.getContentPane(), "< Add");
			Ui.click(w.getContentPane(), answer);
			Ui.closed(w);
		}
		assertEquals("0", saved("servergroup[@name='svg3']/policy[@name='sv1']/order"));
		// After Complete the tree selects the new server group.
		assertEquals("svg3", trek.getSelectedItem().name);
	}
}
