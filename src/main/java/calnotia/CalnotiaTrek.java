/*
 * Starts the program and runs its main window. main reads the arguments, builds the CalnotiaHead
 * and creates the window on the event thread; the constructor loads the configuration through the
 * head, builds the menu and fills the tree. refresh rebuilds every node from the cluster
 * configuration, and it runs again after a rename reaches cfgChanged and after each add.
 * menuSelected picks an action from the menu item and the kind of the selected node's Item.
 */
package calnotia;

import java.awt.BorderLayout;
import java.awt.Dimension;
import java.io.File;
import java.util.Enumeration;

import javax.swing.JFrame;
import javax.swing.JMenuItem;
import javax.swing.JScrollPane;
import javax.swing.JTree;
import javax.swing.SwingUtilities;
import javax.swing.tree.DefaultMutableTreeNode;
import javax.swing.tree.DefaultTreeModel;
import javax.swing.tree.TreePath;
import javax.swing.tree.TreeSelectionModel;

/**
 * The start and the main window: the configuration as a tree (cluster, groups with their
 * resources, monitors, servers, server groups) and the menu that works on the selected node.
 * <pre>java -jar calnotia-trek.jar [-os linux|windows|solaris] [-edition standard|sss|professional] FILE</pre>
 */
public class CalnotiaTrek extends JFrame implements CalnotiaCfgListener {
	/** Node kinds, as PropNameChange numbers the objects; the folders are even numbers between. */
	public static final int KIND_CLUSTER = 1;
	public static final int KIND_GROUPS = 2;
	public static final int KIND_GROUP = 3;
	public static final int KIND_RESOURCE = 4;
	public static final int KIND_MONITORS = 5;
	public static final int KIND_MONITOR = 6;
	public static final int KIND_SERVERS = 7;
	public static final int KIND_SERVER = 8;
	public static final int KIND_SERVERGROUPS = 9;
	public static final int KIND_SERVERGROUP = 10;

	/** A node of the tree: the object's name and kind (and type for resources and monitors). */
	public static class Item {
		public final String name;
		public final int kind;
		/**
		 * For a resource, the part of its stored "type@name" before the @; for a monitor, what
		 * getTypeFromMonitor gives; null for every other kind.
		 */
		public final String type;

		Item(String name, int kind, String type) {
			this.name = name;
			this.kind = kind;
			this.type = type;
		}

		/**
		 * JTree shows this as the node's label, since a DefaultMutableTreeNode is drawn from its
		 * user object's text.
		 */
		public String toString() { return name; }
	}

	private CalnotiaHead clpHead;
	private WinMenu winMenu;
	/**
	 * The root node stays the same object for the window's life; refresh only clears its children
	 * and swaps its Item.
	 */
	private DefaultMutableTreeNode rootNode = new DefaultMutableTreeNode();
	private JTree jTree = new JTree(rootNode);

	public CalnotiaTrek(CalnotiaHead head) throws Exception {
		clpHead = head;
		head.setClpApplet(this);
		// Runs before the menu and the first refresh are built, as both read from the head.
		head.load(this);
		winMenu = new WinMenu(this, head);
		head.setWinMenu(winMenu);
		setJMenuBar(winMenu);
		jTree.getSelectionModel().setSelectionMode(TreeSelectionModel.SINGLE_TREE_SELECTION);
		// reload clears the selection and fires this listener with no path; getSelectedItem then
		// falls back to the root, so an Item is always passed.
		jTree.addTreeSelectionListener(e -> winMenu.setSelection(getSelectedItem().kind, getSelectedItem().type));
		getContentPane().add(new JScrollPane(jTree), BorderLayout.CENTER);
		setPreferredSize(new Dimension(640, 480));
		setDefaultCloseOperation(DISPOSE_ON_CLOSE);
		// No name, so select picks the first cluster node, which is the root.
		refresh(KIND_CLUSTER, null);
		setTitle(CalnotiaI18N.getLabel(head.getI18N(), "calnotia.CalnotiaTrek", "title") + " - " + head.getClpSystem().getConfigFile().getName());
		pack();
	}

