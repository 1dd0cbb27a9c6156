/*
 * Builds a modal property dialog from a list of plug-in tab components, each cast to
 * CalnotiaPlugIF, and drives them through their open, check, apply and close callbacks. The static
 * create picks the tabs from the object kind, its type and whether the server is Windows or Linux,
 * looks up each tab's title by its class name, and returns null when no tab applies; hasProperties
 * answers beforehand whether create will give a window. In wizard mode a CardLayout shows one page
 * at a time and open swaps the leaving button, while in dialog mode a tabbed pane holds every tab,
 * all opened at construction. selectedOK records whether the window closed through Ok or Complete.
 */
package calnotia;

import java.awt.BorderLayout;
import java.awt.CardLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;

import lanlera.TabClusExtend;
import lanlera.TabClusMirror;
import lanlera.TabClusRecovery;
import lanlera.TabClusWebMng;
import privelia.TabClusWinMirrorDisk;
import zalmenia.TabSvgSvg;
import dalberen.TabMonResParamWinawsdnsw;
import gartavo.TabResDetailawsdns;
import gartavo.TabResDetailazuredns;
import gartavo.TabResDetailvolmgr;
import nortarex.TabResDetailWinazuredns;
import nortarex.TabResSettingWin;
import dalberen.TabMonResParamWinazurednsw;
import tordenor.TabMonResParamawsdnsw;
import tordenor.TabMonResParamazurednsw;
import tordenor.TabMonResParamodbcw;
import tordenor.TabMonResParamsqlserverw;
import tordenor.TabMonResTuneMemoryJrawParam;

/**
 * The property window of every object kind. In dialog mode its plug-in tabs sit in a tabbed pane
 * with Ok, Cancel and Apply; in wizard mode they are pages with Back, Next, Complete and Cancel,
 * and each page gets the button that leaves it as the button it enables when its input is
 * complete. Ok and Apply check every tab (applyBeforeCB), Complete the page it is on (Next
 * checked the others), and then they apply them all.
 */
public class PropWindow extends JDialog {
	private CalnotiaHead clpHead;
	private boolean wizard;
	private Component[] tabs;
	private String name;
	private String type;
	/**
	 * Set only by close: true after Ok or Complete applied, false after a cancel; the caller reads
	 * it through isOK once the modal dialog returns.
	 */
	private boolean selectedOK = false;
	/**
	 * Index of the wizard page shown; it stays 0 in dialog mode, where apply starts at 0
	 * regardless.
	 */
	private int page = 0;
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	/**
	 * Cards are named by page index as text, "0", "1", and so on, and open shows them by that
	 * name.
	 */
	private JPanel jPanelPages = new JPanel(new CardLayout());
	/**
	 * In wizard mode the order is Back, the leaving button, Cancel; open relies on the leaving
	 * button sitting at index 1.
	 */
	private JPanel jPanelButtons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
	private JButton jButtonOk = new JButton("Ok");
	private JButton jButtonCancel = new JButton("Cancel");
	private JButton jButtonApply = new JButton("Apply");
	private JButton jButtonBack = new JButton("< Back");
	private JButton jButtonNext = new JButton("Next >");
	private JButton jButtonComplete = new JButton("Complete");

