/*
 * Tests the configuration model directly, with no window open. Before each test, a fresh copy of
 * the cfg.xml test resource is placed in a temporary directory and loaded through a CalnotiaHead,
 * and every test then reads and writes through the cluster object taken from it. The tests cover
 * property fallback, per-server overrides, element enumeration, rename result codes, name formats
 * on a text document and sorted row insertion into table models.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertArrayEquals;
import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;

import javax.swing.JTextField;
import javax.swing.table.DefaultTableModel;

import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

/**
 * The rules the jobs rest on: policy fallback, per-server values, enumeration, names, sorted rows.
 */
public class CalnotiaCfgTest {
	/**
	 * JUnit supplies a new directory for each test, so edits made by one test never reach the
	 * next.
	 */
	@TempDir
	Path dir;
	CalnotiaHead head;
	CalnotiaCfgClus clus;

	@BeforeEach
	void load() throws Exception {
		File f = dir.resolve("cfg.xml").toFile();
		// The model loads and writes the copy, leaving the classpath resource unchanged;
		// Files.copy would fail on an existing target, which cannot happen in a new directory.
		Files.copy(getClass().getResourceAsStream("/cfg.xml"), f.toPath());
		head = new CalnotiaHead("linux", null, f);
		head.load(null);
		// The cluster object is taken only after load, so it reflects the copied file.
		clus = head.getCfgCluster();
	}

	@Test
	void propertyFallsBackToPolicyAndPerServerToCommon() {
		// The g9 group element is created before its wrapper; g9 has no type of its own, so the
		// first read yields the policy value failover, and after setProperty the group's own value
		// wins.
		clus.setAttribute("group", "name", "g9");
		CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clus, "g9");
		assertEquals("failover", grp.getProperty("type"));
		grp.setProperty("type", "cluster");
		assertEquals("cluster", grp.getProperty("type"));
		// A path with no value in the file or the policy reads as null, not as an empty string.
		assertNull(grp.getProperty("nothing/here"));

		CalnotiaCfgRes res = new CalnotiaCfgRes(clus, "awsdns1", "awsdns");
		// The override applies to sv1 only; sv2 and the empty server name both fall back to the
		// common value 10.0.0.20.
		res.setProperty("parameters/ip", "10.1.1.1", "sv1");
		assertEquals("10.1.1.1", res.getProperty("parameters/ip", "sv1"));
		assertEquals("10.0.0.20", res.getProperty("parameters/ip", "sv2"));
		assertEquals("10.0.0.20", res.getProperty("parameters/ip", ""));
		// Removing the server[@name='sv1'] element drops the override, so sv1 falls back as well.
		res.removeProperty("server[@name='sv1']");
		assertEquals("10.0.0.20", res.getProperty("parameters/ip", "sv1"));
	}

	@Test
	void removingEnumeratedElementsKeepsTheList() {
		CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clus, "svg1");
		ArrayList list = svg.openEnum("policy");
		// removeEnumElement leaves the list itself intact, so every index stays valid and the list
		// still holds both entries, while a new openEnum finds none.
		for (int i = 0; i < list.size(); i++) svg.removeEnumElement(list, i);
		assertEquals(2, list.size());
		assertTrue(svg.openEnum("policy").isEmpty());
		svg.setAttribute("policy", "name", "sv2");
		// makeAttribPath builds the path of the policy element named sv2, so order is written
		// under that element.
		svg.setProperty(CalnotiaXML.makeAttribPath("policy", "name", "sv2") + "/order", "0");
		ArrayList again = svg.openEnum("policy");
		assertEquals("sv2", svg.getEnumAttribute(again, 0, "name"));
		assertEquals("0", svg.getEnumProperty(again, 0, "order"));
		svg.closeEnum(again);
		// closeEnum empties the list it is given.
		assertTrue(again.isEmpty());
	}

	@Test
	void renameChecksTakenAndMissingNames() {
		// setName returns 1 when the new name is taken (fip1 exists) and 3 when the renamed object
		// is absent.
		assertEquals(1, new CalnotiaCfgRes(clus, "exec1", "exec").setName("fip1"));
		assertEquals(3, new CalnotiaCfgRes(clus, "nosuch", "exec").setName("x"));
		assertEquals(1, new CalnotiaCfgSvr(clus, "sv1").setName("sv2"));
		// A free name returns 0, and the next line shows the rename carried into the policy list
		// of svg1.
		assertEquals(0, new CalnotiaCfgSvr(clus, "sv1").setName("sv7"));
		assertEquals("sv7", new CalnotiaCfgSvg(clus, "svg1").getEnumAttribute(new CalnotiaCfgSvg(clus, "svg1").openEnum("policy"), 0, "name"));
		assertArrayEquals(new String[] { "vcom1", }, CalnotiaCfgClus.getResNameFromResType(head, "failover2", "vcom"));
		assertEquals("fipw", clus.getTypeFromMonitor("fipw1"));
	}

	@Test
	void nameFormatsAndLength() throws Exception {
		// FmtName accepts letters, digits, underscore, dot and hyphen, and refuses a space and the
		// empty string.
		assertFalse(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtName, "grp_1.a-b"));
		assertTrue(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtName, "a b"));
		assertTrue(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtName, ""));
		assertTrue(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtLowerHostName, "Server1"));
		assertTrue(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtHostName, "-sv"));
		JTextField f = new JTextField();
		// Used as the document with a limit of 5, the format keeps the first five characters of
		// longer text, and null text leaves the field empty.
		f.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtName, 5));
		f.setText("abcdefgh");
		assertEquals("abcde", f.getText());
		f.setText(null);
		assertEquals("", f.getText());
	}

	@Test
	void rowsLandSortedAtTheSameIndex() {
		DefaultTableModel a = new DefaultTableModel(new String[] { "n", "t" }, 0);
		DefaultTableModel b = new DefaultTableModel(new String[] { "n", "t", "c" }, 0);
		// For each name, the same insert into both models must land at the same index even though
		// the column counts differ.
		for (String n : new String[] { "rule2", "Rule1", "a0" }) {
			WinTable.addRow(a, new Object[] { n, "x" }, 0, 1);
			WinTable.addRow(b, new Object[] { n, "y", "z" }, 0, 1);
		}
		for (int i = 0; i < 3; i++) assertEquals(a.getValueAt(i, 0), b.getValueAt(i, 0));
		// a0 comes before Rule1, so the comparison is not plain code-point order, in which upper
		// case would sort first.
		assertEquals("a0", a.getValueAt(0, 0));
		DefaultTableModel o = new DefaultTableModel(new String[] { "order" }, 0);
		for (String n : new String[] { "10", "2", "1" }) WinTable.addRow(o, new Object[] { n }, 0, 0);
		// After inserting 10, 2 and 1, the value 10 lands at index 2, so this column is compared
		// as numbers; as text, 10 would come before 2.
		assertEquals("10", o.getValueAt(2, 0));
	}
}
