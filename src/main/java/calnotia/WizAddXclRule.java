/*
 * Runs a two-page modal wizard that collects one exclusive rule: an info page and a group page are
 * built on the same table model and swapped in the centre panel, while the bottom button row is
 * rearranged to match. Next validates the info page with applyBeforeCB before showing the group
 * page, and Complete validates the group page, sets the OK flag and disposes. Cancel, Escape and
 * the window close box all go through cancel(), which disposes only when both pages' closeCB
 * agree. After the modal dialog returns, the caller reads isOK() and getText().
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
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class WizAddXclRule extends JDialog {
	private JButton jButtonComplete = new JButton();
	private JButton jButtonCancel = new JButton();
	private JButton jButtonNext = new JButton();
	private JButton jButtonBack = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JPanel jPanel1 = new JPanel();
	private JPanel jPanel2 = new JPanel();
	/**
	 * Built in jbInit as 5-pixel padding on the top, left and right of the page panel, with none
	 * at the bottom.
	 */
	private Border border1;
	private BorderLayout borderLayout1 = new BorderLayout();

	// Control Panel Class
	private TabXclRuleInfo tabInfo = null;
	private TabXclRuleGrp tabGrp = null;
	private CalnotiaHead clpHead = null;
	/**
	 * Becomes true only in the Complete handler, so Cancel, Escape and the close box all leave it
	 * false.
	 */
	private boolean selectedOK = false;

	/**
	 * ctrlPanel starts on the info page; Next changes it to CTRL_GRP and Back returns it to
	 * CTRL_INFO.
	 */
	private static final byte CTRL_INFO = 0;
	private static final byte CTRL_GRP = 1;
	private byte ctrlPanel = CTRL_INFO;

	//Constructor
	public WizAddXclRule(Dialog parent, CalnotiaHead head, DefaultTableModel jDTaM) throws HeadlessException {
		super(parent);
		this.clpHead = head;

		// tab-panel
		tabInfo = new TabXclRuleInfo(true, jDTaM, 0);
		// Both pages get the same model jDTaM, so rows the caller passed in are visible on each
		// page.
		tabGrp = new TabXclRuleGrp(true, jDTaM, 0);

		try {
			// jbInit runs first and needs clpHead, which is already set; any exception is only
			// printed, so the dialog can open partly built.
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//Component initialization
	private void jbInit() throws Exception {

		border1 = BorderFactory.createEmptyBorder(5, 5, 0, 5);

		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}

		});
		jButtonComplete.setText("Complete");
		jButtonComplete.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButtonComplete_actionPerformed(e);
			}

		});
		jButtonNext.setText("Next >");
		jButtonNext.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButtonNext_actionPerformed(e);
			}

		});
		jButtonBack.setEnabled(false);
		jButtonBack.setText("< Back");
		jButtonBack.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {
				jButtonBack_actionPerformed(e);
			}

		});
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanel2.setBorder(border1);
		// Preferred and minimum sizes come from clpHead's data, not from fixed numbers.
		jPanel2.setPreferredSize(clpHead.getClpData().getPopupSize(clpHead));
		setResizable(true);
		setMinimumSize(clpHead.getClpData().getPopupSizeMin(clpHead));
		jPanel2.setLayout(borderLayout1);
		setModal(true);
		setTitle("Exclusive Rule Definition");
		// Complete is not added here; it only replaces Next once the group page is shown.
		jPanel1.add(jButtonBack, null);
		jPanel1.add(jButtonNext, null);
		jPanel1.add(jButtonCancel, null);
		getContentPane().add(jPanel2, BorderLayout.CENTER);
		getContentPane().add(jPanel1, BorderLayout.SOUTH);
		jPanel2.add(tabInfo, BorderLayout.CENTER);
		// The info page's openCB receives the Next button, while the group page later receives
		// Complete.
		tabInfo.openCB(jButtonNext, clpHead, null, null, null);
	}

	//Component i18n
	private void init() {

		ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(jButtonBack, rb, this.getClass().toString(), "jButtonBack");
		CalnotiaI18N.setBundle(jButtonCancel, rb, this.getClass().toString(), "jButtonCancel");
		CalnotiaI18N.setBundle(jButtonComplete, rb, this.getClass().toString(), "jButtonComplete");
		CalnotiaI18N.setBundle(jButtonNext, rb, this.getClass().toString(), "jButtonNext");
		CalnotiaI18N.setBundle(this, rb, this.getClass().toString(), "jDialog");

		// Enter fires Next on the first page; Next and Back move the default button between Next
		// and Complete.
		getRootPane().setDefaultButton(jButtonNext);

		// ESC key support
		clpHead.addEscapeKeyListener((JPanel)this.getContentPane(), new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					escapeKey_actionPerformed(e);
				}
			}
		});
		clpHead.addEscapeKeyListener(jButtonComplete, new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					escapeKey_actionPerformed(e);
				}
			}
		});
		// tabGrp gets its Escape handler now, even though it is not on screen until Next succeeds.
		clpHead.addEscapeKeyListener(tabGrp, new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
					escapeKey_actionPerformed(e);
				}
			}
		});
	}

	// closing the window is handled like Cancel
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// Returning without calling super keeps the window open when either page refuses to
			// close.
			if (cancel() == false) {
				return;
			}
		}
		super.processWindowEvent(e);
	}

	// the dialog is disposed only when both tabs allow closing
	boolean cancel() {

		boolean ret = tabInfo.closeCB();
		// The non-short-circuit &= still calls tabGrp.closeCB even when tabInfo has already
		// refused.
		ret &= tabGrp.closeCB();

		if (!ret) {
			return ret;
		}

		preDispose();
		dispose();

		return ret;
	}

	private void preDispose() {
		// Clears whatever clpHead attached to these components before they are disposed.
		clpHead.removeAllListener(jButtonComplete);
		clpHead.removeAllListener(jButtonNext);
		clpHead.removeAllListener(tabInfo);
		clpHead.removeAllListener(tabGrp);
		clpHead.removeAllListener((JPanel)this.getContentPane());
	}

	// values entered on both tabs
	public String[] getText() {
		// Slots are filled out of order: info target 0 goes to index 0, info target 2 to index 1,
		// group target 0 to index 2, info target 1 to index 3.
		String[] ret = { "", "", "", "" };
		ret[0] = tabInfo.getTarget()[0];
		ret[3] = tabInfo.getTarget()[1];
		ret[1] = tabInfo.getTarget()[2];
		ret[2] = tabGrp.getTarget()[0];
		return ret;
	}

	public boolean isOK() {
		return this.selectedOK;
	}

	//Back
	void jButtonBack_actionPerformed(ActionEvent e) {
		jButtonBack.requestFocusInWindow();

		switch (ctrlPanel) {
		case CTRL_INFO:
			break;
		case CTRL_GRP:
			jButtonBack.setEnabled(false);
			// Removing Cancel and Complete and then adding Next and Cancel restores the order
			// Back, Next, Cancel.
			jPanel2.remove(tabGrp);
			jPanel2.add(tabInfo, BorderLayout.CENTER);
			tabInfo.openCB(jButtonNext, clpHead, null, null, null);
			jPanel1.remove(jButtonCancel);
			jPanel1.remove(jButtonComplete);
			jPanel1.add(jButtonNext, null);
			jPanel1.add(jButtonCancel, null);
			getRootPane().setDefaultButton(jButtonNext);
			ctrlPanel = CTRL_INFO;
			break;
		}
		jPanel1.validate();
		jPanel1.repaint();
		jPanel2.validate();
		jPanel2.repaint();
		repaint();
	}

	//Next
	void jButtonNext_actionPerformed(ActionEvent e) {
		// The first switch rebuilds the layout, and the second opens the group page and changes
		// ctrlPanel only after revalidation; on CTRL_GRP neither switch does anything.
		switch (ctrlPanel) {
		case CTRL_INFO:
			// A failed check returns before anything has moved, so the info page stays as it was.
			if (!tabInfo.applyBeforeCB()) {
				return;
			}
			jButtonBack.setEnabled(true);
			jButtonBack.requestFocusInWindow();
			jPanel2.remove(tabInfo);
			jPanel2.add(tabGrp, BorderLayout.CENTER);
			jPanel1.remove(jButtonCancel);
			jPanel1.remove(jButtonNext);

			jPanel1.add(jButtonComplete, null);
			jPanel1.add(jButtonCancel, null);
			getRootPane().setDefaultButton(jButtonComplete);
			break;
		case CTRL_GRP:
			break;
		}

		// Components were added and removed, so validate and repaint are needed for the new layout
		// to show.
		jPanel1.validate();
		jPanel1.repaint();
		jPanel2.validate();
		jPanel2.repaint();
		repaint();

		switch (ctrlPanel) {
		case CTRL_INFO:
			tabGrp.openCB(jButtonComplete, clpHead, null, null, null);
			ctrlPanel = CTRL_GRP;
			break;
		case CTRL_GRP:
			break;
		default:
			break;
		}
	}

	//Complete
	void jButtonComplete_actionPerformed(ActionEvent e) {
		// Complete checks the group page, then sets the result and disposes without asking either
		// tab's closeCB.
		if (!tabGrp.applyBeforeCB()) {
			return;
		}
		selectedOK = true;
		preDispose();
		dispose();
	}

	//Cancel
	void jButtonCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	//escape key pressed.
	void escapeKey_actionPerformed(KeyEvent e) {
		cancel();
	}

}