	/** tabs are CalnotiaPlugIF components, titles their tab titles. */
	public PropWindow(Frame parent, CalnotiaHead head, String name, String type, boolean wizard, Component[] tabs, String[] titles) {
		// Modal, so the caller blocks until close disposes the window and can then read isOK.
		super(parent, true);
		this.clpHead = head;
		this.wizard = wizard;
		this.tabs = tabs;
		this.name = name;
		this.type = type;
		// The wizard uses the page panel itself as the center; dialog mode wraps the tabbed pane
		// in a BorderLayout panel.
		JPanel center = wizard ? jPanelPages : new JPanel(new BorderLayout());
		center.setBorder(BorderFactory.createEmptyBorder(5, 5, 0, 5));
		setMinimumSize(head.getClpData().getPopupSizeMin(head));
		getContentPane().add(center, BorderLayout.CENTER);
		getContentPane().add(jPanelButtons, BorderLayout.SOUTH);
		ResourceBundle rb = head.getI18N();
		for (JButton b : new JButton[] { jButtonOk, jButtonCancel, jButtonApply, jButtonBack, jButtonNext, jButtonComplete }) {
			// The bundle key is the button text with everything but letters removed, e.g. "< Back"
			// gives "Back" and "Next >" gives "Next".
			CalnotiaI18N.setBundle(b, rb, getClass().toString(), b.getText().replaceAll("[^A-Za-z]", ""));
		}
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), wizard ? "jDialogWizard" : "jDialog", name);
		if (wizard) {
			for (int i = 0; i < tabs.length; i++) jPanelPages.add(tabs[i], Integer.toString(i));
			jPanelButtons.add(jButtonBack);
			// A one-page wizard starts with Complete; open(0) below makes the same choice, since
			// page 0 is then the last.
			jPanelButtons.add(tabs.length > 1 ? jButtonNext : jButtonComplete);
			jPanelButtons.add(jButtonCancel);
			jButtonBack.setEnabled(false);
			// Only the first page is opened here; later pages get openCB when Next or Back reaches
			// them, so a page can be opened again after Back.
			open(0);
		} else {
			// titles must have at least tabs.length entries, one per tab in the same order.
			for (int i = 0; i < tabs.length; i++) jTabbedPane1.add(tabs[i], titles[i]);
			center.add(jTabbedPane1, BorderLayout.CENTER);
			jPanelButtons.add(jButtonOk);
			jPanelButtons.add(jButtonCancel);
			jPanelButtons.add(jButtonApply);
			jButtonApply.setEnabled(false);
			// Every tab is opened at once and shares the one Apply button, which stays off until a
			// tab enables it.
			for (Component tab : tabs) ((CalnotiaPlugIF) tab).openCB(jButtonApply, head, name, type, null);
			getRootPane().setDefaultButton(jButtonOk);
		}
		// The popup size, or larger where a tab needs more room.
		Dimension pop = head.getClpData().getPopupSize(head), need = center.getPreferredSize();
		// Each side takes the larger value: a popup size of 400x300 and a need of 500x200 give
		// 500x300.
		center.setPreferredSize(new Dimension(Math.max(pop.width, need.width), Math.max(pop.height, need.height)));
		// Ok closes only when apply succeeds; on a failed check apply has already selected the
		// failing tab and the window stays open.
		jButtonOk.addActionListener(e -> { if (apply()) close(true); });
		jButtonApply.addActionListener(e -> { if (apply()) jButtonApply.setEnabled(false); });
		jButtonComplete.addActionListener(e -> { if (apply()) close(true); });
		jButtonCancel.addActionListener(e -> cancel());
		// Next checks only the current page before moving on, while Back checks nothing;
		// Complete's apply relies on this, starting its checks at the current page.
		jButtonNext.addActionListener(e -> { if (((CalnotiaPlugIF) tabs[page]).applyBeforeCB()) open(page + 1); });
		jButtonBack.addActionListener(e -> open(page - 1));
		// Escape goes through cancel like the Cancel button and the close box, so the tabs'
		// closeCB can still veto closing.
		head.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				cancel();
			}
		});
	}

	/**
	 * The property window of an object, with the tabs its kind, type and the server platform
	 * choose; null when the kind has none.
	 */
	public static PropWindow create(Frame parent, CalnotiaHead head, int kind, String name, String type, boolean wiz) {
		ArrayList<Component> tabs = new ArrayList<Component>();
		switch (kind) {
		case CalnotiaTrek.KIND_CLUSTER:
			tabs.add(new TabClusExtend(wiz, head));
			tabs.add(new TabClusRecovery(wiz, head));
			if (head.isLinuxServer()) tabs.add(new TabClusMirror(wiz));
			if (head.isWindowsServer()) tabs.add(new TabClusWinMirrorDisk(wiz));
			tabs.add(new TabClusWebMng(wiz));
			break;
		case CalnotiaTrek.KIND_RESOURCE:
			// The owning group is read from the configuration and handed to the detail tabs built
			// below.
			final String group = new CalnotiaCfgRes(head.getCfgCluster(), name, type).getOwnerGroup();
			// PropPerServer is given a supplier of the Details tab instead of a built tab.
			if ("awsdns".equals(type)) tabs.add(new PropPerServer(head, wiz, () -> new TabResDetailawsdns(wiz, group)));
			if ("azuredns".equals(type)) tabs.add(new PropPerServer(head, wiz,
					() -> head.isWindowsServer() ? new TabResDetailWinazuredns(wiz, group) : new TabResDetailazuredns(wiz, group)));
			if ("volmgr".equals(type) && !head.isWindowsServer()) tabs.add(new TabResDetailvolmgr(wiz));
			// On Windows every resource gets the settings tab, so the empty check below can return
			// null only on Linux, for types other than awsdns, azuredns and volmgr.
			if (head.isWindowsServer()) tabs.add(new TabResSettingWin(wiz, group, head));
			if (tabs.isEmpty()) return null;
			break;
		case CalnotiaTrek.KIND_MONITOR:
			if ("awsdnsw".equals(type)) tabs.add(head.isWindowsServer() ? new TabMonResParamWinawsdnsw(wiz) : new TabMonResParamawsdnsw(wiz));
			if ("azurednsw".equals(type)) tabs.add(head.isWindowsServer() ? new TabMonResParamWinazurednsw(wiz) : new TabMonResParamazurednsw(wiz));
			if ("odbcw".equals(type)) tabs.add(new TabMonResParamodbcw(wiz));
			if ("sqlserverw".equals(type)) tabs.add(new TabMonResParamsqlserverw(wiz));
			if ("jraw".equals(type)) {
				String jvm = new CalnotiaCfgMonRes(head.getCfgCluster(), name, type).getProperty("parameters/jvmtype");
				// The flag is true unless jvmtype is exactly "openjdk"; a missing property gives
				// null and so also true.
				tabs.add(new TabMonResTuneMemoryJrawParam(wiz, !"openjdk".equals(jvm)));
			}
			if (tabs.isEmpty()) return null;
			break;
		case CalnotiaTrek.KIND_SERVERGROUP:
			tabs.add(new TabSvgSvg(wiz));
			break;
		// Kinds not listed, such as folder nodes, have no property window.
		default:
			return null;
		}
		String[] titles = new String[tabs.size()];
		for (int i = 0; i < titles.length; i++) {
			// The title key is the tab's simple class name, e.g. "TabClusExtend", looked up under
			// "calnotia.PropWindow".
			titles[i] = CalnotiaI18N.getLabel(head.getI18N(), "calnotia.PropWindow", tabs.get(i).getClass().getSimpleName());
		}
		return new PropWindow(parent, head, name, type, wiz, tabs.toArray(new Component[0]), titles);
	}

	/** True when create gives a property window for the object. */
	public static boolean hasProperties(CalnotiaHead head, int kind, String type) {
		switch (kind) {
		case CalnotiaTrek.KIND_CLUSTER:
		case CalnotiaTrek.KIND_SERVERGROUP: return true;
		// Windows is always true because create adds the settings tab for any resource type there.
		case CalnotiaTrek.KIND_RESOURCE: return head.isWindowsServer() || Arrays.asList(resourceTypes(head)).contains(type);
		case CalnotiaTrek.KIND_MONITOR: return Arrays.asList(MONITOR_TYPES).contains(type);
		default: return false;
		}
	}

	/** The resource types that have a Details tab on the platform. */
	public static String[] resourceTypes(CalnotiaHead head) {
		return head.isWindowsServer() ? new String[] { "awsdns", "azuredns" } : new String[] { "awsdns", "azuredns", "volmgr" };
	}

	/** The monitor types that have a tab. */
	public static final String[] MONITOR_TYPES = { "awsdnsw", "azurednsw", "odbcw", "sqlserverw", "jraw" };

	/** Shows wizard page i, opened with the button that leaves it. */
	private void open(int i) {
		page = i;
		// The last page leaves by Complete and every other page by Next.
		JButton leave = i == tabs.length - 1 ? jButtonComplete : jButtonNext;
		((CardLayout) jPanelPages.getLayout()).show(jPanelPages, Integer.toString(i));
		// Both candidates are removed before the chosen one goes back in at index 1, between Back
		// and Cancel, so only one is ever shown.
		jPanelButtons.remove(jButtonNext);
		jPanelButtons.remove(jButtonComplete);
		jPanelButtons.add(leave, 1);
		jButtonBack.setEnabled(i > 0);
		// Enabled before openCB so the page can switch it off while its input is incomplete.
		leave.setEnabled(true);
		((CalnotiaPlugIF) tabs[i]).openCB(leave, clpHead, name, type, null);
		getRootPane().setDefaultButton(leave);
		// The panel's children changed after layout, so it has to be laid out and painted again.
		jPanelButtons.revalidate();
		jPanelButtons.repaint();
	}

	public boolean isOK() { return selectedOK; }

	private boolean apply() {
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		try {
			// The wizard checks from the current page on, as earlier pages passed Next; dialog
			// mode checks every tab from 0.
			for (int i = wizard ? page : 0; i < tabs.length; i++) {
				if (!((CalnotiaPlugIF) tabs[i]).applyBeforeCB()) {
					// The first tab that fails its check is brought into view and nothing is
					// applied.
					if (wizard) open(i);
					else jTabbedPane1.setSelectedIndex(i);
					return false;
				}
			}
			// applyCB runs for every tab, earlier wizard pages included, and only after all checks
			// have passed.
			for (Component tab : tabs) ((CalnotiaPlugIF) tab).applyCB();
			return true;
		} finally {
			// In finally, so the cursor comes back on a failed check or an exception as well.
			winCur.interrupt();
		}
	}

	private void cancel() {
		for (Component tab : tabs) {
			// A tab whose closeCB returns false keeps the window open, and the tabs after it are
			// not asked.
			if (!((CalnotiaPlugIF) tab).closeCB()) return;
		}
		close(false);
	}

	private void close(boolean ok) {
		selectedOK = ok;
		// Listeners registered on the content pane, such as the Escape listener, are removed
		// before the window is disposed.
		clpHead.removeAllListener((JPanel) getContentPane());
		dispose();
	}

	protected void processWindowEvent(WindowEvent e) {
		// The close box is routed through cancel and super is skipped, so the default close does
		// not run and a tab can still keep the window open.
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			cancel();
			return;
		}
		super.processWindowEvent(e);
	}
}
