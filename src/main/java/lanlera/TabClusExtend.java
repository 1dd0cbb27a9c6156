/*
 * Builds and runs a settings tab for cluster-wide options: reboot limits, forced-stop behaviour,
 * the CPU flag, isolation after stop failures, and either mount/umount exclusion on Linux or
 * auto-return and failover-count unit on other systems. The constructor lays out the widgets, and
 * the layout depends on edition and OS flags from the head object. openCB runs init once, which
 * loads values from the cluster config and records a snapshot of every control. Edits are compared
 * with that snapshot to enable the shared Apply button. applyBeforeCB validates the numeric
 * fields, and applyCB writes every value back as a string and refreshes the snapshot.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import fenrilor.PropCommonScript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.HashMap;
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
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Host-facing plugin panel: the host calls openCB before any apply or close callback, and clpHead
 * must already be non-null at construction because jbInit queries its edition and OS flags.
 */
public class TabClusExtend extends JPanel implements CalnotiaPlugIF {
	private BorderLayout	borderLayout1		= new BorderLayout();
	private BorderLayout	borderLayout2		= new BorderLayout();
	private BorderLayout	borderLayout3		= new BorderLayout();
	private BorderLayout	borderLayout6		= new BorderLayout();
	private BorderLayout	borderLayout8		= new BorderLayout();
	private BorderLayout	borderLayout9		= new BorderLayout();
	private FlowLayout		flowLayout2			= new FlowLayout();
	private FlowLayout		flowLayout3			= new FlowLayout();
	private GridLayout		gridLayout3			= new GridLayout();
	private GridLayout		gridLayout4			= new GridLayout();
	private GridLayout		gridLayout5			= new GridLayout();
	private JPanel			jPanel1				= new JPanel();
	private JPanel			jPanel2				= new JPanel();
	private JPanel			jPanel13			= new JPanel();
	private Border			border5;
	private Border			border6;
	private TitledBorder	titledBorder4;
	private JPanel			jPanel6				= new JPanel();
	private JPanel			jPanel11			= new JPanel();
	private JPanel			jPanel12			= new JPanel();
	private JPanel			jPanel15			= new JPanel();
	private JPanel			jPanel16			= new JPanel();
	private JLabel			jLabelTime			= new JLabel();
	private JLabel			jLabelHour			= new JLabel();
	private JLabel			jLabelResetTime		= new JLabel();
	private JLabel			jLabelMaxRebootCount= new JLabel();
	private JTextField		jTextField1			= new JTextField();
	private JTextField		jTextField2			= new JTextField();
	private JPanel			jPanel37			= new JPanel();

	/**
	 * True when the tab runs inside the wizard. It stops check box and radio handlers from
	 * enabling Apply, makes this panel the owner of validation messages, and makes powerValueSet
	 * and exclusionValueSet read policy defaults instead of current values.
	 */
	private boolean			wizard				= true;
	/**
	 * Stays null until the first openCB, so it also serves as the already-opened marker that keeps
	 * init from running twice.
	 */
	private JButton			applyBtn			= null;
	private CalnotiaHead		clpHead				= null;
	/**
	 * Assigned in init and again by Initialize. The focus-lost handlers read stored fallbacks from
	 * it and applyCB writes every value into it.
	 */
	private CalnotiaCfgClus	ctClus				= null;

	/**
	 * Text of the three numeric fields as last loaded or applied. Caret handlers and Initialize
	 * compare the live text with these to decide whether Apply must be enabled.
	 */
	private String			textFieldBK1		= null;
	private String			textFieldBK2		= null;
	private String			textFieldBK3		= null;

	/**
	 * Parent for validation messages from applyBeforeCB: this panel in the wizard, the owner
	 * dialog otherwise.
	 */
	private Component parentComp;

	// 共通
	private static final String XMLPATHMAXREBOOTRC = "reg/rc/halt/count";
	/**
	 * Reboot-limit keys come in rc/rm pairs. applyCB writes the same field text to both keys of a
	 * pair, while init and Initialize read only the rc key.
	 */
	private static final String XMLPATHMAXREBOOTRM = "reg/rm/halt/count";
	private static final String XMLPATHMAXREBOOTRESETRC = "reg/rc/halt/reset";
	private static final String XMLPATHMAXREBOOTRESETRM = "reg/rm/halt/reset";

	// 強制停止
	private String pathForcestopS = "cluster/forcestop/";
	private String pathIsolate = "cluster/isolate";
	private String pathCpufreq = "cluster/cpufreq";
	/**
	 * Evaluates to "cluster/cpufreq/use" because field initializers run in declaration order and
	 * pathCpufreq is already set.
	 */
	private String pathUse = pathCpufreq + "/" + "use";
	private String xmlPathAutoReturn = "cluster/autoreturn/common";
	private String pathExclusion = "cluster/exclusion";
	/**
	 * Evaluates to "cluster/exclusion/mount", the key behind the Linux-only mount/umount exclusion
	 * check box.
	 */
	private String pathMount = pathExclusion + "/" + "mount";
	private String pathFocntSync = "cluster/focnt/method";
	/**
	 * Snapshot of the CPU check box, compared by Initialize. It is refreshed only in init and
	 * applyCB.
	 */
	private boolean jCheckBoxUserCpuBK = false;
	/**
	 * Flag constants like these are stored as decimal strings, for example
	 * Integer.toString(CLP_USECPU_ON) gives "1". Reads therefore compare strings, not numbers.
	 */
	private  static final int CLP_USECPU_ON     =  1;
	private  static final int CLP_USECPU_OFF    =  0;

	private boolean jCheckBoxMountUmountExcBK = false;
	private  static final int CLP_EXCLUSIONMOUNT_ON     =  1;
	private  static final int CLP_EXCLUSIONMOUNT_OFF    =  0;

	private static final int ISOLATE_ON		= 1;
	private static final int ISOLATE_OFF	= 0;
	/**
	 * Like the other forcestop keys, this is built from pathForcestopS, giving
	 * "cluster/forcestop/use", ".../action", ".../actionitem" and ".../timeout".
	 */
	private String pathForcestopUse = pathForcestopS + "use";
	private static final int USE_FS_ON		= 1;
	private static final int USE_FS_OFF		= 0;
	private String pathAction = pathForcestopS + "action";
	/**
	 * A list key. init fills the action combo from it, and CalnotiaUtil converts between stored
	 * action values and the display strings under it.
	 */
	private String pathActionitem = pathForcestopS + "actionitem";

	private String pathTimeout = pathForcestopS + "timeout";

	private static final int USE_NPSCRIPT_ON		= 1;
	private static final int USE_NPSCRIPT_OFF		= 0;
	private String pathNpscript	= "cluster/npscript";
	private String pathNpscriptUse = "cluster/npscript/use";		// 強制停止スクリプト実行

	/**
	 * Stays true until openCB finishes init. It makes handlers ignore item events fired while init
	 * adds combo items and selects radio buttons, so loading never enables Apply.
	 */
	private boolean isFirst = true;
	private JPanel jPanelBase = new JPanel();
	private JPanel jPanelTop = new JPanel();
	private JPanel jPanelBottom = new JPanel();
	private JPanel jPanelPower = new JPanel();
	private JCheckBox jCheckBoxUserCpu = new JCheckBox();

