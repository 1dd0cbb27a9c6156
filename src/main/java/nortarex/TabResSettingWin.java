/*
 * Builds and runs a Swing settings panel for one resource's recovery behaviour: the activity and
 * non-activity retry thresholds, the failover threshold and target server, the final action for
 * each failure kind, and whether a script runs before that final action. The constructor only lays
 * out the controls; the first openCB stores the Apply button and head, then init loads values from
 * the cluster configuration and selects them in the controls. In wizard mode values come from
 * policy defaults and the Apply button follows checkInputData; otherwise they come from the
 * resource's current properties, and any change enables Apply. The host calls applyBeforeCB to
 * refill and validate the fields, then applyCB to write them back through CalnotiaCfgRes. The
 * cluster's focnt method decides whether the failover threshold is stored under act/fo, with a
 * server-count option, or under act/fo2.
 */
package nortarex;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;

import fenrilor.PropCommonScript;

import gartavo.PropResSettingScript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * リソース詳細設定ウィンドウクラス。
 */
public class TabResSettingWin extends JPanel implements CalnotiaPlugIF {
	private BorderLayout borderLayout1 = new BorderLayout();
	private Border border1;
	private JPanel jPanel3 = new JPanel();
	private Border border2;
	private JPanel jPanel4 = new JPanel();
	private BorderLayout borderLayout3 = new BorderLayout();
	private GridLayout gridLayout2 = new GridLayout();
	private Border border3;
	private TitledBorder titledBorderAct;
	private JPanel jPanel8 = new JPanel();
	private JLabel jLabelActFinal = new JLabel();
	private BorderLayout borderLayout4 = new BorderLayout();
	private JPanel jPanel9 = new JPanel();
	private JPanel jPanel10 = new JPanel();
	private BorderLayout borderLayout5 = new BorderLayout();
	private TitledBorder titledBorderNoAct;
	private JComboBox jComboBox1 = new JComboBox();
	private GridLayout gridLayout4 = new GridLayout();
	private JPanel jPanel14 = new JPanel();
	private JLabel jLabelNoActFinal = new JLabel();
	private BorderLayout borderLayout6 = new BorderLayout();
	private JComboBox jComboBox2 = new JComboBox();
	private JLabel jLabelNoActRet = new JLabel();
	private JPanel jPanel12 = new JPanel();
	private BorderLayout borderLayout7 = new BorderLayout();
	private JPanel jPanel11 = new JPanel();
	private JTextField jTextField4 = new JTextField();
	private JLabel jLabelNoActRetTim = new JLabel();
	private JPanel jPanel7 = new JPanel();
	private JLabel jLabelActFailov = new JLabel();
	private JPanel jPanel6 = new JPanel();
	private JLabel jLabelActRet = new JLabel();
	private BorderLayout borderLayout2 = new BorderLayout();
	private JPanel jPanel1 = new JPanel();
	private JTextField jTextField1 = new JTextField();
	private JLabel jLabelActRetTim = new JLabel();
	private JPanel jPanel2 = new JPanel();
	private BorderLayout borderLayout8 = new BorderLayout();
	private JTextField jTextField2 = new JTextField();
	private JLabel jLabelActFailovTim = new JLabel();

	/**
	 * Selects policy defaults instead of current properties when loading, and decides how
	 * listeners drive the Apply button.
	 */
	private boolean wizard = true;
	/**
	 * Stays null until the first openCB; openCB also uses null here to detect its first call and
	 * run init once.
	 */
	private JButton applyBtn = null;
	private CalnotiaHead clpHead = null;
	private String resourceName = null;
	private String resourceType = null;
	private String grpName = null;
	/**
	 * Text of fields 1, 2 and 4 as last loaded or applied; in non-wizard mode the caret handlers
	 * enable Apply when the text differs from these.
	 */
	private String textFieldBK1 = null;
	private String textFieldBK2 = null;
	private String textFieldBK4 = null;
	/**
	 * Parsed act/fo, act/fo2 and act/mode values from init; getIntFromString makes each -1 when
	 * the property is missing or not a number.
	 */
	private int foBK = 0;
	private int fo2BK = 0;
	private int modeBK = 0;
	/**
	 * Combo indexes last seen, compared in the combo handlers so that only a real change enables
	 * Apply in non-wizard mode.
	 */
	private int comboBoxBK1 = 0;
	private int comboBoxBK2 = 0;
	/**
	 * True until init has finished; the item and action handlers return early while it is set, so
	 * the selections init makes do not enable Apply.
	 */
	private boolean isFirst = true;
	/**
	 * Parent for validation message boxes, set in init.
	 */
	private Component parentComp;

