package tordenor;

import calnotia.CalnotiaCfg;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.WinMsgBox;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.BoxLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Base of the JVM monitor's tuning tabs. The subclass builds its panels and describes its values
 * as Params, grouped under a check box as ParamGroups; the first openCB runs the subclass's hooks
 * in order (createParamPanels, setBundle, setComponent, backupPolicyData, setDataFromPolicy in
 * the wizard or setDataFromConfig, updateField, dataReset), apply checks with checkInputData and
 * writes with saveTabData.
 */
public abstract class TabMonResTuneJrawParam extends JPanel implements CalnotiaPlugIF {
	protected CalnotiaHead clpHead = null;
	protected String resName = null;
	protected String resType = null;
	protected boolean wizard;
	protected JButton applyBtn = null;
	protected Dimension downCmdLabelSize = new Dimension(197, 20);
	protected Dimension downCmdFieldSize = new Dimension(165, 20);
	protected Dimension unitByteSize = new Dimension(30, 20);
	/** False while values are loaded, so the check box handlers leave the fields alone. */
	private boolean processIsChecked = false;

	/** Calls no hook: the subclass's fields are not set yet. */
	public TabMonResTuneJrawParam(boolean wiz) {
		wizard = wiz;
		setLayout(new BorderLayout());
	}

//------------------------------------------------------ hooks
	protected abstract ArrayList<JPanel> createParamPanels();
	protected abstract void setBundle(ResourceBundle rb);
	protected abstract void setComponent();
	protected abstract void backupPolicyData();
	public abstract void dataReload();
	public abstract void dataReset();
	protected abstract void setDataFromPolicy();
	protected abstract void setDataFromConfig();
	protected abstract void updateField(boolean isInit);
	protected abstract void forceFocusLost();
	protected abstract boolean checkInputData();
	protected abstract void saveTabData(String name, String type);
	protected abstract void saveTabDisabledData();

//------------------------------------------------------ plug-in
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		if (applyBtn != null) {
			updateField(false);
			return;
		}
		applyBtn = btn;
		clpHead = head;
		resName = name;
		resType = type;
		JPanel box = new JPanel();
		box.setLayout(new BoxLayout(box, BoxLayout.Y_AXIS));
		for (JPanel p : createParamPanels()) box.add(p);
		add(box, BorderLayout.NORTH);
		setBundle(head.getI18N());
		setComponent();
		backupPolicyData();
		if (wizard) setDataFromPolicy();
		else setDataFromConfig();
		updateField(true);
		dataReset();
		processIsChecked = true;
	}

	public boolean applyBeforeCB() {
		forceFocusLost();
		return checkInputData();
	}

	public void applyCB() {
		if (isEnabled()) saveTabData(resName, resType);
		else saveTabDisabledData();
		dataReset();
	}

	public boolean closeCB() { return true; }
	public String[] getTarget() { return null; }

