package calnotia;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Container;
import java.util.HashMap;
import java.util.function.Supplier;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

/**
 * The per-server area of a Details tab: a "Common" page and one page per cluster server, each
 * page with a "Set up individually" check box above its own instance of the tab class. A ticked
 * page writes its server's values; an unticked one follows the common page and its server's
 * values are removed on apply.
 */
public class PropPerServer extends JPanel implements CalnotiaPlugIF {
	private CalnotiaHead clpHead;
	private Component common;
	private String[] servers;
	private Component[] tabs;
	private JCheckBox[] checks;
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private HashMap<String, Boolean> inputOk = new HashMap<String, Boolean>();
	private JButton applyBtn = null;
	private String name;
	private String type;
	private boolean wizard;

	/** make builds the tab instances: tabs[0] the common one, tabs[i] the page of servers[i - 1]. */
	public PropPerServer(CalnotiaHead head, boolean wiz, Supplier<Component> make) {
		clpHead = head;
		wizard = wiz;
		servers = CalnotiaCfgClus.getServerNames(head);
		tabs = new Component[servers.length + 1];
		for (int i = 0; i < tabs.length; i++) tabs[i] = make.get();
		common = tabs[0];
		checks = new JCheckBox[servers.length];
		setLayout(new BorderLayout());
		add(jTabbedPane1, BorderLayout.CENTER);
		jTabbedPane1.add(common, CalnotiaI18N.getLabel(head.getI18N(), getClass().toString(), "common"));
		for (int i = 0; i < servers.length; i++) {
			JPanel page = new JPanel(new BorderLayout());
			checks[i] = new JCheckBox("Set up individually(S)");
			CalnotiaI18N.setBundle(checks[i], head.getI18N(), getClass().toString(), "jCheckBoxIndividual");
			checks[i].setBorder(BorderFactory.createEmptyBorder(5, 5, 5, 5));
			page.add(checks[i], BorderLayout.NORTH);
			page.add(tabs[i + 1], BorderLayout.CENTER);
			jTabbedPane1.add(page, servers[i]);
			final int n = i;
			checks[i].addActionListener(e -> individual(n));
		}
		jTabbedPane1.addChangeListener(e -> follow(jTabbedPane1.getSelectedIndex() - 1));
	}

	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		head.setPerServer(this);
		if (applyBtn == null) {
			applyBtn = btn;
			this.name = name;
			this.type = type;
			CalnotiaCfgRes res = new CalnotiaCfgRes(head.getCfgCluster(), name, type);
			for (int i = 0; i < servers.length; i++) {
				checks[i].setSelected(!wizard && CalnotiaXML.getNode(res.getCurrentNode(), CalnotiaXML.makeAttribPath("server", "name", servers[i])) != null);
			}
		}
		((CalnotiaPlugIF) common).openCB(btn, head, name, type, null);
		for (int i = 0; i < servers.length; i++) {
			((CalnotiaPlugIF) tabs[i + 1]).openCB(btn, head, name, type, servers[i]);
			setEnabled(tabs[i + 1], checks[i].isSelected());
		}
	}

	/** A page ticked or unticked: an unticked page takes the common values again. */
	private void individual(int i) {
		follow(i);
		setEnabled(tabs[i + 1], checks[i].isSelected());
		applyBtn.setEnabled(!wizard || checkInputDataPerSv(null, inputOk.getOrDefault("", true)));
	}

	/** Server page i, when shown or unticked, shows the common values unless it is set up individually. */
	private void follow(int i) {
		if (i >= 0 && !checks[i].isSelected()) ((CalnotiaPlugIF) tabs[i + 1]).openCB(null, clpHead, name, type, servers[i]);
	}

	private static void setEnabled(Component c, boolean on) {
		c.setEnabled(on);
		if (c instanceof Container) for (Component k : ((Container) c).getComponents()) setEnabled(k, on);
	}

	public boolean applyBeforeCB() {
		if (!((CalnotiaPlugIF) common).applyBeforeCB()) return false;
		for (int i = 0; i < servers.length; i++) {
			if (checks[i].isSelected() && !((CalnotiaPlugIF) tabs[i + 1]).applyBeforeCB()) {
				jTabbedPane1.setSelectedIndex(i + 1);
				return false;
			}
		}
		return true;
	}

	public void applyCB() {
		((CalnotiaPlugIF) common).applyCB();
		CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), name, type);
		for (int i = 0; i < servers.length; i++) {
			if (checks[i].isSelected()) ((CalnotiaPlugIF) tabs[i + 1]).applyCB();
			else res.removeProperty(CalnotiaXML.makeAttribPath("server", "name", servers[i]));
		}
	}

	public boolean closeCB() {
		clpHead.setPerServer(null);
		return true;
	}

	public String[] getTarget() { return null; }

//============================== the head's per-server members
	Component getCommonTab() { return common; }

	boolean isIndividualPerSv(Component tab) {
		for (int i = 0; i < servers.length; i++) {
			if (tabs[i + 1] == tab) return checks[i].isSelected();
		}
		return false;
	}

	/** Records ok for server sv (null or "" is the common page); true when every page in use is. */
	boolean checkInputDataPerSv(String sv, boolean ok) {
		inputOk.put(sv == null ? "" : sv, ok);
		boolean ret = inputOk.getOrDefault("", true);
		for (int i = 0; i < servers.length; i++) {
			if (checks[i].isSelected()) ret &= inputOk.getOrDefault(servers[i], true);
		}
		return ret;
	}
}