	/**
	 * Property paths relative to the resource, e.g. pathActFo is "act/fo" and pathPreActAct is
	 * "act/preaction/use".
	 */
	private String pathAct = "act";
	private String pathDeact = "deact";
	private String pathActS = pathAct + "/";
	private String pathDeactS = pathDeact + "/";
	private String pathActAction = pathActS + "action";
	private String pathActMode = pathActS + "mode";
	private String pathActFo = pathActS + "fo";
	private String pathActFo2 = pathActS + "fo2";
	private String pathActRetry = pathActS + "retry";
	private String pathDeactAction = pathDeactS + "action";
	private String pathDeactRetry = pathDeactS + "retry";
	private String pathPreActAct = pathActS + "preaction" + "/" + "use";
	private String pathPreDeactAct = pathDeactS + "preaction" + "/" + "use";
	/**
	 * Pre-final-action script dialogs, created on the first button click in wizard mode and
	 * rebuilt on each click otherwise; applyCB checks them for null.
	 */
	private PropCommonScript dlgScrAct = null;
	private PropCommonScript dlgScrDeact = null;
	/**
	 * Activation/deactivation script dialog, created once by init and saved by applyCB.
	 */
	private PropResSettingScript dlgSetScr = null;
	/**
	 * Values written to and compared against the preaction/use properties.
	 */
	private static final String SCRIPT_USE = "1";
	private static final String SCRIPT_NOUSE = "0";
	private JPanel jPanel5 = new JPanel();
	private JPanel jPanel13 = new JPanel();
	private BorderLayout borderLayout9 = new BorderLayout();
	private BorderLayout borderLayout10 = new BorderLayout();
	private JRadioButton jRadioButtonSvNum = new JRadioButton();
	private JRadioButton jRadioButtonNum = new JRadioButton();
	private Border border4 = BorderFactory.createEmptyBorder(0, 40, 0, 5);
	private Border border5 = BorderFactory.createEmptyBorder(0, 40, 0, 5);
	private Border border6 = BorderFactory.createEmptyBorder(0, 40, 0, 5);
	private ButtonGroup buttonGroup1 = new ButtonGroup();
	private JPanel jPanel15 = new JPanel();
	private JPanel jPanel16 = new JPanel();
	private BorderLayout borderLayout11 = new BorderLayout();
	private BorderLayout borderLayout12 = new BorderLayout();
	private JLabel jLabelFOTargetSrv = new JLabel();
	private JRadioButton jRadioButtonStable = new JRadioButton();
	private JRadioButton jRadioButtonMaxPrio = new JRadioButton();
	private ButtonGroup buttonGroup2 = new ButtonGroup();
	private JPanel jPanel18 = new JPanel();
	private BorderLayout borderLayout14 = new BorderLayout();
	private JCheckBox jCheckBoxAct = new JCheckBox();
	private JPanel jPanel19 = new JPanel();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JButton jButtonSet1 = new JButton();
	private JPanel jPanel20 = new JPanel();
	private BorderLayout borderLayout15 = new BorderLayout();
	private JCheckBox jCheckBoxDeact = new JCheckBox();
	private JPanel jPanel21 = new JPanel();
	private JButton jButtonSet2 = new JButton();
	private FlowLayout flowLayout2 = new FlowLayout();
	private JPanel jPanel22 = new JPanel();
	private GridLayout gridLayout1 = new GridLayout();
	private JPanel jPanelUp2 = new JPanel();
	private BorderLayout borderLayoutUp2 = new BorderLayout();
	private JPanel jPanelScript = new JPanel();
	private JLabel jLabelScript = new JLabel();
	private JButton jButtonSetScript = new JButton();
	
	/**
	 * Read from cluster/focnt/method in init: 1 stores the failover threshold in act/fo and offers
	 * the server-count radio (-1); any other value stores it in act/fo2, and 0 also removes the
	 * radio rows.
	 */
	private int focntMethod = 0;
	
