/*
 * Shows a label and a button that opens the web manager encryption dialog, a new instance on each
 * click, owned by the dialog holding this tab. openCB binds the head and localizes the texts once.
 * The plug-in callbacks hold no values, so apply writes nothing from this tab.
 */
package lanlera;

import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;

import java.awt.FlowLayout;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * The cluster's web manager tab: its one button opens the encryption settings
 * (PropClusWebMngEncryption), which save themselves.
 */
public class TabClusWebMng extends JPanel implements CalnotiaPlugIF {
	private boolean wizard;
	private CalnotiaHead clpHead = null;
	private JButton applyBtn = null;
	private JLabel jLabelEncryption = new JLabel("Communication method of the web manager");
	private JButton jButtonEncryption = new JButton("Encryption Settings(E)");

	public TabClusWebMng(boolean wiz) {
		wizard = wiz;
		setLayout(new FlowLayout(FlowLayout.LEFT, 10, 10));
		add(jLabelEncryption);
		add(jButtonEncryption);
		// clpHead is set only by openCB, so the button relies on openCB having run first.
		jButtonEncryption.addActionListener(e -> {
			PropClusWebMngEncryption dlg = new PropClusWebMngEncryption(clpHead.getOwnerDialog(this), clpHead, wizard);
			clpHead.showDialog(clpHead.getOwnerDialog(this), dlg);
		});
	}

	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		// Only the first call binds and localizes; later calls change nothing.
		if (applyBtn == null) {
			applyBtn = btn;
			clpHead = head;
			CalnotiaI18N.setBundle(jLabelEncryption, head.getI18N(), getClass().toString(), "jLabelEncryption");
			CalnotiaI18N.setBundle(jButtonEncryption, head.getI18N(), getClass().toString(), "jButtonEncryption");
		}
	}

	public boolean applyBeforeCB() { return true; }
	public void applyCB() { }
	public boolean closeCB() { return true; }
	public String[] getTarget() { return null; }
}
