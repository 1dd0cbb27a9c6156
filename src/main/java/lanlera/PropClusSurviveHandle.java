package lanlera;

import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;

import java.awt.BorderLayout;
import java.awt.Dialog;

import javax.swing.BorderFactory;
import javax.swing.JCheckBox;
import javax.swing.JPanel;

/**
 * The cluster's handling of survival when an error is detected (the "Error" row of the recovery
 * tab): whether the server survives instead of being recovered. It saves itself on Ok and Apply.
 */
final class PropClusSurviveHandle extends PropClusSubDialog {
	static final String PATH_SURVIVE = "rm/errordetect/survive";

	private JCheckBox jCheckBoxSurvive = new JCheckBox("Survive the server when an error is detected(S)");

	PropClusSurviveHandle(final Dialog parent, final CalnotiaHead clpHead, final boolean wizard) {
		super(parent, clpHead);
		final JPanel contentPanel = new JPanel(new BorderLayout());
		contentPanel.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		contentPanel.add(jCheckBoxSurvive, BorderLayout.NORTH);
		add(contentPanel, BorderLayout.CENTER);
		CalnotiaI18N.setBundle(jCheckBoxSurvive, clpHead.getI18N(), getClass().toString(), "jCheckBoxSurvive");
		jCheckBoxSurvive.setSelected("1".equals(clpHead.getCfgCluster().getProperty(PATH_SURVIVE)));
		jCheckBoxSurvive.addActionListener(e -> applyButton.setEnabled(true));
	}

	boolean save() {
		clpHead.getCfgCluster().setProperty(PATH_SURVIVE, jCheckBoxSurvive.isSelected() ? "1" : "0");
		return true;
	}
}