	// Panel
	private JPanel jPanel3 = new JPanel();
	private JPanel jPanel4 = new JPanel();
	private JPanel jPanelUseNpscript = new JPanel();
	private JPanel jPanel5 = new JPanel();
	private JPanel jPanel7 = new JPanel();
	private JPanel jPanel8 = new JPanel();
	private JPanel jPanelVm = new JPanel();
	private JLabel jLabelVm = new JLabel();
	private JButton jButtonVm = new JButton();

	/**
	 * Resolved again from clpHead every time the script or VM dialog is opened, so a dialog always
	 * attaches to the tab's current window.
	 */
	private Dialog owner = null;
	/**
	 * Created on the first Script Settings click. In the wizard the same instance is shown again
	 * on later clicks, and applyCB flushes its accepted text.
	 */
	private PropCommonScript dlgScript = null;

	/**
	 * Replaced on every VM button click; the previous instance gets preDispose first.
	 */
	private PropClusRecoveryVmSetting dlgTune = null;
	private HashMap<String, String> BKvm;

	// Layout
	private BorderLayout borderLayout5 = new BorderLayout();
	private BorderLayout borderLayout7 = new BorderLayout();
	private BorderLayout borderLayout10 = new BorderLayout();
	private BorderLayout boderlayoutUseNpscript = new BorderLayout();
	// UseNPScript
	private JCheckBox jCheckBoxUseNpscript = new JCheckBox();
	private boolean jCheckBoxUseNpscriptBK = false;
	private JButton jButtonScriptSettings = new JButton();

	// 強制停止オプション
	// use kill
	private JCheckBox jCheckBoxUseKill = new JCheckBox();
	private boolean jCheckBoxUseKillBK = false;
	// isolate
	private JCheckBox jCheckBoxIsolate = new JCheckBox();
	private boolean jCheckBoxIsolateBK = false;
	// action
	private JLabel jLabelAction = new JLabel();
	private JComboBox jComboBox1 = new JComboBox();
	private String jComboBox1BK = null;
	// timeout
	private JLabel jLabelTimeout = new JLabel();
	private JPanel jPanel9 = new JPanel();
	private FlowLayout flowLayout4 = new FlowLayout();
	private JTextField jTextField3 = new JTextField();
	private JLabel jLabelTimeoutSec = new JLabel();

	// Border
	private Border border1;
	private Border border2;
	private Border border3 = BorderFactory.createEmptyBorder(0,5,0,0);
	private Border border8 = BorderFactory.createEmptyBorder(1,5,1,0);

	// 詳細オプション
	private JPanel jPanel38 = new JPanel();
	// 自動復帰
	private JLabel jLabelAutoReturn = new JLabel();
	private JPanel jPanel39 = new JPanel();
	// フェイルオーバカウント単位
	private JPanel jPanel40 = new JPanel();
	private JPanel jPanel41 = new JPanel();
	private JLabel jLabelFailoverCountUnit = new JLabel();
	private JRadioButton jRadioButtonAutoRetOn = new JRadioButton();
	private JRadioButton jRadioButtonAutoRetOff = new JRadioButton();
	private JRadioButton jRadioButtonServer = new JRadioButton();
	private JRadioButton jRadioButtonCluster = new JRadioButton();
	private GridLayout gridLayout39 = new GridLayout();

	private ButtonGroup buttonGrpAutoRet = new ButtonGroup();
	private ButtonGroup buttonFOUnit = new ButtonGroup();

	private JPanel jPanel10 = new JPanel();
	private FlowLayout flowLayout5 = new FlowLayout();
	private JButton jButtonInitialize = new JButton();
	private JCheckBox jCheckBoxMountUmountExc = new JCheckBox();
	/**
	 * True when the "On" auto-return radio was selected at the last load or apply.
	 */
	private boolean jRadioButtonAutoRetBK = false;
	/**
	 * True when the "Server" failover-unit radio was selected at the last load or apply. Both
	 * radio snapshots are only updated outside Linux.
	 */
	private boolean jRadioButtonUnitBK = false;

	/**
	 * Builds the component tree only. Texts set here are English placeholders that init later
	 * replaces from the resource bundle. Exceptions from jbInit are printed and swallowed, so
	 * construction always returns.
	 */
	public TabClusExtend(boolean wiz,CalnotiaHead clpHead) {
		this.clpHead = clpHead;
		this.wizard = wiz;
		try {
			jbInit();
		} catch(Exception e) {
			e.printStackTrace();
		}
	}

	/**
	 * Nests panels top to bottom: the reboot-limit box in jPanel13 at the top, the forced-stop
	 * rows and CPU row in jPanelTop, the detailed options in jPanelBottom, and the Initialize
	 * button at the south edge. The edition and OS flags decide which rows are attached, and init
	 * later detaches more rows for some editions.
	 */
	private void jbInit() throws Exception {
		border1 = BorderFactory.createEmptyBorder(0,10,0,10);
border2 = BorderFactory.createEmptyBorder(1,30,1,0);
		border6 = BorderFactory.createEmptyBorder(0,10,0,10);
		border5 = BorderFactory.createEtchedBorder(Color.white,new Color(148,145,140));
		titledBorder4 = new TitledBorder(border5,"Reboot limit");
		this.setLayout(borderLayout1);
				jPanel1.setLayout(borderLayout3);
		jPanel2.setLayout(gridLayout5);
		jPanel2.setBorder(titledBorder4);
		jLabelMaxRebootCount.setText("Max Reboot Count");
jLabelMaxRebootCount.setLabelFor(jTextField1);
		jLabelTime.setPreferredSize(new Dimension(32, 15));
		jLabelTime.setText("time");
		jPanel11.setBorder(border1);
		jPanel11.setLayout(borderLayout8);

		jTextField1.setText("");
		jTextField1.setAlignmentX((float) 0.5);
		jTextField1.setAlignmentY((float) 0.5);
		jTextField1.setPreferredSize(new Dimension(48, 20));
		jTextField1.setText("");
		jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField1.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField1_caretUpdate(e);
			}
		});
		jTextField1.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField1_focusLost(e);
			}
		});
		jLabelHour.setText("hour");
		jLabelHour.setRequestFocusEnabled(true);
		jLabelHour.setPreferredSize(new Dimension(32, 15));
		jLabelResetTime.setText("Max Reboot Count Reset Time");
