/*
 * Lets the user rename a cluster, group, resource, monitor, server, server group or exclusion
 * rule, chosen by the integer kind given to a constructor, and returns the accepted name through
 * getChangedName. The constructors store the old name and kind. jbInit builds the label and text
 * field layout, and init maps the kind to a type word for localized texts, picks the field's
 * allowed format and length, and fills in the old name. On Ok the text is trimmed, checked against
 * the kind's format, then applied through the matching config object or, for exclusion rules,
 * checked against a table of existing names. Success stores the name and disposes; a failure shows
 * a message box and leaves the dialog open.
 */
package calnotia;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.io.File;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

//======================================================================================
/**
 *  Resource;Property;Name Change
 */
//======================================================================================
public class PropNameChange extends JDialog {
	private JPanel contentPane = null;
	private JPanel jPanel1 = new JPanel();
	private JPanel jPanel3 = new JPanel();
	private JPanel jPanel4 = new JPanel();
	private JButton jButtonCancel = new JButton();
	private JButton jButtonOk = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JLabel jLabel1 = new JLabel();
	private JPanel jPanel2 = new JPanel();
	private GridLayout gridLayout1 = new GridLayout();
	private Border border1, border2;
	private BorderLayout borderLayout1 = new BorderLayout();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JLabel jLabelMsg = new JLabel();
	private JLabel jLabelNew = new JLabel();
	private JTextField jTextFldNew = new JTextField();

	private CalnotiaHead	clpHead = null;
	private String oldName = null;
	/**
	 * Index 0 holds the kind's type word, used as a suffix for I18N keys; index 1 holds the
	 * resource or monitor type read from the cluster config and stays null for other kinds.
	 */
	private String[] oldType = { null, null };
	/**
	 * Kind codes handled: 1 cluster, 3 group, 4 resource, 6 monitor, 8 server, 10 server group, 11
	 * exclusion rule.
	 */
	private int oldKind = 0;
	/**
	 * Stays null until Ok succeeds, so a cancelled or closed dialog yields null from
	 * getChangedName.
	 */
	private String changedName = null;

	// Table model and column used to check for duplicate names (exclusion rule)
	private DefaultTableModel parentTable = null;
	/**
	 * The column of parentTable that is compared; only the six-argument constructor sets the table
	 * and column, and only kind 11 reads them.
	 */
	private int colNo = 0;

