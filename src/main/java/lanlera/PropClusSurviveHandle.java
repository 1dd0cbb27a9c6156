package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * The cluster's handling of survival when an error is detected (the "Error" row of the recovery
 * tab): whether the server survives instead of being recovered. It saves itself on Ok and Apply.
 */
final class PropClusSurviveHandle extends JDialog implements ActionListener {
	static final String PATH_SURVIVE = "rm/errordetect/survive";

	private final CalnotiaHead clpHead;
	private JButton okButton = new JButton("OK");
	private JButton cancelButton = new JButton("Cancel");
	private JButton applyButton = new JButton("Apply");
	private JCheckBox jCheckBoxSurvive = new JCheckBox("Survive the server when an error is detected(S)");

	PropClusSurviveHandle(final Dialog parent, final CalnotiaHead clpHead, final boolean wizard) {
		super(parent, true);
		this.clpHead = clpHead;
		final JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.add(jCheckBoxSurvive, BorderLayout.NORTH);
		final JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(applyButton);
		getContentPane().setPreferredSize(new Dimension(420, 150));
		setLayout(new BorderLayout());
		add(contentPanel, BorderLayout.CENTER);
		add(buttonPane, BorderLayout.SOUTH);
		getRootPane().setDefaultButton(okButton);
		setResizable(false);

		final ResourceBundle rb = clpHead.getI18N();
		setTitle(CalnotiaI18N.getLabel(rb, getClass().toString(), "title"));
		CalnotiaI18N.setBundle(jCheckBoxSurvive, rb, getClass().toString(), "jCheckBoxSurvive");
		jCheckBoxSurvive.setSelected("1".equals(clpHead.getCfgCluster().getProperty(PATH_SURVIVE)));
		applyButton.setEnabled(false);
		jCheckBoxSurvive.addActionListener(e -> applyButton.setEnabled(true));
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
			CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
			ctClus.setProperty(PATH_SURVIVE, jCheckBoxSurvive.isSelected() ? "1" : "0");
			applyButton.setEnabled(false);
		}
		if (e.getSource() != applyButton) dispose();
	}
}
