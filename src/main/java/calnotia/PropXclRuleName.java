/*
 * Shows a modal dialog with an "Info" tab and an "Exclusive Rule" tab for one row of an exclusion
 * rule table, and reports whether Ok was chosen along with the values the tabs gathered. The
 * constructor reads the rule name from column 0 of the given row and builds both tabs from the
 * same table and row. jbInit adds the tabs and calls their openCB, and init applies localized
 * texts with the rule name as the title argument. Ok requires both tabs' applyBeforeCB to pass,
 * and closing requires both closeCB to pass. isOK and getText expose the outcome after the dialog
 * closes.
 */
package calnotia;

import zaldeto.TabXclRuleGrp;
import zaldeto.TabXclRuleInfo;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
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
import javax.swing.table.DefaultTableModel;

//======================================================================================
/**
 *  Exclusive Rule Name Properties
 */
//======================================================================================
public class PropXclRuleName extends JDialog {
	private JTabbedPane jTabbedPane1 = new JTabbedPane();
	private JPanel jPanel1 = new JPanel();
	private JButton jButtonOk = new JButton();
	private JButton jButtonCancel = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private Border border1;
	/**
	 * Set only when Ok passes both tabs' checks; Cancel, Escape and window closing leave it false.
	 */
	private boolean selectedOK = false;
	private TabXclRuleInfo  tabInfo  = null;
	private TabXclRuleGrp   tabGrp   = null;

	private CalnotiaHead clpHead = null;
	private String xclRuleName = "";

	//--------------------------------------------------------------------------------------------------------------
	public PropXclRuleName(Dialog parent, CalnotiaHead head, DefaultTableModel jDTaM, int rowNo) throws HeadlessException {
		super(parent);
		clpHead = head;
		if (jDTaM != null) {
			// The title argument comes from column 0 of the chosen row.
			xclRuleName = jDTaM.getValueAt(rowNo, 0).toString();
			// Both tabs are built from the same table and row index, so they work on one rule.
			tabInfo = new TabXclRuleInfo(false, jDTaM, rowNo);
			tabGrp  = new TabXclRuleGrp (false, jDTaM, rowNo);
		}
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
		// This is a default title; init may replace it with a localized text that includes the
		// rule name.
		this.setTitle("Exclusive Rule Property Properties");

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
		jTabbedPane1.add(tabInfo, "Info");
		jTabbedPane1.add(tabGrp,  "Exclusive Rule");
		// This dialog has no Apply button, so null is passed where the group dialog passes its
		// Apply button.
		tabInfo.openCB(null, clpHead, null, null, null);
		tabGrp.openCB(null, clpHead, null, null, null);
	}

	//--------------------------------------------------------------------------------------------------------------
	private void init() {
		ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(jButtonCancel, rb, getClass().toString(), "jButtonCancel");
		CalnotiaI18N.setBundle(jButtonOk, rb, getClass().toString(), "jButtonOk");
		CalnotiaI18N.setBundle(jTabbedPane1, rb, getClass().toString(), "jTabbedPane1");
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog", xclRuleName);

		getRootPane().setDefaultButton(jButtonOk);
		clpHead.addEscapeKeyListener((JPanel)getContentPane(), new KeyAdapter()  {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) escapeKey_actionPerformed(e);
			}
		} );
	}

	//--------------------------------------------------------------------------------------------------------------
	public boolean isOK() { return selectedOK; }

	//--------------------------------------------------------------------------------------------------------------
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Returning without calling super keeps the window open when either tab refuses to
			// close.
			if (!cancel()) return;
		}
		super.processWindowEvent(e);
	}

	//--------------------------------------------------------------------------------------------------------------
	boolean cancel() {
		// The code uses &= rather than &&, so the second tab's closeCB runs even when the first
		// refuses; the dialog closes only when both return true.
		boolean ret = tabInfo.closeCB();
			ret &= tabGrp.closeCB();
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
	void jButtonOk_actionPerformed(ActionEvent e) {
		// Apply
		if (!apply()) return;
		// The result is marked OK only after both tabs accept.
		selectedOK = true;

		preDispose();
		dispose();
	}

	//--------------------------------------------------------------------------------------------------------------
	private boolean apply() {
		// Both checks always run, and the result is true only if both are; no applyCB is called,
		// so the values stay in the tabs for getText to read.
		boolean ret = tabInfo.applyBeforeCB();
			ret &= tabGrp . applyBeforeCB();
		return ret;
	}

	//--------------------------------------------------------------------------------------------------------------
	void jButtonCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	//--------------------------------------------------------------------------------------------------------------
	void escapeKey_actionPerformed(KeyEvent e) {
		// Escape, Cancel and window closing all go through cancel, so each is refused the same
		// way.
		cancel();
	}

	//--------------------------------------------------------------------------------------------------------------
	public String[] getText() {
		// Reorders the tab values into four slots: slot 0 from info target 0, slot 1 from info
		// target 2, slot 2 from the group tab's target 0, and slot 3 from info target 1.
		String[] ret = {"", "", "", ""};
		ret[0] = tabInfo.getTarget()[0];
		ret[3] = tabInfo.getTarget()[1];
		ret[1] = tabInfo.getTarget()[2];
		ret[2] = tabGrp.getTarget()[0];
		return ret;
	}
}
