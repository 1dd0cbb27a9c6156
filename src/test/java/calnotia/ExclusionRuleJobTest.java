/*
 * Drives Groups > Properties, where exclusion rules are added through the WizAddXclRule wizard,
 * renamed, edited and removed, and Ok writes them with their orders. groups selects the Groups
 * node and opens the dialog from the menu. addRule fills in the info page, adds a group with "<
 * Add" and completes the wizard. The tests then check the saved rules for names, types, comments,
 * orders and member groups.
 */
package calnotia;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNull;

import java.io.File;

import javax.swing.JComboBox;
import javax.swing.JTable;
import javax.swing.JTextField;

import org.junit.jupiter.api.Test;


/**
 * Groups > Properties: the exclusion rules are added, renamed, edited and removed, and Ok writes
 * them with their orders.
 */
public class ExclusionRuleJobTest extends TrekTest {
	/**
	 * attr is a combo index, clamped to the last item so that any larger index selects the last
	 * one.
	 */
	private void addRule(PropGroupsName dlg, String name, int attr, String comment) throws Exception {
		Ui.click(dlg.getContentPane(), "Add(D)");
		WizAddXclRule wiz = Ui.waitFor(WizAddXclRule.class);
		Object info = Ui.field(wiz, "tabInfo");
		JTextField fName = Ui.field(info, "jTextField1");
		// The name field is focused before its text is set, as a user would type into it.
		Ui.focus(fName);
		Ui.run(() -> {
			fName.setText(name);
			((JTextField) Ui.field(info, "jTextField2")).setText(comment);
			JComboBox combo = Ui.field(info, "jComboBox1");
			combo.setSelectedIndex(Math.min(attr, combo.getItemCount() - 1));
		});
		Ui.click(wiz.getContentPane(), "Next");
		// Waits up to five seconds for the Complete button before the group is added and the
		// wizard finished.
		for (int i = 0; i < 100 && Ui.button(wiz.getContentPane(), "Complete") == null; i++) Thread.sleep(50);
		Ui.click(wiz.getContentPane(), "< Add");
		Ui.click(wiz.getContentPane(), "Complete");
		Ui.closed(wiz);
	}

	private PropGroupsName groups() throws Exception {
		Ui.run(() -> trek.select(CalnotiaTrek.KIND_GROUPS, null));
		Ui.later(() -> head.getWinMenu().jMenuItemProperty.doClick());
		return Ui.waitFor(PropGroupsName.class);
	}

	@Test
	void ruleWithoutCommentOpensAndIsKept() throws Exception {
		start("cfg.xml", "linux", null);
		// With the comment removed from the model, the rule's property window must still open and
		// show an empty comment.
		head.getCfgCluster().removeProperty("xclrule/comment");
		PropGroupsName dlg = groups();
		JTable table = Ui.field(Ui.field(dlg, "tabGrpsXclRule"), "jTableForShow");
		Ui.run(() -> table.setRowSelectionInterval(0, 0));
		Ui.click(dlg.getContentPane(), "Property");
		PropXclRuleName prop = Ui.waitFor(PropXclRuleName.class);
		assertEquals("", ((JTextField) Ui.field(Ui.field(prop, "tabInfo"), "jTextField2")).getText());
		Ui.click(prop.getContentPane(), "Cancel");
		Ui.closed(prop);
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
		// Ok keeps the rule's group even though the comment is missing.
		assertEquals("", saved("xclrule[@name='excl1']/group[@name='failover1']"));
	}

	@Test
	void rulesAreWrittenWithTheirOrders() throws Exception {
		start("cfg.xml", "linux", null);
		PropGroupsName dlg = groups();
		addRule(dlg, "rule2", 0, "second");
		addRule(dlg, "rule3", 0, "third");
		Object tab = Ui.field(dlg, "tabGrpsXclRule");
		JTable table = Ui.field(tab, "jTableForShow");
		// Three rows: the excl1 rule from the file plus the two just added.
		assertEquals(3, table.getRowCount());
		// rename rule3 to a0: it sorts first
		Ui.run(() -> table.setRowSelectionInterval(2, 2));
		Ui.click(dlg.getContentPane(), "Rename");
		PropNameChange ren = Ui.waitFor(PropNameChange.class);
		Ui.run(() -> ((JTextField) Ui.field(ren, "jTextFldNew")).setText("a0"));
		Ui.click(ren.getContentPane(), "Ok");
		Ui.closed(ren);
		assertEquals("a0", table.getValueAt(0, 0));
		// Property: the comment of rule2 changes
		Ui.run(() -> table.setRowSelectionInterval(2, 2));
		Ui.click(dlg.getContentPane(), "Property");
		PropXclRuleName prop = Ui.waitFor(PropXclRuleName.class);
		Ui.text(Ui.field(prop, "tabInfo"), "jTextField2", "edited");
		Ui.click(prop.getContentPane(), "Ok");
		Ui.closed(prop);
		// remove excl1, the only normal rule
		Ui.run(() -> table.setRowSelectionInterval(1, 1));
		Ui.click(dlg.getContentPane(), "Remove");
		Ui.click(dlg.getContentPane(), "Ok");
		Ui.closed(dlg);
		Ui.run(() -> head.getWinMenu().jMenuItemSave.doClick());
		File f = file();
		assertNull(Ui.saved(f, "xclrule[@name='excl1']"));
		// The rule added with attribute index 0 is saved as type high.
		assertEquals("high", Ui.saved(f, "xclrule[@name='a0']/type"));
		assertEquals("third", Ui.saved(f, "xclrule[@name='a0']/comment"));
		// The orders follow the remaining rows after excl1 is removed: a0 takes 0 and rule2 takes
		// 1.
		assertEquals("0", Ui.saved(f, "xclrule[@name='a0']/order"));
		assertEquals("1", Ui.saved(f, "xclrule[@name='rule2']/order"));
		assertEquals("edited", Ui.saved(f, "xclrule[@name='rule2']/comment"));
		assertEquals("", Ui.saved(f, "xclrule[@name='rule2']/group[@name='failover2']"));
		assertEquals("", Ui.saved(f, "xclrule[@name='a0']/group[@name='failover3']"));
		Ui.run(trek::dispose);
	}
}