jLabelResetTime.setLabelFor(jTextField2);
		jTextField2.setText("");
		jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField2.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField2_caretUpdate(e);
			}
		});
		jTextField2.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField2_focusLost(e);
			}
		});
		jTextField2.setPreferredSize(new Dimension(48, 20));
		jPanel12.setLayout(borderLayout9);
		jPanel12.setBorder(border1);
		gridLayout5.setRows(2);
		jPanel6.setLayout(borderLayout2);
		jPanel6.setBorder(border6);
		jPanel13.setLayout(borderLayout6);
		jPanel15.setLayout(flowLayout2);
		flowLayout2.setHgap(5);
		flowLayout2.setVgap(0);
		jPanel16.setLayout(flowLayout3);
		flowLayout3.setHgap(5);
		flowLayout3.setVgap(0);
		// NPSCriptFiles用レイアウト
		jPanelUseNpscript.setLayout(boderlayoutUseNpscript);
		jPanel5.setLayout(borderLayout5);
		jPanel8.setLayout(borderLayout7);
		jPanelPower.setLayout(new BorderLayout());
		jPanelPower.setBorder(border3);
		jPanelVm.setLayout(new BorderLayout());
		jPanel7.setLayout(borderLayout10);

		jCheckBoxUseNpscript.setBorder(BorderFactory.createEmptyBorder(0,0,0,10));
		jCheckBoxUseNpscript.setMnemonic('X');
		jCheckBoxUseNpscript.setText("Execute Script for Forced Stop");
		jCheckBoxUseNpscript.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBoxUseNpscript_actionPerformed(e);
			}
		});
		jButtonScriptSettings.setText("Script Settings");
		jButtonScriptSettings.setPreferredSize(new Dimension(140, 24));
		jButtonScriptSettings.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonScriptSettings_actionPerformed(e);
			}
		});
		jCheckBoxUseKill.setBorder(BorderFactory.createEmptyBorder(0,0,0,10));
		jCheckBoxUseKill.setMnemonic('0');
		jCheckBoxUseKill.setText("Use Kill");
		jCheckBoxUseKill.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBoxUseKill_actionPerformed(e);
			}
		});
		jLabelAction.setPreferredSize(new Dimension(280, 15));
jLabelAction.setLabelFor(jComboBox1);
		jLabelAction.setText("Action");
		jLabelTimeout.setPreferredSize(new Dimension(144, 15));