//------------------------------------------------------ helpers for the subclass
	protected boolean isProcessIsChecked() {
		return processIsChecked;
	}

	/** The reader of a value: the policy default or the configuration's value. */
	protected Method getFetchMethod(boolean fromPolicy) {
		try {
			return CalnotiaCfg.class.getMethod(fromPolicy ? "getPolicyProperty" : "getProperty", String.class);
		} catch (NoSuchMethodException e) {
			throw new IllegalStateException(e);
		}
	}

	/** A command field takes printable ASCII, 1023 characters at most. */
	protected void setCmdDocument(JTextField field) {
		field.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, 1023));
	}

	/** An emptied field gets its last kept value back. */
	protected void jTextFields_focusLost(Param p) {
		p.field.setText(p.field.getText().trim());
		if (p.field.getText().length() == 0) p.field.setText(p.bkText);
	}

	protected void jTextFields_caretUpdate(Param p) {
		if (p.field.isFocusOwner() && !p.field.getText().equals(p.bkText) && !wizard) applyBtn.setEnabled(true);
	}

	protected void jCheckBox_stateChanged(Param p) {
		if (!processIsChecked) return;
		p.setEnabled(p.check.isEnabled());
		if (!wizard) applyBtn.setEnabled(true);
	}

	protected void jCheckBoxIsChecked_stateChanged(ParamGroup g) {
		g.updateEnabled();
		if (!wizard) applyBtn.setEnabled(true);
	}

	private Component parentComp() {
		return wizard ? this : clpHead.getOwnerDialog(this);
	}

	/**
	 * A ticked value (any value when always) must be a number from min to max; else message
	 * msgCode with min and max.
	 */
	protected boolean checkThreshold(JCheckBox check, JTextField field, boolean always, int min, int max, int msgCode) {
		if (!always && !(check.isSelected() && field.isEnabled())) return true;
		try {
			long v = Long.parseLong(field.getText());
			if (v >= min && v <= max) return true;
		} catch (NumberFormatException e) {
			// not a number: refused below
		}
		WinMsgBox.showDialog(clpHead, parentComp(), clpHead.getTabTitle(wizard, this), new String[] { Integer.toString(min), Integer.toString(max) }, msgCode);
		field.requestFocus();
		return false;
	}

	/**
	 * A command run at a threshold: empty, or an absolute path (prefixMsg) of printable
	 * characters (invalidMsg) with its double quotes closed (quoteMsg).
	 */
	protected boolean CheckCmdInputData(JTextField field, Component parent, int prefixMsg, int invalidMsg, int quoteMsg) {
		String cmd = field.getText().trim();
		int code = 0;
		if (cmd.length() == 0 || !field.isEnabled()) return true;
		if (CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtAscii, cmd)) code = invalidMsg;
		else if (!cmd.matches("\"?(/|[A-Za-z]:\\\\).*")) code = prefixMsg;
		else if (cmd.replaceAll("[^\"]", "").length() % 2 != 0) code = quoteMsg;
		if (code == 0) return true;
		WinMsgBox.showDialog(clpHead, wizard ? parent : parentComp(), clpHead.getTabTitle(wizard, this), code);
		field.requestFocus();
		return false;
	}

	private CalnotiaCfgMonRes monitor() {
		return new CalnotiaCfgMonRes(clpHead.getCfgCluster(), resName, resType);
	}

	private String fetch(Method m, CalnotiaCfg cfg, String path) {
		try {
			return (String) m.invoke(cfg, path);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
	}

//------------------------------------------------------ values
	/** One value: a field at path, with a check box at checkPath when it has one. */
	protected class Param {
		final JCheckBox check;
		final String checkPath;
		final JTextField field;
		final String path;
		final JLabel[] labels;
		String bkText = "";
		boolean bkCheck = false;

		public Param(JCheckBox check, String checkPath, JTextField field, String path, int min, int max, JLabel[] labels) {
			this.check = check;
			this.checkPath = checkPath;
			this.field = field;
			this.path = path;
			this.labels = labels;
		}

		public Param(JTextField field, String path, int min, int max, JLabel[] labels) {
			this(null, null, field, path, min, max, labels);
		}

		/** A command field. */
		public Param(JTextField field, String path, JLabel[] labels, boolean numeric) {
			this(null, null, field, path, 0, 0, labels);
		}

		void setData(Method m, CalnotiaCfg cfg) {
			if (check != null) check.setSelected("1".equals(fetch(m, cfg, checkPath)));
			String v = fetch(m, cfg, path);
			field.setText(v == null ? "" : v);
		}

		void save(CalnotiaCfg cfg) {
			if (check != null) cfg.setProperty(checkPath, check.isSelected() ? "1" : "0");
			cfg.setProperty(path, field.getText());
		}

		/** on: the group is ticked. */
		void setEnabled(boolean on) {
			if (check != null) check.setEnabled(on);
			boolean f = on && (check == null || check.isSelected());
			field.setEnabled(f);
			for (JLabel l : labels) l.setEnabled(f);
		}
	}

	/** Values under one check box. */
	protected class ParamGroup {
		final JCheckBox check;
		final String checkPath;
		final Param[] params;
		boolean bkCheck = false;

		public ParamGroup(JCheckBox check, String checkPath, Param[] params, Object parent) {
			this.check = check;
			this.checkPath = checkPath;
			this.params = params;
		}

		/** Fills the group from the policy or the configuration (getFetchMethod). */
		public void setData(Method m) {
			CalnotiaCfg cfg = monitor();
			check.setSelected("1".equals(fetch(m, cfg, checkPath)));
			for (Param p : params) p.setData(m, cfg);
			updateEnabled();
		}

		/** Writes the group; a disabled tab writes only the group as off. */
		public void saveData(boolean enabled) {
			CalnotiaCfg cfg = monitor();
			cfg.setProperty(checkPath, enabled && check.isSelected() ? "1" : "0");
			if (enabled) for (Param p : params) p.save(cfg);
		}

		public void backup() {
			bkCheck = check.isSelected();
			for (Param p : params) {
				p.bkText = p.field.getText();
				p.bkCheck = p.check != null && p.check.isSelected();
			}
		}

		public void restore() {
			check.setSelected(bkCheck);
			for (Param p : params) {
				p.field.setText(p.bkText);
				if (p.check != null) p.check.setSelected(p.bkCheck);
			}
			updateEnabled();
		}

		void updateEnabled() {
			for (Param p : params) p.setEnabled(check.isSelected());
		}
	}
}