	/**
	 * Rename is refused on these four kinds in menuSelected.
	 */
	public static boolean isFolder(int kind) {
		return kind == KIND_GROUPS || kind == KIND_MONITORS || kind == KIND_SERVERS || kind == KIND_SERVERGROUPS;
	}

//============================== tree ==============================
	/** Rebuilds the tree from the configuration and selects the node of kind and name. */
	public void refresh(int kind, String name) {
		CalnotiaCfgClus clus = clpHead.getCfgCluster();
		rootNode.removeAllChildren();
		// The root is the cluster, named by its cluster/name property.
		rootNode.setUserObject(new Item(clus.getProperty("cluster/name"), KIND_CLUSTER, null));
		DefaultMutableTreeNode groups = folder("Groups", KIND_GROUPS);
		for (String g : list(CalnotiaCfgClus.getGroupNames(clpHead))) {
			DefaultMutableTreeNode gn = new DefaultMutableTreeNode(new Item(g, KIND_GROUP, null));
			groups.add(gn);
			CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clus, g);
			java.util.ArrayList res = grp.openEnum("resource");
			for (int i = 0; i < res.size(); i++) {
				// Resources are stored as "type@name", split at the first @ only: "exec@exec1"
				// gives type exec and name exec1.
				String[] tn = grp.getEnumAttribute(res, i, "name").split("@", 2);
				gn.add(new DefaultMutableTreeNode(new Item(tn[1], KIND_RESOURCE, tn[0])));
			}
		}
		DefaultMutableTreeNode monitors = folder("Monitors", KIND_MONITORS);
		java.util.ArrayList mons = clus.openEnum("monitor/*[@name]");
		for (int i = 0; i < mons.size(); i++) {
			String m = clus.getEnumAttribute(mons, i, "name");
			monitors.add(new DefaultMutableTreeNode(new Item(m, KIND_MONITOR, clus.getTypeFromMonitor(m))));
		}
		DefaultMutableTreeNode servers = folder("Servers", KIND_SERVERS);
		for (String s : CalnotiaCfgClus.getServerNames(clpHead)) servers.add(new DefaultMutableTreeNode(new Item(s, KIND_SERVER, null)));
		DefaultMutableTreeNode svgs = folder("Server Groups", KIND_SERVERGROUPS);
		for (String s : list(CalnotiaCfgClus.getServerGroupNames(clpHead))) svgs.add(new DefaultMutableTreeNode(new Item(s, KIND_SERVERGROUP, null)));
		((DefaultTreeModel) jTree.getModel()).reload();
		// getRowCount grows as rows open, so the loop also reaches and opens nested rows; the
		// whole tree ends up expanded.
		for (int i = 0; i < jTree.getRowCount(); i++) jTree.expandRow(i);
		select(kind, name);
	}

	private DefaultMutableTreeNode folder(String key, int kind) {
		// The bundle key is the folder key less its spaces; with no entry "Server Groups" is shown
		// as "ServerGroups".
		DefaultMutableTreeNode nd = new DefaultMutableTreeNode(new Item(CalnotiaI18N.getLabel(clpHead.getI18N(), "calnotia.CalnotiaTrek", key.replace(" ", "")), kind, null));
		rootNode.add(nd);
		return nd;
	}

	private static String[] list(String[] names) {
		// Lets the loops in refresh skip a null name list.
		return names == null ? new String[0] : names;
	}

	/** Selects the first node of kind whose name is name (any name when null). */
	public void select(int kind, String name) {
		// Preorder walks the root, then each folder with its children, so the first match in tree
		// order wins.
		Enumeration e = rootNode.preorderEnumeration();
		while (e.hasMoreElements()) {
			DefaultMutableTreeNode nd = (DefaultMutableTreeNode) e.nextElement();
			Item it = (Item) nd.getUserObject();
			if (it.kind == kind && (name == null || name.equals(it.name))) {
				jTree.setSelectionPath(new TreePath(nd.getPath()));
				return;
			}
		}
		// Nothing matched, for example after a cancelled add, so the root row is selected.
		jTree.setSelectionRow(0);
	}

	public Item getSelectedItem() {
		TreePath p = jTree.getSelectionPath();
		return (Item) ((DefaultMutableTreeNode) (p == null ? rootNode : p.getLastPathComponent())).getUserObject();
	}

	/** A rename keeps the renamed node selected. */
	public void cfgChanged(CalnotiaCfgEvent e) {
		Item it = getSelectedItem();
		// A value without @ keeps its whole text (indexOf gives -1, plus one is 0); "exec@exec2"
		// becomes "exec2". The selected kind is kept.
		String name = e.getNewValue() == null ? it.name : e.getNewValue().toString();
		refresh(it.kind, name.substring(name.indexOf('@') + 1));
	}