jLabelTimeout.setLabelFor(jTextField3);
		jLabelTimeout.setText("Timeout");
		jPanel9.setLayout(flowLayout4);

		jLabelVm.setLabelFor(jButtonVm);
		jLabelVm.setText("VmAction");

		jTextField3.setPreferredSize(new Dimension(40, 20));
		jTextField3.setText("");
		jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextField3.addCaretListener(new CaretListener() {
			public void caretUpdate(CaretEvent e) {
				jTextField3_caretUpdate(e);
			}
		});
		jTextField3.addFocusListener(new FocusAdapter() {
			public void focusLost(FocusEvent e) {
				jTextField3_focusLost(e);
			}
		});
		jLabelTimeoutSec.setPreferredSize(new Dimension(32, 15));
		jLabelTimeoutSec.setText("sec");
		flowLayout4.setAlignment(FlowLayout.RIGHT);
		flowLayout4.setVgap(0);

		jPanel4.setBorder(border6);
		jPanel7.setBorder(border2);
		jPanel7.setPreferredSize(new Dimension(187, 21));
		jPanel8.setBorder(border2);
		jPanelVm.setBorder(border2);
		jComboBox1.setPreferredSize(new Dimension(24, 19));
		jComboBox1.addItemListener(new ItemListener() {
									public void itemStateChanged(ItemEvent e) {
										jComboBox1_itemStateChanged(e);
									}
								   });
		jPanelUseNpscript.setBorder(border8);
		jPanel5.setBorder(border8);
		
		jPanel9.setPreferredSize(new Dimension(87, 20));
		jButtonVm.setText("Vm(V)");
		jButtonVm.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonVm_actionPerformed(e);
			}
		});

		jPanel12.add(jPanel16,  BorderLayout.EAST);
		jPanel16.add(jTextField2, null);
		jPanel16.add(jLabelHour, null);
		jPanel1.add(jPanel6, BorderLayout.CENTER);
		jPanel11.add(jLabelMaxRebootCount, BorderLayout.CENTER);
		jPanel11.add(jPanel15, BorderLayout.EAST);
		jPanel15.add(jTextField1, null);
		jPanel15.add(jLabelTime, null);
		jPanel13.add(jPanel1, BorderLayout.NORTH);
		jPanel2.add(jPanel11, null);
		jPanel2.add( jPanel12, null);
		jPanel6.add(jPanel2, BorderLayout.NORTH);
		jPanel12.add(jLabelResetTime, BorderLayout.CENTER);

		jPanelTop.setLayout(new BorderLayout());
		jPanelTop.add(jPanel4,BorderLayout.NORTH);
		// Non-standard editions get the five forced-stop rows: Use Kill, Action, Timeout, VM, and
		// the script row. Standard editions get none of them.
		if (!clpHead.isStandard()){
			// -----jPanel4,5,7,8,Vm,NpSc-----
			jPanel4.add(jPanel5);
			jPanel5.add(jCheckBoxUseKill,BorderLayout.WEST);

			jPanel4.add(jPanel7);
			jPanel7.add(jLabelAction,BorderLayout.WEST);
			jPanel7.add(jComboBox1,BorderLayout.CENTER);
			
			jPanel4.add(jPanel8);
			
			jPanel4.add(jPanelVm);
			jPanelVm.add(jLabelVm,BorderLayout.WEST);
			jPanelVm.add(jButtonVm,BorderLayout.EAST);
			
			jPanel4.add(jPanelUseNpscript);
			jPanelUseNpscript.add(jCheckBoxUseNpscript,BorderLayout.WEST);
			jPanelUseNpscript.add(jButtonScriptSettings,BorderLayout.EAST);
			
		}

		// create "Initialize" button's panel
		jPanel10.setLayout(flowLayout5);
		flowLayout5.setAlignment(FlowLayout.RIGHT);
		jButtonInitialize.setText("Initialize(I)");
		jButtonInitialize.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jButtonInitialize_actionPerformed(e);
			}
		});

		jPanel9.add(jTextField3, null);
		jPanel9.add(jLabelTimeoutSec, null);
		jPanel8.add(jPanel9, BorderLayout.EAST);
		jPanel8.add(jLabelTimeout, BorderLayout.CENTER);

		this.add(jPanel13,BorderLayout.NORTH);

		this.add(jPanel10, BorderLayout.SOUTH);
		jPanel10.add(jButtonInitialize, null);
		jPanel4.setLayout(gridLayout4);
		// The row count matches the rows added: five forced-stop rows plus jPanelPower gives 6,
		// and jPanelPower alone gives 1.
		if (!clpHead.isStandard()) {
			gridLayout4.setRows(6);
		} else {
			gridLayout4.setRows(1);
		}
		gridLayout4.setVgap(2);
	
		jCheckBoxUserCpu.setText("Use CPU(U)");
		jCheckBoxUserCpu.setBorder(BorderFactory.createEmptyBorder(0,0,0,10));
		jCheckBoxUserCpu.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBoxUserCpu_actionPerformed(e);
			}
		});
		
		jPanelPower.add(jCheckBoxUserCpu,BorderLayout.WEST);	// CPU
		jPanel4.add(jPanelPower,null);

		jCheckBoxIsolate.setBorder(BorderFactory.createEmptyBorder(0,0,0,10));
		jCheckBoxIsolate.setText("Cluster Service's Stop Processing Anomalies, Prohibit Automatic Startup");
		jCheckBoxIsolate.addActionListener(new ActionListener() {
			public void actionPerformed(ActionEvent e) {
				jCheckBoxIsolate_actionPerformed(e);
			}
		});
		// 強制停止オプション(BorderLayout)
		jPanel37.setLayout(new BorderLayout());
		jPanel37.setBorder(border3);
		jPanel37.add(jCheckBoxIsolate,BorderLayout.WEST);	// 強制停止オプション
		// 詳細オプション(BorderLayout)
		jPanel38.setLayout(new BorderLayout());
		jPanel38.add(jPanel37);

		// On Linux jPanel39 holds only the mount-exclusion check box. Elsewhere it holds the
		// auto-return radio pair, and jPanel40/jPanel41 add the failover-unit label and radios.
		if (clpHead.isLinuxServer()){
			// Mount,Umount Exclusion
			jCheckBoxMountUmountExc.setText("Mount,Umount Exclusion(M)");
			jCheckBoxMountUmountExc.addActionListener(new ActionListener() {
				public void actionPerformed(ActionEvent e) {
					jCheckBoxMountUmountExc_actionPerformed(e);
				}
			});

			jPanel39.setLayout(gridLayout39);
			gridLayout39.setColumns(1);
			jPanel39.setBorder(BorderFactory.createEmptyBorder(3,1,0,0));
			jPanel39.add(jCheckBoxMountUmountExc);

		} else {
			// 詳細オプション(BorderLayout)
			jPanel38.setLayout(new BorderLayout());
	
			// 自動復帰(BorderLayout)
			jLabelAutoReturn.setText("Auto Return");
			jLabelAutoReturn.setBorder(border3);
			jPanel38.add(jLabelAutoReturn,BorderLayout.WEST);	// 自動復帰
	
			jRadioButtonAutoRetOn.setText("On");
			jRadioButtonAutoRetOn.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					jRadioButtonAutoRetOn_itemStateChanged(e);
				}
			});
			jRadioButtonAutoRetOff.setText("Off");
			jRadioButtonAutoRetOff.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					jRadioButtonAutoRetOff_itemStateChanged(e);
				}
			});
	
			// 自動復帰(GridLayout)
			jPanel39.setLayout(gridLayout39);
			// gridLayout39 is the same GridLayout object later installed on jPanel41, so this
			// two-column setting shapes both radio rows.
			gridLayout39.setColumns(2);
			jPanel39.setBorder(BorderFactory.createEmptyBorder(1,30,0,0));
			jPanel39.add(jRadioButtonAutoRetOn);
			jPanel39.add(jRadioButtonAutoRetOff);

			buttonGrpAutoRet.add(jRadioButtonAutoRetOn);
			buttonGrpAutoRet.add(jRadioButtonAutoRetOff);
	
			// フェイルオーバカウント単位(BorderLayout)
			jPanel40.setLayout(new BorderLayout());
			jLabelFailoverCountUnit.setText("Failover count unit");
			jLabelFailoverCountUnit.setBorder(border3);
			jPanel40.add(jLabelFailoverCountUnit,BorderLayout.WEST);
			jRadioButtonServer.setText("Server(V)");
			jRadioButtonServer.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					jRadioButtonServer_itemStateChanged(e);
				}
			});
			jRadioButtonCluster.setText("Cluster(L)");
			jRadioButtonCluster.addItemListener(new ItemListener() {
				public void itemStateChanged(ItemEvent e) {
					jRadioButtonCluster_itemStateChanged(e);
				}
			});
	
			// フェイルオーバカウント単位(GridLayout)
			jPanel41.setLayout(gridLayout39);
			jPanel41.setBorder(BorderFactory.createEmptyBorder(1,30,0,0));
			jPanel41.add(jRadioButtonServer);
			jPanel41.add(jRadioButtonCluster);
	
			buttonFOUnit.add(jRadioButtonServer);
			buttonFOUnit.add(jRadioButtonCluster);
		}

		// The row count is fixed at 5. Linux attaches two panels and other systems four, and
		// GridLayout keeps the unused rows empty, so each row keeps the same height.
		gridLayout3.setRows(5);
		gridLayout3.setVgap(2);
		jPanel3.setLayout(gridLayout3);
		jPanel3.setBorder(BorderFactory.createEmptyBorder(5,10,5,0));
		
		jPanel3.add(jPanel38);
		jPanel3.add(jPanel39);
		if (!clpHead.isLinuxServer()){
			jPanel3.add(jPanel40);
			jPanel3.add(jPanel41);
		}

		jPanelBottom.setLayout(new BorderLayout());
		jPanelBottom.add(jPanel3, BorderLayout.NORTH);

		jPanelBase.setLayout(new BorderLayout());
		jPanelBase.add(jPanelTop, BorderLayout.NORTH);
		jPanelBase.add(jPanelBottom, BorderLayout.CENTER);
		
		this.add(jPanelBase, BorderLayout.CENTER);
		
		jPanel2.setPreferredSize(new Dimension(294, 66));
	}

	/**
	 * Runs once from openCB. It localises texts, installs formatted documents, loads stored
	 * values, sets dependent enablement, takes the snapshots, and then disables or removes rows by
	 * edition and OS. The snapshots must come after all loading so that the first comparison
	 * starts from what was loaded.
	 */
	private void init() {
		ResourceBundle rb = clpHead.getI18N();
		CalnotiaI18N.setBundle(titledBorder4, rb, getClass().toString(),
				"titledBorder4");
		CalnotiaI18N.setBundle(jLabelMaxRebootCount, rb, getClass().toString(),
				"jLabelMaxRebootCount");
		CalnotiaI18N.setBundle(jLabelTime, rb, getClass().toString(),
				"jLabelTime");
		CalnotiaI18N.setBundle(jLabelResetTime, rb, getClass().toString(),
				"jLabelResetTime");
		CalnotiaI18N.setBundle(jLabelHour, rb, getClass().toString(),
				"jLabelHour");
		CalnotiaI18N.setBundle(jCheckBoxUseKill, rb, getClass().toString(),
			"jCheckBoxUseKill");
		CalnotiaI18N.setBundle(jLabelAction, rb, getClass().toString(),
			"jLabelAction");
		CalnotiaI18N.setBundle(jLabelTimeout, rb, getClass().toString(),
			"jLabelTimeout");
		CalnotiaI18N.setBundle(jLabelTimeoutSec, rb, getClass().toString(),
			"jLabelTimeoutSec");
		CalnotiaI18N.setBundle(jLabelVm, rb, getClass().toString(),
			"jLabelVm");
		CalnotiaI18N.setBundle(jButtonVm, rb, getClass().toString(),
			"jButtonVm");
		CalnotiaI18N.setBundle(jCheckBoxUseNpscript, rb, getClass().toString(),
				"jCheckBoxUseNpscript");
		CalnotiaI18N.setBundle(jButtonScriptSettings, rb, getClass().toString(),
				"jButtonScriptSettings");

		// CPU
		CalnotiaI18N.setBundle(jCheckBoxUserCpu, rb, getClass().toString(),
				"jCheckBoxUserCpu");
		
		CalnotiaI18N.setBundle(jCheckBoxIsolate, rb, getClass().toString(),
				"jCheckBoxIsolate");
		CalnotiaI18N.setBundle(jCheckBoxMountUmountExc, rb, getClass().toString(),
				"jCheckBoxMountUmountExc");
		CalnotiaI18N.setBundle(jLabelAutoReturn, rb, getClass().toString(),
				"jLabelAutoReturn");
		CalnotiaI18N.setBundle(jRadioButtonAutoRetOn, rb, getClass().toString(),
				"jRadioButtonAutoRetOn");
		CalnotiaI18N.setBundle(jRadioButtonAutoRetOff, rb, getClass().toString(),
				"jRadioButtonAutoRetOff");
		CalnotiaI18N.setBundle(jLabelFailoverCountUnit, rb, getClass().toString(),
				"jLabelFailoverCountUnit");
		CalnotiaI18N.setBundle(jRadioButtonServer, rb, getClass().toString(),
				"jRadioButtonServer");
		CalnotiaI18N.setBundle(jRadioButtonCluster, rb, getClass().toString(),
				"jRadioButtonCluster");

		CalnotiaI18N.setBundle(jButtonInitialize, rb, getClass().toString(),
				"jButtonInitialize");

		// The documents are installed before any setText, so every value loaded from the config
		// passes through CalnotiaTextFormat.
		jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));
		jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));
		jTextField3.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));

		ctClus = clpHead.getCfgCluster();
		jTextField1.setText(ctClus.getProperty(XMLPATHMAXREBOOTRC));
		jTextField2.setText(ctClus.getProperty(XMLPATHMAXREBOOTRESETRC));

		boolean	flg = false;
		// The box is ticked only when the stored value is the string "1". Any other value, such as
		// "0" or "2", leaves it clear.
		if ( ctClus.getProperty(pathForcestopUse).equals(Integer.toString(USE_FS_ON)) ) flg = true;
		jCheckBoxUseKill.setSelected(flg);

		// On Windows the isolate row is hidden and the box keeps its default unselected state.
		// applyCB also skips pathIsolate there, so the stored value is never touched.
		if (!clpHead.isWindowsServer()) {
			if (Integer.toString(ISOLATE_ON).equals(ctClus.getProperty(pathIsolate))) {
				jCheckBoxIsolate.setSelected(true);
			}
			else {
				jCheckBoxIsolate.setSelected(false);
			}
		} else {
			jPanel37.setVisible(false);
		}
		// action
		String[] act = CalnotiaUtil.getListStrings(clpHead, pathActionitem);
		// When the policy supplies no action list, the combo gets two built-in entries and a log
		// line records the missing list.
		if ( act == null || act.length == 0 ) {
			jComboBox1.addItem("poweroff");
			jComboBox1.addItem("nmi");
			clpHead.LOG(1,
						"Parameter can't find from policy : "
						+ pathActionitem + "/" + "XXX" + "/" + "name" );
		}
		else {
			for ( int iSt = 0  ; iSt < act.length ; iSt ++ ) {
				jComboBox1.addItem(act[iSt].toString());
			}
		}

		// A missing stored action falls back to "poweroff" and is then mapped to its display
		// string. A non-editable JComboBox ignores setSelectedItem for a value not in its list,
		// which leaves the first added item selected.
		String strAction = ctClus.getProperty(pathAction);
		if ( strAction == null ) {
			strAction = "poweroff";
			clpHead.LOG(1,
						"Parameter can't find from policy : "
						+ pathAction);
		}
		String strActionView = CalnotiaUtil.getListString(clpHead, pathActionitem, strAction);
		jComboBox1.setSelectedItem(strActionView);
		// timeout
		jTextField3.setText(ctClus.getProperty(pathTimeout));

		// use Npscript
		if (Integer.toString(USE_NPSCRIPT_ON).equals(
				ctClus.getProperty(pathNpscriptUse))) {
			jCheckBoxUseNpscript.setSelected(true);
		}
		else {
			jCheckBoxUseNpscript.setSelected(false);
		}

		// Called after Use Kill and script use are loaded, so the action, timeout, VM and Script
		// Settings controls start enabled or disabled to match.
		setEnableDisable();

		// In the wizard this reads the policy default for the CPU flag, not the current config.
		// The snapshot on the next line is taken afterwards so it matches what is shown.
		powerValueSet(wizard);
		jCheckBoxUserCpuBK = jCheckBoxUserCpu.isSelected();

		// Either the mount-exclusion box or the two radio groups are loaded here, never both. The
		// snapshots for the other branch keep their initial false values.
		if (clpHead.isLinuxServer()){	// Mount,Umount Exclusion

			exclusionValueSet(wizard);
			jCheckBoxMountUmountExcBK = jCheckBoxMountUmountExc.isSelected();

		} else {	// 詳細オプション

			// 自動復帰
			String strAutoReturn = ctClus.getProperty(xmlPathAutoReturn);
			// Only the exact string "1" selects On. Null, an empty string or any other value
			// selects Off, for example "0" or "yes" both give Off.
			if (strAutoReturn == null || strAutoReturn.length() == 0) {
				jRadioButtonAutoRetOff.setSelected(true);	// デフォルト値（Off）
			}
			else {
				if (strAutoReturn.equals("1") ) {
					jRadioButtonAutoRetOn.setSelected(true);
				} else {
					jRadioButtonAutoRetOff.setSelected(true);
				}
			}
			// フェイルオーバカウント単位
			String strFailoverUnit = ctClus.getProperty(pathFocntSync);
			// Only "1" selects Cluster. Null, an empty string or any other value selects Server,
			// which applyCB writes back as "0".
			if (strFailoverUnit == null || strFailoverUnit.length() == 0) {
				jRadioButtonServer.setSelected(true);		// デフォルト値（サーバ単位）
			}
			else {
				if (Integer.toString(1).equals(strFailoverUnit)) {
					jRadioButtonCluster.setSelected(true);
				} else {
					jRadioButtonServer.setSelected(true);
				}
			}

			// jRadioButtonUnitBK records Server, not Cluster, so Initialize and applyCB must
			// compare it against jRadioButtonServer.
			jRadioButtonAutoRetBK = jRadioButtonAutoRetOn.isSelected();
			jRadioButtonUnitBK = jRadioButtonServer.isSelected();
		}

		// Snapshot taken after every setText, so a loaded value never counts as a user change.
		textFieldBK1 = jTextField1.getText();
		textFieldBK2 = jTextField2.getText();
		textFieldBK3 = jTextField3.getText();

		jCheckBoxUseKillBK = jCheckBoxUseKill.isSelected();
		jCheckBoxUseNpscriptBK = jCheckBoxUseNpscript.isSelected();
		jCheckBoxIsolateBK = jCheckBoxIsolate.isSelected();
		// Not null here because the combo always received at least one item, and the first item
		// added to an empty DefaultComboBoxModel becomes selected.
		jComboBox1BK = jComboBox1.getSelectedItem().toString();

		if ( wizard ) parentComp = this;
		else parentComp = clpHead.getOwnerDialog(this);

		// SSSの場合GUIレイヤーでは編集権限無し
		if ( clpHead.isSSS() ) {
			// Only the edition-restricted controls are disabled. They still hold their loaded
			// values, which applyCB writes back unchanged.
			if (clpHead.isLinuxServer()){
				jCheckBoxMountUmountExc.setEnabled(false);
			} else {
				jLabelFailoverCountUnit.setEnabled(false);
				jRadioButtonServer.setEnabled(false);
				jRadioButtonCluster.setEnabled(false);
			}
		}
		// スタンダードの場合
		if ( clpHead.isStandard() ) {
			// Rows are removed after values and snapshots are loaded. The hidden check boxes keep
			// their loaded state, and applyCB still writes it to the config.
			if (clpHead.isLinuxServer()){
				jPanel3.remove(jPanel39);
			}
			jPanel4.remove(jPanelPower);
		}
		// Solaris also loses the CPU row. If the edition is standard too, this removes jPanelPower
		// a second time, which Container.remove tolerates.
		if ( clpHead.isSolaris() ) {
			jPanel4.remove(jPanelPower);
		}
	}

	// ----------------------
	//  CalnotiaPlugIF class method.
	// ----------------------
	public void openCB(JButton btn,
						CalnotiaHead head,
						String name,
						String type,
						String serverName ) {
		// Later calls return without doing anything, so the panel keeps its first apply button and
		// head object for its whole life.
		if ( applyBtn == null ) {
			this.applyBtn = btn;
			this.clpHead = head;
			init();
			isFirst = false;
		}
	}

	/**
	 * The focus-lost handlers run first with a null event, so a field left blank or padded while
	 * still focused is trimmed or refilled before checkNumeric sees it. Validation stops at the
	 * first failing field, and false tells the host not to apply.
	 */
	public boolean applyBeforeCB() {
		jTextField1_focusLost(null);
		jTextField2_focusLost(null);
		jTextField3_focusLost(null);

		// Reboot limit "Max Reboot Count"
		if ( CalnotiaUtil.checkNumeric(clpHead,
										parentComp,
										clpHead.getTabTitle(wizard, this),
										jTextField1) == false  ) {
			return false;
		}
		// Reboot limit "Max Reboot Count Reset Time"
		if ( CalnotiaUtil.checkNumeric(clpHead,
										parentComp,
										clpHead.getTabTitle(wizard, this),
										jTextField2) == false  ) {
			return false;
		}
		// timeout
		if ( CalnotiaUtil.checkNumeric(clpHead,
										parentComp,
										clpHead.getTabTitle(wizard, this),
										jTextField3) == false  ) {
			return false;
		}

		return true;
	}
	/**
	 * Assumes applyBeforeCB has passed. Every control is written as a string, even where the value
	 * did not change. After writing, the snapshots are refreshed so later edits are compared with
	 * the applied state.
	 */
	public void applyCB() {
		// ----- Reboot limit
		// "Max Reboot Count"
		ctClus.setProperty(XMLPATHMAXREBOOTRC, jTextField1.getText());
		ctClus.setProperty(XMLPATHMAXREBOOTRM, jTextField1.getText());
		// "Max Reboot Count Reset Time"
		ctClus.setProperty(XMLPATHMAXREBOOTRESETRC, jTextField2.getText());
		ctClus.setProperty(XMLPATHMAXREBOOTRESETRM, jTextField2.getText());

		// Forcestop options
		// use kill
		int flg =  USE_FS_OFF;
		// For example, a ticked Use Kill box stores "1" under cluster/forcestop/use and a clear
		// one stores "0".
		if (jCheckBoxUseKill.isSelected()) flg = USE_FS_ON;
		ctClus.setProperty(pathForcestopUse,Integer.toString(flg));

		// The isolate key is written only off Windows, matching init, where the row is hidden on
		// Windows.
		if (!clpHead.isWindowsServer()) {
			// cluster service's stop proc..
			if (jCheckBoxIsolate.isSelected()) {
				ctClus.setProperty(pathIsolate,Integer.toString(ISOLATE_ON));
			}
			else {
				ctClus.setProperty(pathIsolate,Integer.toString(ISOLATE_OFF));
			}
		}
		// action
		String lst = CalnotiaUtil.getListFromListString(clpHead,
													pathActionitem,
													jComboBox1.getSelectedItem().toString());
		// The selected display string is mapped back to the stored action value through the
		// pathActionitem list before it is saved.
		ctClus.setProperty(pathAction, lst );
		ctClus.setProperty(pathTimeout,jTextField3.getText());

		// sh use
		ctClus.setProperty(pathNpscriptUse	,jCheckBoxUseNpscript.isSelected() ? Integer.toString(USE_NPSCRIPT_ON) : Integer.toString(USE_NPSCRIPT_OFF));
		// A default script file is installed only when script use is on and no script with that
		// name exists yet, so user-edited scripts are never replaced.
		if (jCheckBoxUseNpscript.isSelected()) {
			// In the wizard the script dialog saves nothing itself: its edited text is written here.
			if (wizard && dlgScript != null && dlgScript.isOK()) dlgScript.setTuningData(null, null);
			// The script file name follows the OS, .bat on Windows and .sh elsewhere, as in
			// jButtonScriptSettings_actionPerformed.
			if (clpHead.isWindowsServer()){
				if ( PropCommonScript.hasScript(clpHead, "forcestop.bat") == false ) {
					PropCommonScript.setDefaultScript(clpHead, pathNpscript, "forcestop.bat");
				}
			}else{
				if ( PropCommonScript.hasScript(clpHead, "forcestop.sh") == false ) {
					PropCommonScript.setDefaultScript(clpHead, pathNpscript, "forcestop.sh");
				}
			}
		}
		// ----- CPU
		if (jCheckBoxUserCpu.isSelected()) {
			// Written even when the CPU row was removed for the standard edition or Solaris, using
			// whatever state the box was loaded with.
			ctClus.setProperty(pathUse, Integer.toString(CLP_USECPU_ON));
		}
		else {
			ctClus.setProperty(pathUse, Integer.toString(CLP_USECPU_OFF));
		}
		// Refreshed here rather than with the other snapshots because the CPU box exists on every
		// OS.
		jCheckBoxUserCpuBK = jCheckBoxUserCpu.isSelected();

		// The branch mirrors init. Linux stores only the mount flag, and other systems store
		// auto-return ("1" or "0") and failover unit ("0" for Server, "1" for Cluster).
		if (clpHead.isLinuxServer()){	// Mount,Umount Exclusion
			// Mount,Umount Exclusion use
			if (jCheckBoxMountUmountExc.isSelected()) {
				ctClus.setProperty(pathMount, Integer.toString(CLP_EXCLUSIONMOUNT_ON));
			}
			else {
				ctClus.setProperty(pathMount, Integer.toString(CLP_EXCLUSIONMOUNT_OFF));
			}
			jCheckBoxMountUmountExcBK = jCheckBoxMountUmountExc.isSelected();

		} else {	// 詳細オプション
			// 自動復帰
			if (jRadioButtonAutoRetOn.isSelected())
				ctClus.setProperty(xmlPathAutoReturn, "1");
			else
				ctClus.setProperty(xmlPathAutoReturn, "0");
			// フェイルオーバカウント単位
			if (jRadioButtonServer.isSelected())
				ctClus.setProperty(pathFocntSync, Integer.toString(0));
			else
				ctClus.setProperty(pathFocntSync, Integer.toString(1));

			// These assignments are skipped on Linux, where the radio snapshots stay false because
			// those buttons are never selected there.
			jRadioButtonAutoRetBK = jRadioButtonAutoRetOn.isSelected();
			jRadioButtonUnitBK = jRadioButtonServer.isSelected();
		}

		// From here on, caret and Initialize comparisons measure changes against the values just
		// applied.
		textFieldBK1 = jTextField1.getText();
		textFieldBK2 = jTextField2.getText();
		textFieldBK3 = jTextField3.getText();

		jCheckBoxUseKillBK = jCheckBoxUseKill.isSelected();
		jCheckBoxUseNpscriptBK = jCheckBoxUseNpscript.isSelected();
		jCheckBoxIsolateBK = jCheckBoxIsolate.isSelected();
		jComboBox1BK = jComboBox1.getSelectedItem().toString();
	}

	/**
	 * Never vetoes closing the tab, even with unapplied edits.
	 */
	public boolean closeCB() {
		return true;
	}

	/**
	 * Null means the tab is shown the same way regardless of the target node.
	 */
	public String[] getTarget() {
		// 本プラグインではTargetNodeに応じてのDisplay/Hideの変更不要
		return null;
	}

	/**
	 * Trims the text. An empty result is refilled from the stored config value, not from
	 * textFieldBK1. For example, after Initialize shows a policy default, clearing the field
	 * brings back the stored value.
	 */
	private void jTextField1_focusLost(FocusEvent e) {
		jTextField1.setText(jTextField1.getText().trim());
		if (jTextField1.getText().length() == 0) {
			jTextField1.setText(ctClus.getProperty(XMLPATHMAXREBOOTRC));
		}
	}
	/**
	 * Caret moves while the field lacks focus come from setText calls in init, Initialize or
	 * focus-lost, and are ignored. A typed change enables Apply, also in the wizard, and nothing
	 * disables it again when the text returns to the snapshot.
	 */
	private void jTextField1_caretUpdate(CaretEvent e) {
		if ( !jTextField1.isFocusOwner() ) return;

		if (!jTextField1.getText().equals(textFieldBK1)) {
			applyBtn.setEnabled(true);
		}
	}
	/**
	 * Same trim-and-refill rule as field 1, using the stored reset-time value as the fallback.
	 */
	private void jTextField2_focusLost(FocusEvent e) {
		jTextField2.setText(jTextField2.getText().trim());
		if (jTextField2.getText().length() == 0) {
			jTextField2.setText(ctClus.getProperty(XMLPATHMAXREBOOTRESETRC));
		}
	}
	/**
	 * Same rule as field 1: only typed changes that differ from textFieldBK2 enable Apply.
	 */
	private void jTextField2_caretUpdate(CaretEvent e) {
		if ( !jTextField2.isFocusOwner() ) return;

		if (!jTextField2.getText().equals(textFieldBK2)) {
			applyBtn.setEnabled(true);
		}
	}
	/**
	 * Routed to the shared handler so Script Settings follows the box at once.
	 */
	private void jCheckBoxUseNpscript_actionPerformed(ActionEvent e) {
		jCheckBoxs_actionPerformed();
	}
	/**
	 * Outside the wizard a new dialog is created on every click. The branch below handles the
	 * wizard case.
	 */
	private void jButtonScriptSettings_actionPerformed(ActionEvent e) {
		owner = clpHead.getOwnerDialog(this);

		// In the wizard the dialog keeps the text accepted last until Complete writes it.
		if (wizard && dlgScript != null) {
			clpHead.showDialog(owner, dlgScript);
			return;
		}
		// The script name follows the OS, as the default-script step in applyCB does.
		if (clpHead.isWindowsServer()){
			dlgScript = new PropCommonScript(owner, clpHead, wizard,
					"forcestop.bat",
					pathNpscript);
		}else{
			dlgScript = new PropCommonScript(owner, clpHead, wizard,
					"forcestop.sh",
					pathNpscript);
		}
		clpHead.showDialog(owner, dlgScript);
	}
	private void jCheckBoxUseKill_actionPerformed(ActionEvent e) {
		jCheckBoxs_actionPerformed();
	}
	private void jCheckBoxIsolate_actionPerformed(ActionEvent e) {
		jCheckBoxs_actionPerformed();
	}
	/**
	 * Shared by every check box. It ignores events before openCB, enables Apply only outside the
	 * wizard, and always reapplies the dependent enablement so controls follow the new state.
	 */
	private void jCheckBoxs_actionPerformed() {
		if (isFirst) return;
		if ( !wizard ) applyBtn.setEnabled(true);
		setEnableDisable();
	}
	private void jComboBox1_itemStateChanged(ItemEvent e) {
		jComboBoxs_itemStateChanged();
	}
	/**
	 * JComboBox sends a deselect and a select event for one change, so this runs twice per change,
	 * which is harmless because it only enables Apply.
	 */
	private void jComboBoxs_itemStateChanged() {
		if (isFirst) return;
		if ( !wizard ) applyBtn.setEnabled(true);
	}
	/**
	 * Unlike fields 1 and 2, a blank timeout is refilled from textFieldBK3, the last loaded or
	 * applied text, not from the stored config.
	 */
	private void jTextField3_focusLost(FocusEvent e) {
		jTextField3.setText(jTextField3.getText().trim());
		if ( jTextField3.getText().length() == 0 ) {
			jTextField3.setText(textFieldBK3);
		}
	}
	/**
	 * Same focus-owner guard as fields 1 and 2, comparing against textFieldBK3.
	 */
	private void jTextField3_caretUpdate(CaretEvent e) {
		if ( !jTextField3.isFocusOwner() ) return;

		if ( !jTextField3.getText().equals(textFieldBK3)  ) {
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * Use Kill gates the action, timeout and VM controls, and the script box gates only Script
	 * Settings. The check boxes themselves stay enabled.
	 */
	private void setEnableDisable() {
		// forcestop
		boolean	flg = false;
		if (jCheckBoxUseKill.isSelected()) flg = true;
		jLabelAction.setEnabled(flg);
		jComboBox1.setEnabled(flg);
		jLabelTimeout.setEnabled(flg);
		jTextField3.setEnabled(flg);
		jLabelTimeoutSec.setEnabled(flg);
		
		jLabelVm.setEnabled(flg);
		jButtonVm.setEnabled(flg);
		
		// script
		jButtonScriptSettings.setEnabled(jCheckBoxUseNpscript.isSelected());
	}

	/**
	 * The VM dialog is rebuilt on every click, so it always starts from the BKvm map held by this
	 * panel.
	 */
	private void jButtonVm_actionPerformed(ActionEvent e) {
		owner = clpHead.getOwnerDialog(this);

		// preDispose is called on the previous dialog before the field is overwritten.
		if (dlgTune != null) dlgTune.preDispose();
		dlgTune = new PropClusRecoveryVmSetting(owner, clpHead, wizard, BKvm, true);
		clpHead.showDialog(owner, dlgTune);
	}
	/**
	 * Copies policy defaults into the controls without writing the config. Nothing is saved until
	 * applyCB runs. In the wizard it stops after updating the enablement. Otherwise it enables
	 * Apply only when a control differs from its snapshot.
	 */
	private void jButtonInitialize_actionPerformed(ActionEvent e) {
		ctClus = clpHead.getCfgCluster();
		jTextField1.setText(ctClus.getPolicyProperty(XMLPATHMAXREBOOTRC));
		jTextField2.setText(ctClus.getPolicyProperty(XMLPATHMAXREBOOTRESETRC));

		boolean	flg = false;
		if ( ctClus.getPolicyProperty(pathForcestopUse).equals(Integer.toString(USE_FS_ON)) ) flg = true;
		jCheckBoxUseKill.setSelected(flg);

		// use Npscript
		if (Integer.toString(USE_NPSCRIPT_ON).equals(ctClus.getPolicyProperty(pathNpscriptUse))) {
			jCheckBoxUseNpscript.setSelected(true);
		}
		else {
			jCheckBoxUseNpscript.setSelected(false);
		}

		// Unlike powerValueSet, a missing or blank policy value here simply clears the CPU box and
		// logs nothing.
		if ( Integer.toString(CLP_USECPU_ON).equals(ctClus.getPolicyProperty(pathUse)) ) {
			jCheckBoxUserCpu.setSelected(true);
		}
		else {
			jCheckBoxUserCpu.setSelected(false);
		}

		// Isolate is reset off Windows; mount exclusion on Linux, and the auto-return and
		// failover-unit defaults elsewhere, as init and applyCB test.
		if (!clpHead.isWindowsServer()) {
			if (Integer.toString(ISOLATE_ON).equals(ctClus.getPolicyProperty(pathIsolate))) {
				jCheckBoxIsolate.setSelected(true);
			}
			else {
				jCheckBoxIsolate.setSelected(false);
			}
		}
		if (clpHead.isLinuxServer()) {
			if (Integer.toString(CLP_EXCLUSIONMOUNT_ON).equals(ctClus.getPolicyProperty(pathMount)) ) {
				jCheckBoxMountUmountExc.setSelected(true);
			}
			else {
				jCheckBoxMountUmountExc.setSelected(false);
			}
		} else {

			// 自動復帰
			String strAutoReturn = ctClus.getPolicyProperty(xmlPathAutoReturn);
			if (strAutoReturn == null || strAutoReturn.length() == 0) {
				jRadioButtonAutoRetOff.setSelected(true);	// デフォルト値（Off）
			}
			else {
				if (strAutoReturn.equals("1") ) {
					jRadioButtonAutoRetOn.setSelected(true);
				} else {
					jRadioButtonAutoRetOff.setSelected(true);
				}
			}
			// フェイルオーバカウント単位
			String strFailoverUnit = ctClus.getPolicyProperty(pathFocntSync);
			if (strFailoverUnit == null || strFailoverUnit.length() == 0) {
				jRadioButtonServer.setSelected(true);		// デフォルト値（サーバ単位）
			}
			else {
				if (Integer.toString(1).equals(strFailoverUnit)) {
					jRadioButtonCluster.setSelected(true);
				} else {
					jRadioButtonServer.setSelected(true);
				}
			}

		}

		// Same fallback as init: a missing policy action becomes "poweroff" before the display
		// lookup.
		String strAction = ctClus.getPolicyProperty(pathAction);
		if ( strAction == null ) {
			strAction = "poweroff";
			clpHead.LOG(1,
						"Parameter can't find from policy : "
						+ pathAction);
		}

		String strActionView = CalnotiaUtil.getListString(clpHead, pathActionitem, strAction);
		jComboBox1.setSelectedItem(strActionView);
		jTextField3.setText(ctClus.getPolicyProperty(pathTimeout));

		setEnableDisable();

		// The wizard has no Apply to enable, so the snapshot comparison is skipped.
		if ( wizard ) return;

		// Compares all eleven snapshot items. One difference, such as the timeout text going from
		// "30" to "60", enables Apply. If all match, Apply keeps whatever state it had.
		if ( textFieldBK1.equals(jTextField1.getText()) &&
				textFieldBK2.equals(jTextField2.getText()) &&
				textFieldBK3.equals(jTextField3.getText()) &&
				jCheckBoxUseKillBK == jCheckBoxUseKill.isSelected() &&
				jCheckBoxUseNpscriptBK == jCheckBoxUseNpscript.isSelected() &&
				jCheckBoxUserCpuBK == jCheckBoxUserCpu.isSelected() &&
				jCheckBoxIsolateBK == jCheckBoxIsolate.isSelected() &&
				jCheckBoxMountUmountExcBK == jCheckBoxMountUmountExc.isSelected() &&
				jComboBox1BK.equals(jComboBox1.getSelectedItem().toString()) &&
				jRadioButtonAutoRetBK == jRadioButtonAutoRetOn.isSelected() &&
				jRadioButtonUnitBK == jRadioButtonServer.isSelected()
			) {
			return;
		}

		applyBtn.setEnabled(true);

	}

	// ----------------------
	//  Config accessor method.
	// ----------------------
	private void powerValueSet(boolean isPlicySet) {
        // isPlicySet picks the policy default (true) or the current config (false). A missing or
        // blank value counts as "0" and is logged. Integer.parseInt throws NumberFormatException
        // on non-numeric text, and values other than 0 or 1 leave the box unchanged.
        CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		String strMount = null;
		if (isPlicySet) {
			strMount = ctClus.getPolicyProperty(pathUse);
		}
		else {
			strMount = ctClus.getProperty(pathUse);
		}
		if ( strMount == null || strMount.trim().length()==0  ) {
			strMount = "0";	// 未設定の場合
			clpHead.LOG(1,
						"Parameter can't find from policy : "
						+ pathUse );
		}

		switch ( Integer.parseInt(strMount) ) {
			case CLP_USECPU_OFF:
				jCheckBoxUserCpu.setSelected(false);
				break;
			case CLP_USECPU_ON:
				jCheckBoxUserCpu.setSelected(true);
				break;
			default:
				break;
		}
	}

	private void jCheckBoxUserCpu_actionPerformed(ActionEvent e) {
		jCheckBoxs_actionPerformed();
	}

	private void jRadioButtonAutoRetOn_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}
	private void jRadioButtonAutoRetOff_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}
	private void jRadioButtonServer_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}
	private void jRadioButtonCluster_itemStateChanged(ItemEvent e) {
		jRadioButtons_itemStateChanged();
	}
	/**
	 * Radio changes enable Apply only after openCB and never in the wizard. This differs from the
	 * text fields, whose caret handlers also enable it in the wizard.
	 */
	private void jRadioButtons_itemStateChanged() {
		if (isFirst) return;
		if (wizard) return;

		applyBtn.setEnabled(true);
	}

	private void exclusionValueSet(boolean isPlicySet) {
        // Same rules as powerValueSet, except that a missing or blank value counts as "1", so the
        // mount-exclusion box defaults to ticked.
        CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
		
		String strMount = null;
		if (isPlicySet) {
			strMount = ctClus.getPolicyProperty(pathMount);
		}
		else {
			strMount = ctClus.getProperty(pathMount);
		}
		if ( strMount == null || strMount.trim().length()==0  ) {
			strMount = "1";	// 未設定時ON
			clpHead.LOG(1,
						"Parameter can't find from policy : "
						+ pathMount );
		}

		// For example, "0" clears the box and "1" ticks it. A value such as "2" falls to default
		// and keeps the box's current state.
		switch ( Integer.parseInt(strMount) ) {
			case CLP_EXCLUSIONMOUNT_OFF:
				jCheckBoxMountUmountExc.setSelected(false);
				break;
			case CLP_EXCLUSIONMOUNT_ON:
				jCheckBoxMountUmountExc.setSelected(true);
				break;
			default:
				break;
		}
	}
	private void jCheckBoxMountUmountExc_actionPerformed(ActionEvent e) {
		jCheckBoxs_actionPerformed();
	}
}