	//--------------------------------------------------------------------------------------------------------------
	public PropNameChange(Frame parent, CalnotiaHead head, String name, int select) throws HeadlessException {
		super(parent);
		clpHead = head;
		oldName = name;
		oldKind = select;
		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------------------------------------------------
	public PropNameChange(Dialog parent, CalnotiaHead head, String name, int select) throws HeadlessException {
		super(parent);
		clpHead = head;
		oldName = name;
		oldKind = select;
		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------------------------------------------------
	public PropNameChange(Dialog parent, CalnotiaHead head, String name, int select, DefaultTableModel table, int col) throws HeadlessException {
		super(parent);
		clpHead = head;
		oldName = name;
		oldKind = select;
		parentTable = table;
		colNo = col;
		try {
			jbInit();
			init();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	//--------------------------------------------------------------------------------------------------------------
	private void jbInit() throws Exception  {
		contentPane = (JPanel) this.getContentPane();
		border1 = BorderFactory.createEmptyBorder(5,5,5,5);
		border2 = BorderFactory.createEmptyBorder(5,10,5,10);
		jButtonCancel.setText("Cancel");
		jButtonCancel.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				jButtonCancel_actionPerformed(e);
			}
		});
		jButtonOk.setText("Ok");
		jButtonOk.addActionListener(new ActionListener()  {
			public void actionPerformed(ActionEvent e) {
				jButtonOk_actionPerformed(e);
			}
		});
		jPanel1.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanel2.setBorder(border1);
		jPanel2.setLayout(gridLayout1);
		this.setModal(true);
		this.setPreferredSize(new Dimension(450, 200));
		this.setResizable(false);
		this.setTitle("Rename");
		jLabel1.setPreferredSize(new Dimension(128, 17));
		jPanel3.setLayout(borderLayout1);
		jPanel3.setBorder(border2);
		jLabelMsg.setText("Please input a new name.");
		gridLayout1.setRows(3);
		jLabelNew.setPreferredSize(new Dimension(128, 17));
		jLabelNew.setLabelFor(jTextFldNew);
		jLabelNew.setText("New(N)");
		jPanel4.setLayout(borderLayout2);
		jPanel4.setBorder(border2);
		jTextFldNew.addFocusListener(new FocusAdapter()  {
			public void focusLost(FocusEvent e) {
				jTextFldNew_focusLost(e);
			}
		});
		jPanel1.add(jButtonOk, null);
		jPanel1.add(jButtonCancel, null);
		contentPane.add(jPanel2, BorderLayout.NORTH);
		contentPane.add(jPanel1,  BorderLayout.SOUTH);
		jPanel2.add(jPanel3, null);
		jPanel3.add(jLabel1, BorderLayout.WEST);
		jPanel3.add(jLabelMsg, BorderLayout.CENTER);
		jPanel2.add(jPanel4, null);
		jPanel4.add(jLabelNew, BorderLayout.WEST);
		jPanel4.add(jTextFldNew, BorderLayout.CENTER);
	}

	//--------------------------------------------------------------------------------------------------------------
	private void init() {
		switch (oldKind) {
		case 1: oldType[0]="cluster"; break;
		case 3: oldType[0]="group";   break;
		case 4:
			oldType[0]="resource";
			// The resource and monitor types are looked up here because Ok builds their config
			// objects from both name and type.
			oldType[1] = clpHead.getCfgCluster().getTypeFromResource(oldName);
			break;
		case 6:
			oldType[0]="monitor";
			oldType[1] =  clpHead.getCfgCluster().getTypeFromMonitor(oldName);
			break;
		case 8:  oldType[0]="server";   break;
		case 10: oldType[0]="servergroup"; break;
		case 11: oldType[0]="xclrule"; break;
		default: break;
		}
		// I18N
		ResourceBundle rb = clpHead.getI18N();
		// The title key is "jDialog" plus the type word, for example "jDialoggroup" for kind 3,
		// with the old name passed as an argument.
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog"+oldType[0], oldName);
		CalnotiaI18N.setBundle(jButtonCancel, rb, getClass().toString(), "jButtonCancel");
		CalnotiaI18N.setBundle(jButtonOk, rb, getClass().toString(), "jButtonOk");
		CalnotiaI18N.setBundle(jLabelNew, rb, getClass().toString(), "jLabelNew");
		CalnotiaI18N.setBundle(jLabelMsg, rb, getClass().toString(), "jLabelMsg"+oldType[0]);

		// ESC KEY
		getRootPane().setDefaultButton(jButtonOk);
		clpHead.addEscapeKeyListener((JPanel)getContentPane(), new KeyAdapter()  {
			public void keyPressed(KeyEvent e) {
				if (e.getKeyCode() == KeyEvent.VK_ESCAPE) escapeKey_actionPerformed(e);
			}
		} );

		// Input Check
		String[] txtFmt = CalnotiaTextFormat.FmtName;
		// The default is the plain name format with a limit of 31; only servers and server groups
		// switch to a host name format.
		int txtLim = 31;
		switch (oldKind) {
		case 1:
			txtLim = 31;
			break;
		case 3:
			txtLim = 31;
			break;
		// Example: a server rename on a Linux server allows host name characters up to 255,
		// otherwise lowercase host name characters up to 63.
		case 8:
			// server: host name format
			if (clpHead.isLinuxServer()) {
				txtFmt = CalnotiaTextFormat.FmtHostName;
				txtLim = 255;
			} else {
				txtFmt = CalnotiaTextFormat.FmtLowerHostName;
				txtLim = 63;
			}
			break;
		case 10:
			// server group: host name format
			if (clpHead.isLinuxServer()) {
				txtFmt = CalnotiaTextFormat.FmtHostName;
				txtLim = 31;
			} else {
				txtFmt = CalnotiaTextFormat.FmtLowerHostName;
				txtLim = 31;
			}
			break;
		case 11:
			txtLim = 31;
			break;
		default: break;
		}
		// The new document is installed before setText, so the old name is inserted into the
		// document that carries the format and limit.
		jTextFldNew.setDocument(new CalnotiaTextFormat(txtFmt, txtLim));
		jTextFldNew.setText(oldName);
		changedName = null;
	}

	//--------------------------------------------------------------------------------------------------------------
	protected void processWindowEvent(WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) {
			// cancel here always returns true, so window closing always proceeds.
			if (!cancel()) return;
		}
		super.processWindowEvent(e);
	}

