/*
 * Builds the main window's menu bar, takes each menu and item label from the bundle, and sends
 * every item's action to CalnotiaTrek.menuSelected together with the item itself. The tree then
 * calls setSelection to turn Add, Rename and Properties on or off for the selected node.
 */
package calnotia;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;

/**
 * The main window's menu bar: File (Save, Exit), Edit (Add, Rename, Properties), Tool
 * (Option). It knows the node selected in the tree.
 */
public class WinMenu extends JMenuBar {
	/**
	 * Receives every menu action and supplies the selected node.
	 */
	private CalnotiaTrek trek;
	private CalnotiaHead head;
	private JMenu jMenuFile = new JMenu("File(F)");
	private JMenu jMenuEdit = new JMenu("Edit(E)");
	private JMenu jMenuTool = new JMenu("Tool(T)");
	JMenuItem jMenuItemSave = new JMenuItem("Save(S)");
	JMenuItem jMenuItemExit = new JMenuItem("Exit(X)");
	JMenuItem jMenuItemAdd = new JMenuItem("Add(A)");
	JMenuItem jMenuItemRename = new JMenuItem("Rename(N)");
	JMenuItem jMenuItemProperty = new JMenuItem("Properties(P)");
	JMenuItem jMenuItemOption = new JMenuItem("Option(O)");

	public WinMenu(CalnotiaTrek trek, CalnotiaHead head) {
		this.trek = trek;
		this.head = head;
		ResourceBundle rb = head.getI18N();
		// Only Save gets a shortcut, Ctrl+S; an accel of 0 means none.
		item(jMenuFile, jMenuItemSave, rb, "jMenuItemSave", KeyEvent.VK_S);
		item(jMenuFile, jMenuItemExit, rb, "jMenuItemExit", 0);
		item(jMenuEdit, jMenuItemAdd, rb, "jMenuItemAdd", 0);
		item(jMenuEdit, jMenuItemRename, rb, "jMenuItemRename", 0);
		item(jMenuEdit, jMenuItemProperty, rb, "jMenuItemProperty", 0);
		item(jMenuTool, jMenuItemOption, rb, "jMenuItemOption", 0);
		CalnotiaI18N.setBundle(jMenuFile, rb, getClass().toString(), "jMenuFile");
		CalnotiaI18N.setBundle(jMenuEdit, rb, getClass().toString(), "jMenuEdit");
		CalnotiaI18N.setBundle(jMenuTool, rb, getClass().toString(), "jMenuTool");
		add(jMenuFile);
		add(jMenuEdit);
		add(jMenuTool);
	}

	private void item(JMenu menu, final JMenuItem item, ResourceBundle rb, String key, int accel) {
		CalnotiaI18N.setBundle(item, rb, getClass().toString(), key);
		if (accel != 0) item.setAccelerator(javax.swing.KeyStroke.getKeyStroke(accel, KeyEvent.CTRL_DOWN_MASK));
		item.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				// The item itself is passed, not a command string, so the receiver tells the items
				// apart.
				trek.menuSelected(item);
			}
		});
		menu.add(item);
	}

	/** The name of the node selected in the tree. */
	public String getSelectionName() {
		return trek.getSelectedItem().name;
	}

	/** Add, Rename and Properties are on only where the selected node has them. */
	void setSelection(int kind, String type) {
		// Add is on only for the server groups folder, the monitors folder and a group.
		jMenuItemAdd.setEnabled(kind == CalnotiaTrek.KIND_SERVERGROUPS || kind == CalnotiaTrek.KIND_MONITORS
				|| kind == CalnotiaTrek.KIND_GROUP);
		// Rename is on for every node that is not a folder.
		jMenuItemRename.setEnabled(!CalnotiaTrek.isFolder(kind));
		// The groups folder is added here because hasProperties does not list that kind and
		// returns false for it.
		jMenuItemProperty.setEnabled(kind == CalnotiaTrek.KIND_GROUPS || PropWindow.hasProperties(head, kind, type));
	}
}