//============================== menu ==============================
	void menuSelected(JMenuItem item) {
		Item it = getSelectedItem();
		// The first matching branch wins, so Property on the Groups folder opens PropGroupsName
		// and never reaches the general Property branch below.
		if (item == winMenu.jMenuItemSave) {
			try {
				clpHead.save();
			} catch (Exception ex) {
				clpHead.LOG(1, "save: " + ex);
				// Message 1 gets the configuration file's path.
				WinMsgBox.showDialog(clpHead, this, new String[] { clpHead.getClpSystem().getConfigFile().getPath() }, 1);
			}
		} else if (item == winMenu.jMenuItemExit) {
			dispose();
		} else if (item == winMenu.jMenuItemRename && !isFolder(it.kind)) {
			clpHead.showDialog(null, new PropNameChange(this, clpHead, it.name, it.kind));
		} else if (item == winMenu.jMenuItemProperty && it.kind == KIND_GROUPS) {
			clpHead.showDialog(null, new PropGroupsName(this, clpHead, it.name));
		} else if (item == winMenu.jMenuItemAdd && it.kind == KIND_SERVERGROUPS) {
			// "servergroup" is also the path checked for a taken name, and 24 is the message for
			// one.
			PropAddObject dlg = new PropAddObject(this, clpHead, "servergroup", "servergroup", 24, null);
			clpHead.showDialog(null, dlg);
			if (dlg.getNewName() != null) add(KIND_SERVERGROUP, dlg.getNewName(), null, CalnotiaXML.makeAttribPath("servergroup", "name", dlg.getNewName()));
		} else if (item == winMenu.jMenuItemAdd && it.kind == KIND_MONITORS) {
			PropAddObject dlg = new PropAddObject(this, clpHead, "monitor", "monitor/*", 9, PropWindow.MONITOR_TYPES);
			clpHead.showDialog(null, dlg);
			if (dlg.getNewName() != null) add(KIND_MONITOR, dlg.getNewName(), dlg.getNewType(), "monitor/" + dlg.getNewType() + "[@name='" + dlg.getNewName() + "']");
		} else if (item == winMenu.jMenuItemAdd && it.kind == KIND_GROUP) {
			PropAddObject dlg = new PropAddObject(this, clpHead, "resource", "resource/*", 8, PropWindow.resourceTypes(clpHead));
			clpHead.showDialog(null, dlg);
			// Two entries: the resource itself under resource/, and the group's reference to it,
			// named "type@name" as refresh splits it.
			if (dlg.getNewName() != null) add(KIND_RESOURCE, dlg.getNewName(), dlg.getNewType(),
					"resource/" + CalnotiaXML.makeAttribPath(dlg.getNewType(), "name", dlg.getNewName()),
					CalnotiaXML.makeAttribPath("group", "name", it.name) + "/" + CalnotiaXML.makeAttribPath("resource", "name", dlg.getNewType() + "@" + dlg.getNewName()));
		} else if (item == winMenu.jMenuItemOption) {
			clpHead.showDialog(null, new PropOption(this, clpHead));
		} else if (item == winMenu.jMenuItemProperty) {
			PropWindow dlg = PropWindow.create(this, clpHead, it.kind, it.name, it.type, false);
			// create may give null; then nothing is shown.
			if (dlg != null) clpHead.showDialog(null, dlg);
		}
	}

	/**
	 * Creates the object and its entries at paths (relative to the root), runs its properties as a
	 * wizard and removes them again when the wizard is cancelled.
	 */
	private void add(int kind, String name, String type, String... paths) {
		CalnotiaCfgClus clus = clpHead.getCfgCluster();
		// Empty entries exist first, so the wizard has nodes to edit.
		for (String path : paths) clus.setProperty(path, "");
		PropWindow dlg = PropWindow.create(this, clpHead, kind, name, type, true);
		clpHead.showDialog(null, dlg);
		// A cancelled wizard takes every entry made above back out.
		if (!dlg.isOK()) for (String path : paths) clus.removeProperty(path);
		// Rebuilds either way; after a cancel the name is gone and select falls back to the root.
		refresh(kind, name);
	}

	/**
	 * A new configuration: the cluster's name is asked, then its properties run as a wizard with
	 * the policy defaults. False when either is cancelled.
	 */
	boolean createCluster() {
		PropNameChange dlgName = new PropNameChange(this, clpHead, "", KIND_CLUSTER);
		clpHead.showDialog(null, dlgName);
		// A null name means the name dialog was cancelled.
		if (dlgName.getChangedName() == null) return false;
		PropWindow dlg = PropWindow.create(this, clpHead, KIND_CLUSTER, dlgName.getChangedName(), null, true);
		clpHead.showDialog(null, dlg);
		return dlg.isOK();
	}

//============================== start ==============================
	public static void main(String[] args) throws Exception {
		String os = "linux", edition = null, file = null;
		for (int i = 0; i < args.length; i++) {
			// A flag given last has no value and is taken as the file; a later plain argument
			// replaces an earlier file.
			if ("-os".equals(args[i]) && i + 1 < args.length) os = args[++i];
			else if ("-edition".equals(args[i]) && i + 1 < args.length) edition = args[++i];
			else file = args[i];
		}
		// Only os is checked; edition is passed on unchecked.
		if (file == null || !os.matches("linux|windows|solaris")) {
			System.err.println("usage: CalnotiaTrek [-os linux|windows|solaris] [-edition standard|sss|professional] FILE");
			System.exit(2);
		}
		final CalnotiaHead head = new CalnotiaHead(os, edition, new File(file));
		// The window is built on the event thread while main waits; any exception prints and exits
		// with status 1.
		SwingUtilities.invokeAndWait(() -> {
			try {
				CalnotiaTrek trek = new CalnotiaTrek(head);
				// A configuration file that does not exist starts the new-cluster wizard;
				// cancelling it exits with status 0 before the window shows.
				if (!head.getClpSystem().getConfigFile().exists() && !trek.createCluster()) System.exit(0);
				trek.setLocationRelativeTo(null);
				trek.setVisible(true);
			} catch (Exception e) {
				e.printStackTrace();
				System.exit(1);
			}
		});
	}
}