	//--------------------------------------------------------------------------------------------------------------
	boolean cancel() {
		preDispose();
		dispose();
		return true;
	}

	private void preDispose() {
		clpHead.removeAllListener((JPanel)getContentPane());
	}

	//--------------------------------------------------------------------------------------------------------------
	void jButtonOk_actionPerformed(ActionEvent e) {
		// Normalizes the field first, so text typed without leaving the field is still trimmed,
		// and a blank entry falls back to the old name before the checks run.
		jTextFldNew_focusLost(null);
		String name = jTextFldNew.getText();
		CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();
		int ret = 0;
		    // the length of name is already checked.
		String[] fmt = CalnotiaTextFormat.FmtName;
		// Message code for a format error: 10 by default, 11 for servers and 20 for server groups;
		// the format chosen matches the one init put on the field.
		int msgCode = 10;
		if (oldKind == 8) {
			if (clpHead.isLinuxServer()) {
				fmt = CalnotiaTextFormat.FmtHostName;
			} else {
				fmt = CalnotiaTextFormat.FmtLowerHostName;
			}
			msgCode = 11;
		} else if (oldKind == 10) {
			if (clpHead.isLinuxServer()) {
				fmt = CalnotiaTextFormat.FmtHostName;
			} else {
				fmt = CalnotiaTextFormat.FmtLowerHostName;
			}
			msgCode = 20;
		}
		// Length was already limited by the field's document, so only the format is checked again
		// here.
		if (CalnotiaTextFormat.isInvalid(fmt, name)) {
			WinMsgBox.showDialog(clpHead, this, msgCode);
			return;
		}
		WinWaitCursor winCur = new WinWaitCursor(this);
		winCur.start();
		// Each branch leaves a nonzero ret on failure and sets the message code shown for it, for
		// example 7 for a group or 24 for a server group.
		switch (oldKind) {
		case 1:
			ret = cfgClus.setName(name);
			msgCode = 6;
			break;
		case 3:
			ret = new CalnotiaCfgGrp(cfgClus, oldName).setName(name);
			// The group's script directory is moved only after the config rename succeeds; the
			// move's result is only logged at level 4 and does not change ret.
			if (ret == 0) {
				// Move the directory of group name if already creted.
				boolean b = CalnotiaFile.renameTo(
					clpHead.getClpSystem().getDirScriPath()+File.separator+oldName,
					clpHead.getClpSystem().getDirScriPath()+File.separator+name);
				clpHead.LOG(4,  "mv ["+ oldName +"]["+ name +"]: "+b);
			}
			msgCode = 7;
			break;
		case 4:
			// The owning group is read from cfgRes, so the directory moved is the one under that
			// group's script folder.
			CalnotiaCfgRes cfgRes = new CalnotiaCfgRes(cfgClus, oldName, oldType[1]);
			ret = cfgRes.setName(name);
			if (ret == 0) {
				// If script file has been created, rename the directory;
				//   $(CLP_SCRI)/groupName/oldResName --> $(CLP_SCRI)/groupName/newResName
				boolean b = CalnotiaFile.renameTo(
					clpHead.getClpSystem().getDirScriPath()+File.separator+cfgRes.getOwnerGroup()+File.separator+oldName,
					clpHead.getClpSystem().getDirScriPath()+File.separator+cfgRes.getOwnerGroup()+File.separator+name);
				clpHead.LOG(4,  "mv ["+ cfgRes.getOwnerGroup() +"]["+oldName+"]["+ name +"]: "+b);
			}
			msgCode = 8;
			break;
		case 6:
			// Monitor script directories live under a fixed "monitor.s" folder, not under a group.
			ret = new CalnotiaCfgMonRes(cfgClus, oldName, oldType[1]).setName(name);
			if (ret == 0) {
				// If script file has been created, rename the directory;
				//   $(CLP_SCRI)/monitor.s/oldMonName --> $(CLP_SCRI)/monitor.s/newMonName
				boolean b = CalnotiaFile.renameTo(
					clpHead.getClpSystem().getDirScriPath() + File.separator +
					"monitor.s"+File.separator+oldName,
					clpHead.getClpSystem().getDirScriPath() + File.separator+
					"monitor.s"+File.separator+name);
				clpHead.LOG(4,  "mv [monitor.s][" + oldName +"]["+ name +"]: "+b);
			}
			msgCode = 9;
			break;
		case 8:
			ret = new CalnotiaCfgSvr(cfgClus, oldName).setName(name);
			msgCode = 6;
			break;
		case 10:
			ret = new CalnotiaCfgSvg(cfgClus, oldName).setName(name);
			msgCode = 24;
			break;
		case 11:
			// Exclusion rules get no config rename here; only the duplicate check runs, and the
			// new name is handed back through getChangedName.
			ret = checkExistName(name);
			msgCode = 23;
			break;
		// Any other kind leaves ret at 0, so the typed name is accepted and stored without
		// touching the configuration.
		default: break;
		}
		// The wait cursor is stopped on both the failure and the success path below.
		winCur.interrupt();
		winCur = null;
		if (ret != 0) {
			WinMsgBox.showDialog(clpHead, this, msgCode);
			return;
		}

		changedName = name;
		preDispose();
		dispose();
	}

