/*
 * Shows a modal dialog with one "Exclusion" tab for the selected group, and sends Ok, Apply,
 * Cancel, Escape and window closing through that tab's callbacks. The constructor builds the tab
 * from the head object. jbInit then lays out the widgets and hands the tab the Apply button, and
 * init applies localized texts and wires the Escape key. Applying calls applyBeforeCB first and
 * calls applyCB only when it returns true. Closing calls closeCB and keeps the dialog open when it
 * returns false. Every closing path removes the listeners registered on the content pane before
 * disposing.
 */
package calnotia;

import zaldeto.TabGrpsXclRule;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.border.Border;

//======================================================================================
/**
 *  Groups Name Properties
 */
//======================================================================================
public class PropGroupsName extends JDialog {
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private JPanel jPanel1 = new JPanel();
	private JButton jButtonOk = new JButton();
	private JButton jButtonCancel = new JButton();
	private JButton jButtonApply = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private Border border1;
	private TabGrpsXclRule tabGrpsXclRule = null;

	private CalnotiaHead clpHead = null;
	private String name = null;

	//--------------------------------------------------------------------------------------------------------------
	public PropGroupsName(Frame parent, CalnotiaHead head, String nodeName) throws HeadlessException {
		super(parent);
		clpHead = head;
		name = nodeName;
		// The tab must exist before jbInit, which adds it to the tabbed pane and calls its openCB.
		tabGrpsXclRule = new TabGrpsXclRule(clpHead);
		// Exceptions thrown while building or localizing are only printed, so the dialog can still
		// appear partly built.
		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------------------------------------------------
	private void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(5,5,0,5);
		this.setModal(true);
		this.setResizable(false);
		// The title comes from the current selection in the head's window menu, not from the node
		// name passed in; init may replace it with a localized text.
		this.setTitle(clpHead.getWinMenu().getSelectionName() + " properties");

		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				jButtonOk_actionPerformed(e);
			}
		});
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		// Apply starts disabled, and a successful apply disables it again.
		jButtonApply.setEnabled(false);
		jButtonApply.setText("Apply");
		jButtonApply.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				jButtonApply_actionPerformed(e);
			}
		});
		jPanel1.setLayout(flowLayout1);

		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jTabbedPane1.setBorder(border1);
		jTabbedPane1.setPreferredSize(clpHead.getClpData().getPopupSize(clpHead));
		this.setResizable(true);
		this.setMinimumSize(clpHead.getClpData().getPopupSizeMin(clpHead));
		this.getContentPane().add(jTabbedPane1, BorderLayout.CENTER);
		this.getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel1.add(jButtonOk, null);
		jPanel1.add(jButtonCancel, null);
		jPanel1.add(jButtonApply, null);
		jTabbedPane1.add(tabGrpsXclRule, "Exclusion");
		// The tab receives the dialog's Apply button, so both share the same button.
		tabGrpsXclRule.openCB(jButtonApply, clpHead, null, null, null);
	}

	//--------------------------------------------------------------------------------------------------------------
	private void init() {
		ResourceBundle rb = clpHead.getI18N();
		// Each lookup uses this class's name plus a component key in the head's resource bundle.
		CalnotiaI18N.setBundle(jButtonApply, rb, getClass().toString(), "jButtonApply");
		CalnotiaI18N.setBundle(jButtonCancel, rb, getClass().toString(), "jButtonCancel");
		CalnotiaI18N.setBundle(jButtonOk, rb, getClass().toString(), "jButtonOk");
		CalnotiaI18N.setBundle(jTabbedPane1, rb, getClass().toString(), "jTabbedPane1");
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog");

		// Enter triggers Ok through the root pane's default button.
		getRootPane().setDefaultButton(jButtonOk);
		clpHead.addEscapeKeyListener((JPanel)getContentPane(), new KeyAdapter()  {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) escapeKey_actionPerformed(e);
			}
		} );
	}

	//--------------------------------------------------------------------------------------------------------------
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Returning without calling super drops the close request, so the window stays open
			// when the tab refuses to close.
			if (!cancel()) return;
		}
		super.processWindowEvent(e);
	}

	//--------------------------------------------------------------------------------------------------------------
	private boolean cancel() {
		// closeCB decides whether closing may go on; on false nothing is disposed and false is
		// passed back.
		boolean ret = tabGrpsXclRule.closeCB();
		if (!ret) return ret;
		preDispose();
		dispose();
		return ret;
	}

	//--------------------------------------------------------------------------------------------------------------
	private void preDispose() {
		clpHead.removeAllListener((JPanel)getContentPane());
	}

	//--------------------------------------------------------------------------------------------------------------
	private void jButtonOk_actionPerformed(ActionEvent e) {
		// The wait cursor runs while applying, and the finally block stops it even when apply
		// fails and the method returns early.
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		try {
			// Apply
			if (!apply()) return;
		}
		finally {
			winCur.interrupt();
			winCur = null;
		}
		// Reached only after a successful apply; a failed apply leaves the dialog open for
		// correction.
		preDispose();
		dispose();
	}

	//--------------------------------------------------------------------------------------------------------------
	private boolean apply() {
		// applyBeforeCB acts as a gate: on false, applyCB is skipped and false is reported to both
		// Ok and Apply.
		boolean ret = tabGrpsXclRule.applyBeforeCB();
		if (!ret) return ret;
		tabGrpsXclRule.applyCB();
		return true;
	}

	//--------------------------------------------------------------------------------------------------------------
	private void jButtonCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	//--------------------------------------------------------------------------------------------------------------
	private void jButtonApply_actionPerformed(ActionEvent e) {
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		// Unlike Ok, the dialog stays open; Apply is disabled only when apply succeeds and stays
		// enabled after a failure.
		if (apply()) jButtonApply.setEnabled(false);
		winCur.interrupt();
		winCur = null;
	}

	//--------------------------------------------------------------------------------------------------------------
	private void escapeKey_actionPerformed(KeyEvent e) {
		// Escape, Cancel and window closing all end in cancel, so the tab can refuse each of them
		// the same way.
		cancel();
	}

}
