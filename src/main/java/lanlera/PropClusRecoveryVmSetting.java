/*
 * Edits the action and timeout used for the forced stop of virtual machines, stored under
 * cluster/forcestop/vm. The constructor loads both values from the cluster configuration. save,
 * called by the base dialog on OK and Apply, checks the timeout and then writes both values back.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.GridLayout;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The forced stop of virtual machines (the "VmAction" row of the forced-stop settings): its
 * action and timeout under cluster/forcestop/vm. It saves itself on Ok and Apply.
 */
final class PropClusRecoveryVmSetting extends PropClusSubDialog {
	private static final String PATH_VM = "cluster/forcestop/vm/";

	private JLabel jLabelAction = new JLabel("Action(A)");
	private JComboBox jComboBoxAction = new JComboBox();
	private JLabel jLabelTimeout = new JLabel("Timeout (sec)(T)");
	private JTextField jTextFieldTimeout = new JTextField();

	PropClusRecoveryVmSetting(final Dialog parent, final CalnotiaHead clpHead, final boolean wizard,
			final HashMap<String, String> backup, final boolean flag) {
		super(parent, clpHead);
		final JPanel contentPanel = new JPanel(new GridLayout(2, 2, 5, 5));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.add(jLabelAction);
		contentPanel.add(jComboBoxAction);
		contentPanel.add(jLabelTimeout);
		contentPanel.add(jTextFieldTimeout);
		add(contentPanel, BorderLayout.NORTH);

		final ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(jLabelAction, rb, getClass().toString(), "jLabelAction");
		CalnotiaI18N.setBundle(jLabelTimeout, rb, getClass().toString(), "jLabelTimeout");
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
		// The combo lists the display strings of the actionitem list, and the stored action value
		// is mapped to its display string before it is selected.
		for (String item : CalnotiaUtil.getListStrings(clpHead, PATH_VM + "actionitem")) jComboBoxAction.addItem(item);
		jComboBoxAction.setSelectedItem(CalnotiaUtil.getListString(clpHead, PATH_VM + "actionitem", ctClus.getProperty(PATH_VM + "action")));
		// Restricts the field to the numeric format with the limit 4 given to CalnotiaTextFormat;
		// the document is set before the text, so the loaded value also goes through it.
		jTextFieldTimeout.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
		jTextFieldTimeout.setText(ctClus.getProperty(PATH_VM + "timeout"));
		// Listeners are added after loading, so filling the fields does not enable Apply; the
		// caret listener also ignores caret moves while the field lacks focus.
		jComboBoxAction.addActionListener(e -> applyButton.setEnabled(true));
		jTextFieldTimeout.addCaretListener(e -> {
			if (jTextFieldTimeout.isFocusOwner()) applyButton.setEnabled(true);
		});
	}

	boolean save() {
		// A non-numeric timeout stops the save with neither value written, and the false result
		// keeps the dialog open.
		if (!CalnotiaUtil.checkNumeric(clpHead, this, getTitle(), jTextFieldTimeout)) return false;
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
		// The chosen display string is mapped back to its stored value through the same actionitem
		// list.
		ctClus.setProperty(PATH_VM + "action", CalnotiaUtil.getListFromListString(clpHead, PATH_VM + "actionitem", jComboBoxAction.getSelectedItem().toString()));
		ctClus.setProperty(PATH_VM + "timeout", jTextFieldTimeout.getText());
		return true;
	}
}