	//--------------------------------------------------------------------------------------------------------------
	void jButtonCancel_actionPerformed(ActionEvent e) {
		cancel();
	}

	//--------------------------------------------------------------------------------------------------------------
	void escapeKey_actionPerformed(KeyEvent e) {
		cancel();
	}

	//--------------------------------------------------------------------------------------------------------------
	void jTextFldNew_focusLost(FocusEvent e) {
		// Example: "  web1 " becomes "web1", while "   " brings back the old name, so the field
		// never ends up empty.
		String t = jTextFldNew.getText().trim();
		if (t.length() == 0) jTextFldNew.setText(oldName);
		else jTextFldNew.setText(t);
	}

	//--------------------------------------------------------------------------------------------------------------
	public String getChangedName() { return changedName; }

	//--------------------------------------------------------------------------------------------------------------
	private int checkExistName(String newName) {
		// A change of case only, for example "Rule1" to "RULE1", is accepted even though the table
		// still lists "Rule1".
		if (oldName != null && oldName.compareToIgnoreCase(newName) == 0) return 0;
		if (newName != null) {
			for (int i=0; i<parentTable.getRowCount(); i++) {
				// The comparison ignores case, so "rule2" collides with an existing "Rule2" and
				// returns 1, which shows message 23.
				if (newName.compareToIgnoreCase(parentTable.getValueAt(i, colNo).toString()) == 0) return 1;
			}
		}
		return 0;
	}

}
