package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.HashMap;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * The forced stop of virtual machines (the "VmAction" row of the forced-stop settings): its
 * action and timeout under cluster/forcestop/vm. It saves itself on Ok and Apply.
 */
final class PropClusRecoveryVmSetting extends JDialog implements ActionListener {
	private static final String PATH_VM = "cluster/forcestop/vm/";

	private final CalnotiaHead clpHead;
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");
	private JButton applyButton = new JButton("Apply");
	private JLabel jLabelAction = new JLabel("Action(A)");
	private JComboBox jComboBoxAction = new JComboBox();
	private JLabel jLabelTimeout = new JLabel("Timeout (sec)(T)");
	private JTextField jTextFieldTimeout = new JTextField();

	PropClusRecoveryVmSetting(final Dialog parent, final CalnotiaHead clpHead, final boolean wizard,
			final HashMap<String, String> backup, final boolean flag) {
		super(parent, true);
		this.clpHead = clpHead;
		final JPanel contentPanel = new JPanel(new GridLayout(2, 2, 5, 5));
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.add(jLabelAction);
		contentPanel.add(jComboBoxAction);
		contentPanel.add(jLabelTimeout);
		contentPanel.add(jTextFieldTimeout);
		final JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(applyButton);
		getContentPane().setPreferredSize(new Dimension(420, 150));
		setLayout(new BorderLayout());
		add(contentPanel, BorderLayout.NORTH);
		add(buttonPane, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
		setResizable(false);

		final ResourceBundle rb = clpHead.getI18N();
		setTitle(CalnotiaI18N.getLabel(rb, getClass().toString(), "title"));
		CalnotiaI18N.setBundle(jLabelAction, rb, getClass().toString(), "jLabelAction");
		CalnotiaI18N.setBundle(jLabelTimeout, rb, getClass().toString(), "jLabelTimeout");
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
		for (String item : CalnotiaUtil.getListStrings(clpHead, PATH_VM + "actionitem")) jComboBoxAction.addItem(item);
		jComboBoxAction.setSelectedItem(CalnotiaUtil.getListString(clpHead, PATH_VM + "actionitem", ctClus.getProperty(PATH_VM + "action")));
		jTextFieldTimeout.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
		jTextFieldTimeout.setText(ctClus.getProperty(PATH_VM + "timeout"));
		applyButton.setEnabled(false);
		jComboBoxAction.addActionListener(e -> applyButton.setEnabled(true));
		jTextFieldTimeout.addCaretListener(e -> {
			if (jTextFieldTimeout.isFocusOwner()) applyButton.setEnabled(true);
		});
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		applyButton.addActionListener(this);
		clpHead.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) dispose();
			}
		});
	}

	protected void processWindowEvent(final WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) dispose();
		else super.processWindowEvent(e);
	}

	void preDispose() {
		clpHead.removeAllListener((JPanel) getContentPane());
	}

	public void dispose() {
		preDispose();
		super.dispose();
	}

	public void actionPerformed(final ActionEvent e) {
		if (e.getSource() != cancelButton) {
			if (!CalnotiaUtil.checkNumeric(clpHead, this, getTitle(), jTextFieldTimeout)) return;
			CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
			ctClus.setProperty(PATH_VM + "action", CalnotiaUtil.getListFromListString(clpHead, PATH_VM + "actionitem", jComboBoxAction.getSelectedItem().toString()));
			ctClus.setProperty(PATH_VM + "timeout", jTextFieldTimeout.getText());
			applyButton.setEnabled(false);
		}
		if (e.getSource() != applyButton) dispose();
	}
}