	/**
	 * リソース詳細設定ウィンドウ構築子。
	 * @param wiz ウィザードの場合true。
	 * @param group グループ名。
	 * @param clpHead clptrek共通クラスまたはインターフェイス。
	 */
	public TabResSettingWin(boolean wiz, String group, CalnotiaHead clpHead) {
		wizard = wiz;
		grpName = group;
		this.clpHead = clpHead;
		// Any exception while building the layout is printed and swallowed, so construction still
		// returns a panel.
		try {
			jbInit();
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * ターゲット取得。
	 * @return null
	 */
	public String[] getTarget() {
		// Always returns null.
		return null;
	}

	/**
	 * Builds the component tree and wires every listener; the English texts set here are replaced
	 * by localized ones in init.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		border2 = BorderFactory.createEmptyBorder(0, 5, 0, 5);
		border3 = BorderFactory.createEmptyBorder(5, 5, 5, 5);
		// Etched borders titled per failure kind; init replaces these titles from the resource
		// bundle.
		titledBorderAct =
				new TitledBorder(
						BorderFactory.createEtchedBorder(
								Color.white,
								new Color(165, 163, 151)),
								"Restoration operation when detecting activity failure");
		titledBorderNoAct =
				new TitledBorder(
						BorderFactory.createEtchedBorder(
								Color.white,
								new Color(165, 163, 151)),
								"Restoration operation when detecting non-activity failure");
		setLayout(borderLayout1);
		jPanel3.setBorder(border1);
		jPanel3.setLayout(borderLayout3);
		jPanel4.setLayout(gridLayout2);
		// Eight rows for the activity panel, filled in add order below: retry, target label,
		// target radios, failover label, server-count radio, number radio, final action, script
		// check box.
		gridLayout2.setColumns(1);
		gridLayout2.setRows(8);
		jPanel4.setBorder(titledBorderAct);
		jLabelActFinal.setPreferredSize(new Dimension(96, 17));
		jLabelActFinal.setLabelFor(jComboBox1);
		jLabelActFinal.setText("Final action(F)");
		jPanel8.setLayout(borderLayout4);
		jPanel9.setLayout(borderLayout5);
		jPanel10.setBorder(titledBorderNoAct);
		jPanel10.setLayout(gridLayout4);
		// Three rows for the non-activity panel: retry, final action and script check box.
		gridLayout4.setColumns(1);
		gridLayout4.setRows(3);
		jPanel14.setLayout(borderLayout6);
		jLabelNoActFinal.setPreferredSize(new Dimension(96, 17));
		jLabelNoActFinal.setLabelFor(jComboBox2);
		jLabelNoActFinal.setText("Final action(O)");
		jLabelNoActRet.setLabelFor(jTextField4);
		jLabelNoActRet.setText("Non-activity retry threshold(E)");
		jPanel12.setLayout(borderLayout7);
		jTextField4.setPreferredSize(new Dimension(32, 21));
		jTextField4.setHorizontalAlignment(JTextField.RIGHT);
		// Losing focus refills an empty field with the stored value; see jTextField4_focusLost.
		jTextField4.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField4_focusLost(e);
			}
		});
		jLabelNoActRetTim.setPreferredSize(new Dimension(32, 17));
		jLabelNoActRetTim.setText("time");
		jLabelActFailov.setLabelFor(jTextField2);
		jLabelActFailov.setText("Failover threshold(T)");
		jLabelActRet.setLabelFor(jTextField1);
		jLabelActRet.setText("Activity retry threshold(R)");
		jPanel6.setLayout(borderLayout2);
		jTextField1.setPreferredSize(new Dimension(32, 21));
		jTextField1.setHorizontalAlignment(JTextField.RIGHT);
		jTextField1.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField1_focusLost(e);
			}
		});
		jLabelActRetTim.setPreferredSize(new Dimension(32, 17));
		jLabelActRetTim.setText("time");
		jPanel7.setLayout(borderLayout8);
		jTextField2.setPreferredSize(new Dimension(32, 21));
		jTextField2.setHorizontalAlignment(JTextField.RIGHT);
		jTextField2.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField2_focusLost(e);
			}
		});
		jLabelActFailovTim.setPreferredSize(new Dimension(32, 17));
		jLabelActFailovTim.setText("time");
		jPanel6.setBorder(border2);
		jPanel7.setBorder(border2);
		jPanel8.setBorder(border3);
		jPanel12.setBorder(border2);
		jPanel14.setBorder(border3);
		jComboBox1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox1_actionPerformed(e);
			}
		});
		jComboBox2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jComboBox2_actionPerformed(e);
			}
		});
		// The caret listeners fire on every edit and drive the Apply button while the user types.
		jTextField1.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField1_caretUpdate(e);
			}
		});
		jTextField2.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField2_caretUpdate(e);
			}
		});
		jTextField4.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField4_caretUpdate(e);
			}
		});
		jPanel13.setLayout(borderLayout9);
		jPanel5.setLayout(borderLayout10);
		jRadioButtonSvNum.setText("Set According To The Number Of Servers");
		// Both failover-method radios share one handler that enables or disables the threshold
		// field.
		jRadioButtonSvNum.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonSvNum_itemStateChanged(e);
			}
		});
		jRadioButtonNum.setText("Set Number");
		jRadioButtonNum.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonNum_itemStateChanged(e);
			}
		});
		jPanel5.setBorder(border4);
		jPanel13.setBorder(border5);
		jPanel15.setLayout(borderLayout11);
		jPanel16.setLayout(borderLayout12);
		jLabelFOTargetSrv.setInputVerifier(null);
		jLabelFOTargetSrv.setLabelFor(jRadioButtonStable);
		jLabelFOTargetSrv.setText("Failover Target Server");
		jRadioButtonStable.setActionCommand("Stable Server");
		jRadioButtonStable.setText("Stable Server(L)");
		jRadioButtonStable.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonStable_itemStateChanged(e);
			}
		});
		jRadioButtonMaxPrio.setActionCommand("Maximum Priority Server");
		jRadioButtonMaxPrio.setText("Maximum Priority Server(P)");
		jRadioButtonMaxPrio.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jRadioButtonMaxPrio_itemStateChanged(e);
			}
		});
		jComboBox1.setPreferredSize(new Dimension(24, 17));
		jComboBox2.setPreferredSize(new Dimension(24, 17));
		jPanel18.setLayout(borderLayout14);
		jPanel18.setBorder(border2);
		jPanel18.setPreferredSize(new Dimension(174, 25));
		jCheckBoxAct.setText("Execute the script before the final action.");
		jCheckBoxAct.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxAct_itemStateChanged(e);
			}
		});
		jPanel19.setLayout(flowLayout1);
		jButtonSet1.setPreferredSize(new Dimension(90, 23));
		jButtonSet1.setText("Setting");
		jButtonSet1.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSet1_actionPerformed(e);
			}
		});
		jPanel20.setLayout(borderLayout15);
		jPanel20.setBorder(border2);
		jPanel20.setPreferredSize(new Dimension(323, 25));
		jCheckBoxDeact.setText("Execute the script before the final action.");
		jCheckBoxDeact.addItemListener(new ItemListener() {
			public void itemStateChanged(ItemEvent e) {
				jCheckBoxDeact_itemStateChanged(e);
			}
		});
		jButtonSet2.setPreferredSize(new Dimension(90, 23));
		jButtonSet2.setText("Setting");
		jButtonSet2.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSet2_actionPerformed(e);
			}
		});
		jPanel21.setLayout(flowLayout2);
		jPanel22.setLayout(gridLayout1);
		// Two columns side by side for the failover target server radios.
		gridLayout1.setColumns(2);
		jPanel12.add(jLabelNoActRet, BorderLayout.CENTER);
		jPanel12.add(jPanel11, BorderLayout.EAST);
		jPanel11.add(jTextField4, null);
		jPanel11.add(jLabelNoActRetTim, null);
		// Add order matters: GridLayout places children row by row, so the retry row must come
		// before the final-action and script rows added later.
		jPanel10.add(jPanel12, null);

		add(jPanel3, BorderLayout.CENTER);

		jPanelScript.setLayout(new BorderLayout());
		jPanelScript.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 15));
		jButtonSetScript.setPreferredSize(new Dimension(90, 23));
		jButtonSetScript.setText("Setting(I)");
		jButtonSetScript.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonSetScript_actionPerformed(e);
			}
		});
		jLabelScript.setText("Execute Script before or after Activation or Deactivation");
		jLabelScript.setLabelFor(jButtonSetScript);
		jPanelScript.add(jLabelScript, BorderLayout.WEST);
		jPanelScript.add(jButtonSetScript, BorderLayout.EAST);
		jPanelUp2.setLayout(borderLayoutUp2);
		jPanelUp2.add(jPanelScript, BorderLayout.NORTH);
		jPanelUp2.add(jPanel4, BorderLayout.CENTER);
		jPanel3.add(jPanelUp2, BorderLayout.NORTH);

		jPanel2.add(jTextField2, null);
		jPanel2.add(jLabelActFailovTim, null);
		jPanel7.add(jLabelActFailov, BorderLayout.CENTER);
		jPanel6.add(jLabelActRet, BorderLayout.CENTER);
		jPanel6.add(jPanel1, BorderLayout.EAST);
		jPanel1.add(jTextField1, null);
		jPanel1.add(jLabelActRetTim, null);
		jPanel4.add(jPanel6, null);
		jPanel4.add(jPanel15, null);
		jPanel4.add(jPanel16, null);
		jPanel4.add(jPanel7, null);
		jPanel4.add(jPanel13, null);
		jPanel13.add(jRadioButtonSvNum, BorderLayout.WEST);
		jPanel4.add(jPanel5, null);
		jPanel4.add(jPanel8, null);
		jPanel4.add(jPanel18, null);
		jPanel18.add(jCheckBoxAct, BorderLayout.WEST);
		jPanel18.add(jPanel19, BorderLayout.EAST);
		jPanel19.add(jButtonSet1, null);
		jPanel8.add(jLabelActFinal, BorderLayout.WEST);
		jPanel8.add(jComboBox1, BorderLayout.CENTER);
		jPanel3.add(jPanel9, BorderLayout.CENTER);
		jPanel9.add(jPanel10, BorderLayout.NORTH);
		jPanel14.add(jLabelNoActFinal, BorderLayout.WEST);
		jPanel14.add(jComboBox2, BorderLayout.CENTER);
		jPanel10.add(jPanel14, null);
		jPanel10.add(jPanel20, null);
		jPanel20.add(jCheckBoxDeact, BorderLayout.WEST);
		jPanel20.add(jPanel21, BorderLayout.EAST);
		jPanel21.add(jButtonSet2, null);
		jPanel5.add(jPanel2, BorderLayout.EAST);
		jPanel5.add(jRadioButtonNum, BorderLayout.WEST);
		// Grouping the radio buttons makes their selection mutually exclusive; a switch fires a
		// deselect and a select event, so each handler runs twice.
		buttonGroup1.add(jRadioButtonNum);
		buttonGroup1.add(jRadioButtonSvNum);
		jPanel15.add(jLabelFOTargetSrv, BorderLayout.CENTER);
		jPanel15.setBorder(border2);
		buttonGroup2.add(jRadioButtonStable);
		buttonGroup2.add(jRadioButtonMaxPrio);
		jPanel16.add(jPanel22, BorderLayout.NORTH);
		jPanel22.add(jRadioButtonStable, null);
		jPanel22.add(jRadioButtonMaxPrio, null);
		
		jPanel16.setBorder(border6);
		
		// In the standard edition, the failover target server label and radios are removed and the
		// grid shrinks from 8 to 6 rows.
		if (clpHead.isStandard()) {
			gridLayout2.setRows(6);
			jPanel4.remove(jPanel15);
			jPanel4.remove(jPanel16);
		}
	}

	/**
	 * 初期化処理。
	 */
	private void init() {
		// Applies localized texts to every label, button, border and combo box from the head's
		// bundle, keyed by the control's field name.
		ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(jLabelActFailov, rb, getClass().toString(), "jLabelActFailov");
		CalnotiaI18N.setBundle(jLabelActFailovTim, rb, getClass().toString(), "jLabelActFailovTim");
		CalnotiaI18N.setBundle(jLabelFOTargetSrv, rb, getClass().toString(), "jLabelFOTargetSrv");
		CalnotiaI18N.setBundle(jLabelActFinal, rb, getClass().toString(), "jLabelActFinal");
		CalnotiaI18N.setBundle(jLabelActRet, rb, getClass().toString(), "jLabelActRet");
		CalnotiaI18N.setBundle(jLabelActRetTim, rb, getClass().toString(), "jLabelActRetTim");
		CalnotiaI18N.setBundle(jLabelNoActFinal, rb, getClass().toString(), "jLabelNoActFinal");
		CalnotiaI18N.setBundle(jLabelNoActRet, rb, getClass().toString(), "jLabelNoActRet");
		CalnotiaI18N.setBundle(jLabelNoActRetTim, rb, getClass().toString(), "jLabelNoActRetTim");
		CalnotiaI18N.setBundle(titledBorderAct, rb, getClass().toString(), "titledBorderAct");
		CalnotiaI18N.setBundle(titledBorderNoAct, rb, getClass().toString(), "titledBorderNoAct");
		CalnotiaI18N.setBundle(jRadioButtonSvNum, rb, getClass().toString(), "jRadioButtonSvNum");
		CalnotiaI18N.setBundle(jRadioButtonNum, rb, getClass().toString(), "jRadioButtonNum");
		CalnotiaI18N.setBundle(jRadioButtonStable, rb, getClass().toString(), "jRadioButtonStable");
		CalnotiaI18N.setBundle(jRadioButtonMaxPrio, rb, getClass().toString(), "jRadioButtonMaxPrio");
		CalnotiaI18N.setBundle(jButtonSet1, rb, getClass().toString(), "jButtonSet1");
		CalnotiaI18N.setBundle(jButtonSet2, rb, getClass().toString(), "jButtonSet2");
		CalnotiaI18N.setBundle(jCheckBoxAct, rb, getClass().toString(), "jCheckBoxAct");
		CalnotiaI18N.setBundle(jCheckBoxDeact, rb, getClass().toString(), "jCheckBoxDeact");
		CalnotiaI18N.setBundle(jComboBox1, rb, getClass().toString(), "jComboBox1");
		CalnotiaI18N.setBundle(jComboBox2, rb, getClass().toString(), "jComboBox2");
		CalnotiaI18N.setBundle(jLabelScript, rb, getClass().toString(), "jLabelScript");
		CalnotiaI18N.setBundle(jButtonSetScript, rb, getClass().toString(), "jButtonSetScript");

		// Replaces each threshold field's document with the numeric format, so only input that
		// format accepts reaches the text.
		jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));
		jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));
		jTextField4.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));

		String pathFocnt = "cluster/focnt/method";

		CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();
		String sFocnt = cfgClus.getProperty(pathFocnt);
		// parseInt needs the property to hold a decimal integer; if it does not,
		// NumberFormatException leaves init and openCB.
		focntMethod = Integer.parseInt(sFocnt);

		String activeThres = null;
		String foTgtSrv = null;
		String foThres = null;
		String fo2Thres = null;
		String nonActThres = null;
		int actAction = 0;
		int deactAction = 0;
		CalnotiaCfgRes clpRes = null;

		// Created only once, so later init runs or dialog openings reuse the same script settings
		// object.
		if(dlgSetScr == null) {
			dlgSetScr = new PropResSettingScript(clpHead.getOwnerDialog(this), clpHead, resourceName, resourceType, wizard, grpName);
		}

		String useActScript, useDeactScript;
		// Wizard mode reads getPolicyProperty defaults, while the else branch reads the resource's
		// current getProperty values.
		if (wizard) {
			clpRes =
					new CalnotiaCfgRes(
							clpHead.getCfgCluster(),
							resourceName,
							resourceType);
			activeThres = clpRes.getPolicyProperty(pathActRetry);
			// With SSS, the failover target and both thresholds are forced to "0", and the
			// matching controls are disabled further down.
			if (clpHead.isSSS()) {
				foTgtSrv = Integer.toString(0);
				foThres  = Integer.toString(0);
				fo2Thres = Integer.toString(0);
			} else {
				foTgtSrv = clpRes.getPolicyProperty(pathActMode);
				foThres = clpRes.getPolicyProperty(pathActFo);
				fo2Thres = clpRes.getPolicyProperty(pathActFo2);
			}
			nonActThres = clpRes.getPolicyProperty(pathDeactRetry);
			clpHead.LOG(8, getClass().getName() + " :: " + "pathActAction" + clpRes.getPolicyProperty(pathActAction));
			// The final action codes must parse as integers here, or NumberFormatException ends
			// init.
			actAction = Integer.parseInt(clpRes.getPolicyProperty(pathActAction));
			deactAction = Integer.parseInt(clpRes.getPolicyProperty(pathDeactAction));

			useActScript = clpRes.getPolicyProperty(pathPreActAct);
			useDeactScript = clpRes.getPolicyProperty(pathPreDeactAct);

		} else {
			clpRes =
					new CalnotiaCfgRes(
							clpHead.getCfgCluster(),
							resourceName,
							resourceType);
			activeThres = clpRes.getProperty(pathActRetry);
			foTgtSrv = clpRes.getProperty(pathActMode);
			foThres  = clpRes.getProperty(pathActFo);
			fo2Thres = clpRes.getProperty(pathActFo2);
			nonActThres = clpRes.getProperty(pathDeactRetry);
			actAction = Integer.parseInt(clpRes.getProperty(pathActAction));
			deactAction = Integer.parseInt(clpRes.getProperty(pathDeactAction));

			useActScript = clpRes.getProperty(pathPreActAct);
			useDeactScript = clpRes.getProperty(pathPreDeactAct);

		}

		// Only the exact string "1" checks the box; null or any other value leaves it unchecked.
		if(useActScript!=null && useActScript.equals(SCRIPT_USE)) {
			jCheckBoxAct.setSelected(true);
		} else {
			jCheckBoxAct.setSelected(false);
		}

		if(useDeactScript!=null && useDeactScript.equals(SCRIPT_USE)) {
			jCheckBoxDeact.setSelected(true);
		} else {
			jCheckBoxDeact.setSelected(false);
		}

		textFieldBK1 = activeThres;
		// The backup for field 2 follows whichever property the field shows: act/fo for method 1,
		// act/fo2 otherwise.
		if (focntMethod == 1) {
			textFieldBK2 = foThres;
		}
		else {
			textFieldBK2 = fo2Thres;
		}
		textFieldBK4 = nonActThres;
		// Mode 0 selects the maximum priority server; any other value, including -1 for a missing
		// property, selects the stable server.
		modeBK = getIntFromString(foTgtSrv);
		if (modeBK == 0) {
			jRadioButtonMaxPrio.setSelected(true);
		} else {
			jRadioButtonStable.setSelected(true);
		}
		foBK = getIntFromString(foThres);
		fo2BK = getIntFromString(fo2Thres);
		jTextField1.setText(activeThres);
		jTextField4.setText(nonActThres);
		// With method 1, a failover value of -1 selects the server-count radio and empties the
		// field, e.g. "3" selects the number radio and shows 3. A missing or unparseable value
		// also yields -1 and so also shows server-count.
		if (focntMethod == 1) {
			if (foBK == -1) {
				jRadioButtonSvNum.setSelected(true);
				jTextField2.setText("");
			} else {
				jRadioButtonNum.setSelected(true);
				jTextField2.setText(Integer.toString(foBK));
			}
		}
		else {
			// Any other method uses the alternate label key and shows fo2 directly; a missing fo2
			// is shown as "-1".
			CalnotiaI18N.setBundle(jLabelActFailov, rb, getClass().toString(), "jLabelActFailov_T");
			jTextField2.setText(Integer.toString(fo2BK));
		}
		// Must run after the radios are selected, so the field's enabled state matches the chosen
		// method.
		setRadioButtons();

		// Activity action codes 0 to 6 equal combo indexes; any other code leaves the combo and
		// comboBoxBK1 untouched.
		switch (actAction) {
		case 0:
			comboBoxBK1 = 0;
			jComboBox1.setSelectedIndex(0);
			break;
		case 1:
			comboBoxBK1 = 1;
			jComboBox1.setSelectedIndex(1);
			break;
		case 2:
			comboBoxBK1 = 2;
			jComboBox1.setSelectedIndex(2);
			break;
		case 3:
			comboBoxBK1 = 3;
			jComboBox1.setSelectedIndex(3);
			break;
		case 4:
			comboBoxBK1 = 4;
			jComboBox1.setSelectedIndex(4);
			break;
		case 5:
			comboBoxBK1 = 5;
			jComboBox1.setSelectedIndex(5);
			break;
		case 6:
			comboBoxBK1 = 6;
			jComboBox1.setSelectedIndex(6);
			break;
		default:
			break;
		}
		// 非活性時の最終動作値はコンボボックスのインデックスと一致しない(2,3は使用しない)
		switch (deactAction) {
		case 0:
			comboBoxBK2 = 0;
			jComboBox2.setSelectedIndex(0);
			break;
		case 1:
			comboBoxBK2 = 1;
			jComboBox2.setSelectedIndex(1);
			break;
		// Example: code 4 selects index 2, and code 6 selects index 4.
		case 4:
			comboBoxBK2 = 2;
			jComboBox2.setSelectedIndex(2);
			break;
		case 5:
			comboBoxBK2 = 3;
			jComboBox2.setSelectedIndex(3);
			break;
		case 6:
			comboBoxBK2 = 4;
			jComboBox2.setSelectedIndex(4);
			break;
		// Any other code, including 2 and 3, leaves the combo and comboBoxBK2 untouched.
		default:
			break;
		}

		// In wizard mode the panel itself parents message boxes; otherwise the owner dialog does.
		if (wizard) {
			parentComp = this;
		} else {
			parentComp = clpHead.getOwnerDialog(this);
		}
		if (clpHead.isSSS()) {
			jLabelActFailov.setEnabled(false);
			jLabelFOTargetSrv.setEnabled(false);
			jRadioButtonStable.setEnabled(false);
			jRadioButtonMaxPrio.setEnabled(false);
			jRadioButtonSvNum.setEnabled(false);
			jRadioButtonNum.setEnabled(false);
			jLabelActFailovTim.setEnabled(false);
			jTextField2.setEnabled(false);
		}
		// Method 0 has no server-count choice: both radio rows are removed, the grid drops to 6
		// rows, and the field panel moves next to the failover threshold label.
		if (focntMethod == 0) {
			gridLayout2.setRows(6);
			jPanel5.remove(jRadioButtonNum);
			jPanel5.remove(jPanel2);
			jPanel4.remove(jPanel13);
			jPanel4.remove(jPanel5);
			jPanel7.add(jPanel2, BorderLayout.EAST);
		}
	}

	/**
	 * プラグイン基盤共通I/Fメソッド。
	 * 初回呼び出し時に初期化処理を行い、ウィザードの場合はApplyボタンの有効/無効を設定する。
	 * @param btn ApplyBtn。
	 * @param head clptrek共通クラスまたはインターフェイス。
	 * @param name リソース名。
	 * @param type リソースタイプ名。
	 * @param svName サーバ名。
	 */
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String svName) {
		// The name and type are refreshed on every call, but init runs only on the first, when
		// applyBtn is still null.
		resourceName = name;
		resourceType = type;
		if (applyBtn == null) {
			applyBtn = btn;
			clpHead = head;
			init();
			// Cleared only after init, so the listener events fired by init's own setSelected and
			// setSelectedIndex calls are ignored.
			isFirst = false;
		}
		// In wizard mode, each open re-evaluates Apply from the current field contents and puts
		// focus in the first field.
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
			jTextField1.requestFocusInWindow();
		}
	}

	/**
	 * プラグイン基盤共通I/Fメソッド。
	 * 必須項目チェック実施。
	 * @return true - チェックOK、false - チェックNG。
	 */
	public boolean applyBeforeCB() {
		// Calling the focus-lost handlers with a null event refills any empty field with its
		// stored value before validation; in wizard mode they also recompute Apply.
		jTextField1_focusLost(null);
		jTextField2_focusLost(null);
		jTextField4_focusLost(null);
		// Each field goes through checkNumeric in turn, and the first one that fails ends
		// validation with false.
		if (!CalnotiaUtil.checkNumeric(
				clpHead,
				parentComp,
				clpHead.getTabTitle(wizard, this),
				jTextField1))
			return false;
		if (!CalnotiaUtil.checkNumeric(
				clpHead,
				parentComp,
				clpHead.getTabTitle(wizard, this),
				jTextField2))
			return false;
		if (!CalnotiaUtil.checkNumeric(
				clpHead,
				parentComp,
				clpHead.getTabTitle(wizard, this),
				jTextField4))
			return false;
		// With method 1 and server-count selected, the threshold may stay empty; in every other
		// case an empty field shows message 5006 and fails, e.g. method 0 always requires it.
		if(!jRadioButtonNum.isSelected() && focntMethod != 0) return true;
		if (jTextField2.getText().trim().length() == 0) {
			WinMsgBox.showDialog(
					clpHead,
					parentComp,
					clpHead.getTabTitle(wizard, this),
					5006);
			return false;
		}
		return true;
	}

	/**
	 * プラグイン基盤共通I/Fメソッド。
	 * データ保存処理を実施。
	 */
	public void applyCB() {
		int actAction = 0;
		int deactAction = 0;
		// Activity index to code is the identity; index -1, meaning no selection, falls to the
		// default and keeps 0.
		switch (jComboBox1.getSelectedIndex()) {
		case 0:
			actAction = 0;
			break;
		case 1:
			actAction = 1;
			break;
		case 2:
			actAction = 2;
			break;
		case 3:
			actAction = 3;
			break;
		case 4:
			actAction = 4;
			break;
		case 5:
			actAction = 5;
			break;
		case 6:
			actAction = 6;
			break;
		default:
			break;
		}
		// This reverses the mapping in init: index 2 becomes 4, index 3 becomes 5 and index 4
		// becomes 6, so codes 2 and 3 are never written.
		switch (jComboBox2.getSelectedIndex()) {
		case 0:
			deactAction = 0;
			break;
		case 1:
			deactAction = 1;
			break;
		case 2:
			deactAction = 4;
			break;
		case 3:
			deactAction = 5;
			break;
		case 4:
			deactAction = 6;
			break;
		default:
			break;
		}
		CalnotiaCfgRes res =
				new CalnotiaCfgRes(
						clpHead.getCfgCluster(),
						resourceName,
						resourceType);
		res.setProperty(pathActRetry, jTextField1.getText());
		// Written as "0" for maximum priority and "1" for stable, the values init reads back
		// through modeBK.
		if (jRadioButtonMaxPrio.isSelected()) {
			res.setProperty(pathActMode, "0");
		} else {
			res.setProperty(pathActMode, "1");
		}
		// Method 1 writes act/fo, with "-1" for server-count; any other method writes act/fo2 and
		// leaves act/fo as stored.
		if (focntMethod == 1) {
			if (jRadioButtonSvNum.isSelected()) {
				res.setProperty(pathActFo, "-1");
			} else {
				res.setProperty(pathActFo, jTextField2.getText());
			}
		}
		else {
			res.setProperty(pathActFo2, jTextField2.getText());
		}
		res.setProperty(pathDeactRetry, jTextField4.getText());
		res.setProperty(pathActAction, Integer.toString(actAction));
		res.setProperty(pathDeactAction, Integer.toString(deactAction));

		if(jCheckBoxAct.isSelected()) {
			res.setProperty(pathPreActAct, SCRIPT_USE);
		} else {
			res.setProperty(pathPreActAct, SCRIPT_NOUSE);
		}
		if(jCheckBoxDeact.isSelected()) {
			res.setProperty(pathPreDeactAct, SCRIPT_USE);
		} else {
			res.setProperty(pathPreDeactAct, SCRIPT_NOUSE);
		}

		// In wizard mode, data from a dialog the user confirmed is saved. Otherwise, a checked box
		// with no existing script gets the default script created. In non-wizard mode only the
		// second branch can apply.
		if (dlgScrAct != null && wizard && dlgScrAct.isOK()) {
			dlgScrAct.setTuningData(resourceName, resourceType);
		} else if (jCheckBoxAct.isSelected() && !PropCommonScript.hasScript(clpHead, grpName, resourceName, "preactaction.bat")) {
			PropCommonScript.setDefaultScript(clpHead, grpName, resourceName, resourceType, pathAct, "preactaction.bat");
		}

		if (dlgScrDeact != null && wizard && dlgScrDeact.isOK()) {
			dlgScrDeact.setTuningData(resourceName, resourceType);
		} else if (jCheckBoxDeact.isSelected() && !PropCommonScript.hasScript(clpHead, grpName, resourceName, "predeactaction.bat")) {
			PropCommonScript.setDefaultScript(clpHead, grpName, resourceName, resourceType, pathDeact, "predeactaction.bat");
		}

		// Saves the activation/deactivation script settings held by the dialog object created in
		// init.
		if(dlgSetScr != null) {
			dlgSetScr.saveSettingScriptData();
		}

		// The text backups are reset so later caret updates compare against what was just saved.
		textFieldBK1 = jTextField1.getText();
		textFieldBK2 = jTextField2.getText();
		textFieldBK4 = jTextField4.getText();
	}

	/**
	 * プラグイン基盤共通I/Fメソッド。
	 * 常に閉じられる(true)。
	 * @return true
	 */
	public boolean closeCB() {
		// Always returns true, so the host may always close the panel.
		return true;
	}

	/**
	 * 活性異常発生時の最終動作コンボボックスアクション
	 * コンボボックスで選択された際、変更有無を確認する。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jComboBox1_actionPerformed(ActionEvent e) {
		// Ignores the selection init makes during setup; wizard mode leaves Apply to
		// checkInputData.
		if (isFirst) {
			return;
		}
		// The backup is updated with the new index, so later selections compare against the last
		// one seen.
		if (!wizard && (comboBoxBK1 != jComboBox1.getSelectedIndex())) {
			applyBtn.setEnabled(true);
			comboBoxBK1 = jComboBox1.getSelectedIndex();
		}
	}

	/**
	 * 非活性異常発生時最終動作コンボボックスアクション。
	 * コンボボックスで選択された際、変更有無を確認する。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jComboBox2_actionPerformed(ActionEvent e) {
		if (isFirst) {
			return;
		}
		if (!wizard && (comboBoxBK2 != jComboBox2.getSelectedIndex())) {
			applyBtn.setEnabled(true);
			comboBoxBK2 = jComboBox2.getSelectedIndex();
		}
	}

	/**
	 * 活性リトライ回数テキストボックス Focus Lost。
	 * ボックスが空の場合、プロパティ値を初期値として設定する。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField1_focusLost(FocusEvent e) {
		// Trims first, so a field holding only spaces counts as empty. The empty case reloads the
		// policy value in wizard mode or the current property otherwise.
		jTextField1.setText(jTextField1.getText().trim());
		CalnotiaCfgRes res =
				new CalnotiaCfgRes(
						clpHead.getCfgCluster(),
						resourceName,
						resourceType);
		if (jTextField1.getText().length() == 0) {
			if (wizard) {
				// Wizard mode also recomputes Apply, since refilling may complete the required
				// inputs.
				jTextField1.setText(res.getPolicyProperty(pathActRetry));
				applyBtn.setEnabled(checkInputData());
			} else {
				jTextField1.setText(res.getProperty(pathActRetry));
			}
		}
	}

	/**
	 * フェイルオーバ閾値テキストボックス Focus Lost。
	 * ボックスが空の場合、プロパティ値を初期値として設定する。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField2_focusLost(FocusEvent e) {
		// The e argument is unused, which lets applyBeforeCB call this with null.
		jTextField2.setText(jTextField2.getText().trim());
		CalnotiaCfgRes res =
				new CalnotiaCfgRes(
						clpHead.getCfgCluster(),
						resourceName,
						resourceType);
		if (jTextField2.getText().length() == 0) {
			if (wizard) {
				// With method 1, a stored -1, or a missing or unparseable value, leaves the field
				// empty, matching the server-count choice; any other value is restored.
				if (focntMethod == 1) {
					String str = res.getPolicyProperty(pathActFo);
					if (getIntFromString(str) != -1) {
						jTextField2.setText(str);
					}
				}
				else {
					String strFo2 = res.getPolicyProperty(pathActFo2);
					jTextField2.setText(strFo2);
				}
				applyBtn.setEnabled(checkInputData());
			} else {
				// str is read from act/fo in both cases but used only by the method 1 branch.
				String str = res.getProperty(pathActFo);
				if (focntMethod == 1) {
					if (getIntFromString(str) != -1) {
						jTextField2.setText(res.getProperty(pathActFo));
					}
				}
				else {
					jTextField2.setText(res.getProperty(pathActFo2));
				}
			}
		}
	}

	/**
	 * 非活性リトライ回数入力テキストボックス Focus Lost。
	 * ボックスが空の場合、プロパティ値を初期値として設定する。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField4_focusLost(FocusEvent e) {
		jTextField4.setText(jTextField4.getText().trim());
		CalnotiaCfgRes res =
				new CalnotiaCfgRes(
						clpHead.getCfgCluster(),
						resourceName,
						resourceType);
		if (jTextField4.getText().length() == 0) {
			if (wizard) {
				jTextField4.setText(res.getPolicyProperty(pathDeactRetry));
				applyBtn.setEnabled(checkInputData());
			} else {
				jTextField4.setText(res.getProperty(pathDeactRetry));
			}
		}
	}

	/**
	 * 活性リトライ回数テキストボックス キャレットアップデート。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField1_caretUpdate(CaretEvent e) {
		// Reacts only while the user has focus, so a setText from init or a focus-lost refill does
		// not change Apply. In non-wizard mode this only ever enables Apply.
		if (!jTextField1.isFocusOwner()) {
			return;
		}
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
		} else if (!jTextField1.getText().equals(textFieldBK1)) {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * フェイルオーバ閾値テキストボックス キャレットアップデート。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField2_caretUpdate(CaretEvent e) {
		if (!jTextField2.isFocusOwner()) {
			return;
		}
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
		} else if (!jTextField2.getText().equals(textFieldBK2)) {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * 非活性リトライ回数設定テキストボックス キャレットアップデート。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	void jTextField4_caretUpdate(CaretEvent e) {
		if (!jTextField4.isFocusOwner()) {
			return;
		}
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
		} else if (!jTextField4.getText().equals(textFieldBK4)) {
			applyBtn.setEnabled(true);
		}
		// Unlike fields 1 and 2, this backup follows every caret event, so the next comparison is
		// against the previous edit rather than the saved value.
		textFieldBK4 = jTextField4.getText();
	}

	/**
	 * 入力データ確認メソッド。
	 * 全入力項目の入力データをチェックし、未入力が1つでもあるとfalseを返す。
	 * コンボボックスは未選択の場合false。
	 * @return true - 全項目入力済み、false - 未入力の項目あり。
	 * @see #applyBtn
	 */
	public boolean checkInputData() {
		// Returns false when any required text is empty after trimming or either combo has no
		// selection (index -1).
		if (jTextField1.getText() == null) {
			return false;
		}
		if (jTextField1.getText().trim().length() == 0) {
			return false;
		}
		// The failover threshold is required only for an explicit number, or under method 0 where
		// no server-count option exists.
		if (jRadioButtonNum.isSelected() || focntMethod == 0) {
			if (jTextField2.getText() == null) {
				return false;
			}
			if (jTextField2.getText().trim().length() == 0) {
				return false;
			}
		}
		if (jTextField4.getText() == null) {
			return false;
		}
		if (jTextField4.getText().trim().length() == 0) {
			return false;
		}
		if (jComboBox1.getSelectedIndex() < 0) {
			return false;
		}
		if (jComboBox2.getSelectedIndex() < 0) {
			return false;
		}
		return true;
	}

	/**
	 * StringからIntへの変換。
	 * @param str 数値を表す文字列。
	 * @return 変換された数値。エラーの場合は-1。
	 */
	private int getIntFromString(String str) {
		// Examples: "5" returns 5; null, "" or "abc" return -1. A stored "-1" also returns -1,
		// which is indistinguishable from invalid input.
		int ret = -1;
		if (str == null || str.length() == 0) {
			return ret;
		}
		try {
			ret = Integer.parseInt(str);
		} catch (NumberFormatException e) {
			return ret;
		}
		return ret;
	}

	/**
	 * フェイルオーバ閾値設定ラジオボタン設定メソッド。
	 * フェイルオーバ閾値入力欄の有効/無効を設定する。
	 */
	private void setRadioButtons() {
		// With method 1, the threshold field and its unit label are enabled only while the number
		// radio is selected; under any other method they stay enabled.
		boolean fg = false;
		if (focntMethod == 1) {
			fg = jRadioButtonNum.isSelected();
		} else {
			fg = true;
		}
		jLabelActFailovTim.setEnabled(fg);
		jTextField2.setEnabled(fg);
	}

	/**
	 * フェイルオーバー設定方法：台数ラジオボタン アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jRadioButtonSvNum_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}

	/**
	 * フェイルオーバー設定方法：台数指定ラジオボタン アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jRadioButtonNum_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}

	/**
	 * フェイルオーバ本体共通メソッド(1)。
	 * 台数共通のアイテムステートチェンジ。
	 */
	private void jRadioButtons_itemStateChanged() {
		// Skipped during init, which calls setRadioButtons itself. Non-wizard mode enables Apply
		// on any change, without comparing to modeBK or foBK.
		if (isFirst) {
			return;
		}
		setRadioButtons();
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
		} else {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * フェイルオーバー対象サーバ：最高プライオリティサーバラジオボタン アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jRadioButtonMaxPrio_itemStateChanged(ItemEvent e) {
		jRadioButtons2_itemStateChanged();
	}

	/**
	 * フェイルオーバー対象サーバ：安定ラジオボタン アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jRadioButtonStable_itemStateChanged(ItemEvent e) {
		jRadioButtons2_itemStateChanged();
	}

	/**
	 * フェイルオーバ本体共通メソッド(2)。
	 * フェイルオーバー対象サーバ共通のアイテムステートチェンジ。
	 */
	private void jRadioButtons2_itemStateChanged() {
		// Same rule as the failover-method radios, but there is no field to enable or disable.
		if (isFirst) {
			return;
		}
		if (wizard) {
			applyBtn.setEnabled(checkInputData());
		} else {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * 活性異常時 最終動作前スクリプト実行チェックボックス アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jCheckBoxAct_itemStateChanged(ItemEvent e) {
		// Wizard mode does not re-evaluate Apply here, since checkInputData does not look at the
		// check boxes.
		if (isFirst) {
			return;
		}
		if (!wizard) {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * 非活性異常時 最終動作前スクリプト実行チェックボックス アイテムステートチェンジ。
	 * @param e リスナーからコンポーネントに渡されるイベント
	 */
	public void jCheckBoxDeact_itemStateChanged(ItemEvent e) {
		if (isFirst) {
			return;
		}
		if (!wizard) {
			applyBtn.setEnabled(true);
		}
	}

	public void jButtonSet1_actionPerformed(ActionEvent e) {
		// Wizard mode keeps one dialog so its edits survive until applyCB; non-wizard mode builds
		// a new dialog on each click.
		if(wizard) {
			if(dlgScrAct == null) {
				dlgScrAct = new PropCommonScript(clpHead.getOwnerDialog(this), clpHead, resourceName, resourceType, wizard, grpName, "preactaction.bat", pathAct, 0);
			}
		} else {
			dlgScrAct = new PropCommonScript(clpHead.getOwnerDialog(this), clpHead, resourceName, resourceType, wizard, grpName, "preactaction.bat", pathAct, 0);
		}
		clpHead.showDialog(clpHead.getOwnerDialog(this), dlgScrAct);

	}

	public void jButtonSet2_actionPerformed(ActionEvent e) {
		if(wizard) {
			if(dlgScrDeact == null) {
				dlgScrDeact = new PropCommonScript(clpHead.getOwnerDialog(this), clpHead, resourceName, resourceType, wizard, grpName, "predeactaction.bat", pathDeact, 0);
			}
		} else {
			dlgScrDeact = new PropCommonScript(clpHead.getOwnerDialog(this), clpHead, resourceName, resourceType, wizard, grpName, "predeactaction.bat", pathDeact, 0);
		}
		// Opening the dialog does not change the Apply button; applyCB later uses dlgScrDeact only
		// in wizard mode and only after isOK.
		clpHead.showDialog(clpHead.getOwnerDialog(this), dlgScrDeact);
	}

	private void jButtonSetScript_actionPerformed(ActionEvent e) {
		// Shows the dialog built in init; in non-wizard mode Apply is enabled after showDialog
		// returns, whatever the user did.
		clpHead.showDialog(clpHead.getOwnerDialog(this), dlgSetScr);
		if (!wizard) {
			applyBtn.setEnabled(true);
		}
	}

}
