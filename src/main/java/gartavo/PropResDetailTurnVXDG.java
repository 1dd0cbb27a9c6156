/*
 * Runs a modal dialog for editing the import and deport tuning values of one volume-group resource
 * in the cluster configuration. The constructor builds the components with jbInit. It then calls
 * init, which loads the values and takes a first snapshot with dataReset. The caller is expected
 * to call setVolmgrType next, which rearranges the rows and enables the controls for the chosen
 * volume manager. Ok and Apply validate the fields with checkNumeric and write them through
 * setTuningData, which also derives the overall activation and deactivation timeouts. Cancel,
 * Escape and window close restore the snapshot with dataReload. In wizard mode every path that
 * enables Apply returns early, and Ok does not write the configuration.
 */
package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinWaitCursor;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * The Import tab rows live in jPanel3 and the Deport tab rows live in jPanel13. setDisabledObjects
 * removes and re-adds these rows, so their order within each grid decides what the user sees.
 */
public class PropResDetailTurnVXDG extends JDialog {
  private JPanel jPanel1 = new JPanel();
  private BorderLayout borderLayout1 = new BorderLayout();
  private JTabbedPane jTabbedPane1 = new JTabbedPane();
  private JButton jButtonOk = new JButton();
  private JButton jButtonCancel = new JButton();
  private FlowLayout flowLayout1 = new FlowLayout();
  private Border border1;
  private JButton jButtonApply = new JButton();
  private JPanel jPanel2 = new JPanel();
  private BorderLayout borderLayout2 = new BorderLayout();
  private JPanel jPanel3 = new JPanel();
  private GridLayout gridLayout1 = new GridLayout();
  private JPanel jPanel4 = new JPanel();
  private JPanel jPanel5 = new JPanel();
  private JPanel jPanel6 = new JPanel();
  private BorderLayout borderLayout3 = new BorderLayout();
  private BorderLayout borderLayout4 = new BorderLayout();
  private BorderLayout borderLayout5 = new BorderLayout();
  private JPanel jPanel9 = new JPanel();
  private JButton jButtonInitialize = new JButton();
  private FlowLayout flowLayout2 = new FlowLayout();
  private Border border2;
  /**
   * clpHead supplies the resource bundle, the cluster configuration, tab titles and escape-key
   * registration. resName and resType identify the resource for every CalnotiaCfgRes this class
   * creates.
   */
  private CalnotiaHead clpHead = null;
  private String resName = null;
  private String resType = null;
  /**
   * wizard selects policy defaults instead of current properties when values are loaded or
   * restored. It also suppresses Apply and the write on Ok.
   */
  private boolean wizard = false;
  /**
   * selectOK is set only by a successful Ok and is never cleared again.
   */
  private boolean selectOK = false;
  /**
   * volmgrType starts empty, which matches none of the VOLMGR_TYPE constants. Until setVolmgrType
   * is called, setTuningData therefore uses the non-ZFS formulas, and setPingCheckBox disables the
   * ping box.
   */
  private String volmgrType = "";

  // backup
  private boolean checkBoxBK1;
  /**
   * dataReset writes these fields and dataReload reads them back. The Initialize handlers and the
   * caret handlers compare the live controls against them to decide whether Apply should be
   * enabled.
   */
  private boolean checkBoxBK2;
  private String textFieldBK1;
  private String textFieldBK2;
  private String textFieldBK3;
  private String textFieldBK4;
  private String textFieldBK5;
  private String textFieldBK6;
  private String textFieldBK7;

  // parameter
  private String pathP = "parameters/";
  /**
   * Property keys are relative to the resource and are passed to getProperty, getPolicyProperty
   * and setProperty. For example, pathClear is "parameters/import/clear" and pathStopVol is
   * "parameters/export/timeout3". Only pathActTo and pathDeaTo sit outside "parameters/"; they
   * receive the totals computed in setTuningData.
   */
  private String pathClear = pathP + "import" + "/" + "clear";
  private String pathForce = pathP + "import" + "/" + "force";
  private String pathIpTo = pathP + "import" + "/" + "timeout";
  private String pathStartVol = pathP + "import" + "/" + "timeout2";
  private String pathStopVol = pathP + "export" + "/" + "timeout3";
  private String pathFlush = pathP + "export" + "/" + "timeout2";
  private String pathDpTo = pathP + "export" + "/" + "timeout";
  private String pathActTo = "act/timeout";
  private String pathDeaTo = "deact/timeout";
  private String pathExpForce = pathP + "export" + "/" + "force";
  private String pathImportVolChkTimeout = pathP + "import" + "/" + "vgsto";
  private String pathExportVolChkTimeout = pathP + "export" + "/" + "vgsto";
  /**
   * The VOLMGR_TYPE constants are compared against volmgrType case-insensitively, so "lvm" and
   * "LVM" select the same layout.
   */
  static final String VOLMGR_TYPE_VXVM = "VxVM";
  static final String VOLMGR_TYPE_LVM = "LVM";

  // for ZFS support
  private boolean checkBoxPingBK;
  private boolean checkBoxExpBK;
  private String pathPingTo = pathP + "zpool" + "/" + "pingto";
  private String pathPingchk = pathP + "zpool" + "/" + "pingchk";
  static final String VOLMGR_TYPE_ZFSPOOL = "zfspool";
  /**
   * pingChkTo is read once in init from the policy property pathPingTo, in both wizard and normal
   * mode. It is added to the ZFS activation timeout only when ping check is selected.
   */
  private int pingChkTo = 0;
  private JPanel jPanelPing = new JPanel();
  private JCheckBox jCheckBoxPing = new JCheckBox();
  private JPanel jPanelExp = new JPanel();
  private JCheckBox jCheckBoxExp = new JCheckBox();

  /**
   * jCheckBox1 maps to pathClear and jCheckBox2 maps to pathForce. A value of "1" means selected.
   */
  private JCheckBox jCheckBox1 = new JCheckBox();
  private JCheckBox jCheckBox2 = new JCheckBox();
  private JPanel jPanel7 = new JPanel();
  private JLabel jLabelVstartTo = new JLabel();
  private JPanel jPanel10 = new JPanel();
  /**
   * The field-to-key mapping is: 1 pathStartVol, 2 pathStopVol, 3 pathFlush, 4 pathDpTo, 5
   * pathIpTo, 6 pathImportVolChkTimeout, 7 pathExportVolChkTimeout. The focusLost handlers and
   * setTuningData both rely on this mapping.
   */
  private JTextField jTextField1 = new JTextField();
  private BorderLayout borderLayout6 = new BorderLayout();
  private BorderLayout borderLayout7 = new BorderLayout();
  private JLabel jLabelVstartToSec = new JLabel();
  private JPanel jPanel12 = new JPanel();
  private BorderLayout borderLayout8 = new BorderLayout();
  private JPanel jPanel13 = new JPanel();
  private JPanel jPanel14 = new JPanel();
  private FlowLayout flowLayout3 = new FlowLayout();
  private JButton jButtonInitializeDep = new JButton();
  private GridLayout gridLayout2 = new GridLayout();
  private JPanel jPanel16 = new JPanel();
  private BorderLayout borderLayout9 = new BorderLayout();
  private JLabel jLabelVstopTo = new JLabel();
  private JPanel jPanel18 = new JPanel();
  private JLabel jLabelVstopToSec = new JLabel();
  private JTextField jTextField2 = new JTextField();
  private JPanel jPanel19 = new JPanel();
  private BorderLayout borderLayout12 = new BorderLayout();
  private JPanel jPanel11 = new JPanel();
  private JPanel jPanel15 = new JPanel();
  private JLabel jLabelFlushTo = new JLabel();
  private BorderLayout borderLayout10 = new BorderLayout();
  private BorderLayout borderLayout11 = new BorderLayout();
  private JLabel jLabelDepTo = new JLabel();
  private JPanel jPanel17 = new JPanel();
  private JPanel jPanel20 = new JPanel();
  private JTextField jTextField3 = new JTextField();
  private JLabel jLabelFlushToSec = new JLabel();
  private JTextField jTextField4 = new JTextField();
  private JLabel jLabelDepToSec = new JLabel();
  private JPanel jPanel21 = new JPanel();
  private BorderLayout borderLayout13 = new BorderLayout();
  private JLabel jLabelImpTo = new JLabel();
  private JPanel jPanel22 = new JPanel();
  private JTextField jTextField5 = new JTextField();
  private JLabel jLabelImpToSec = new JLabel();
  private JLabel jLabelVstatusConfToImp = new JLabel();
  private JLabel jLabelVstatusConfToSecImp = new JLabel();
  private JPanel jPanel23 = new JPanel();
  private JPanel jPanel24 = new JPanel();
  private JTextField jTextField6 = new JTextField();
  private BorderLayout borderLayout14 = new BorderLayout();
  private JLabel jLabelVstatusConfToExp = new JLabel();
  private JLabel jLabelVstatusConfToSecExp = new JLabel();
  private JPanel jPanel25 = new JPanel();
  private JPanel jPanel26 = new JPanel();
  private JTextField jTextField7 = new JTextField();
  private BorderLayout borderLayout15 = new BorderLayout();

  /**
   * jbInit must run before init, because init localizes and fills components that jbInit creates.
   */
  public PropResDetailTurnVXDG(Dialog parent, CalnotiaHead _clpHead, String _resName, String _resType, boolean _wizard)
      throws HeadlessException {
    super(parent);
    clpHead = _clpHead;
    resName = _resName;
    resType = _resType;
    wizard = _wizard;
    // Any exception from either step is printed and swallowed, so a partly initialized dialog can
    // still be returned. For example, a non-numeric pingto policy value makes Integer.parseInt in
    // init throw, which skips the value loading and the snapshot after it.
    try {
      jbInit();
      init();
    } catch (Exception ex) {
      ex.printStackTrace();
    }
  }

  /**
   * Callers read this after the modal dialog closes. It is true only if Ok passed checkNumeric.
   */
  public boolean isOK() {
    return selectOK;
  }

  /**
   * Both tab grids are filled here in an initial order; setVolmgrType later reorders them. The
   * button and tab texts set here are replaced by resource bundle strings in init.
   */
  private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder(5, 5, 0, 5);
    border2 = BorderFactory.createEmptyBorder(0, 10, 0, 10);
    getContentPane().setLayout(borderLayout1);
    jButtonOk.setText("Ok");
    jButtonOk.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonOk_actionPerformed(e);
      }
    });
    jButtonCancel.setText("Cancel");
    jButtonCancel.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonCancel_actionPerformed(e);
      }
    });
    jPanel1.setLayout(flowLayout1);
    flowLayout1.setAlignment(FlowLayout.RIGHT);
    jTabbedPane1.setBorder(border1);
    jTabbedPane1.setPreferredSize(new Dimension(495, 385));
    // Apply starts disabled. Only the edit handlers enable it, and only Apply itself disables it
    // again.
    jButtonApply.setEnabled(false);
    jButtonApply.setText("Apply(A)");
    jButtonApply.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonApply_actionPerformed(e);
      }
    });
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    gridLayout1.setRows(7);
    jPanel4.setLayout(borderLayout3);
    jPanel5.setLayout(borderLayout4);
    jPanel6.setLayout(borderLayout5);
    jButtonInitialize.setText("Initialize(I)");
    jButtonInitialize.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonInitialize_actionPerformed(e);
      }
    });
    jPanel9.setLayout(flowLayout2);
    flowLayout2.setAlignment(FlowLayout.RIGHT);
    jPanel4.setBorder(border2);
    jPanel5.setBorder(border2);
    jPanel6.setBorder(border2);
    // Because the dialog is modal, setVisible(true) blocks the caller until dispose. This lets the
    // caller check isOK right after showing it.
    setModal(true);
    setResizable(false);
    setTitle("Virtual IP resource turnig properties");
    jCheckBox1.setText("Clear Host ID");
    jCheckBox1.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBox1_actionPerformed(e);
      }
    });
    jCheckBox2.setText("Force");
    jCheckBox2.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBox2_actionPerformed(e);
      }
    });
    jCheckBoxPing.setText("Ping check(P)");
    jCheckBoxPing.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxPing_actionPerformed(e);
      }
    });
    jCheckBoxExp.setText("Force export(F)");
    jCheckBoxExp.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jCheckBoxExp_actionPerformed(e);
      }
    });
    jPanel7.setBorder(border2);
    jPanel7.setLayout(borderLayout6);
    jLabelVstartTo.setLabelFor(jTextField1);
    jLabelVstartTo.setText("Start Volumes Timeout");
    jLabelVstartToSec.setText("sec");
    jTextField1.setPreferredSize(new Dimension(40, 21));
    jTextField1.setText("");
    jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
    // A caret listener fires on every caret move, including programmatic setText calls.
    // jTextFields_caretUpdate therefore ignores events from fields that do not own focus.
    jTextField1.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField1_caretUpdate(e);
      }
    });
    // On leaving the field, an empty value or one below 1 is replaced with the stored
    // configuration value.
    jTextField1.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField1_focusLost(e);
      }
    });
    jPanel12.setLayout(borderLayout8);
    jPanel14.setLayout(flowLayout3);
    flowLayout3.setAlignment(FlowLayout.RIGHT);
    jButtonInitializeDep.setText("Initialize(I)");
    jButtonInitializeDep.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonInitializeDep_actionPerformed(e);
      }
    });
    jPanel13.setLayout(gridLayout2);
    gridLayout2.setColumns(1);
    gridLayout2.setRows(5);
    jPanel16.setBorder(border2);
    jPanel16.setLayout(borderLayout9);
    jLabelVstopTo.setLabelFor(jTextField2);
    jLabelVstopTo.setText("Stop Volumes Timeout");
    jLabelVstopToSec.setText("sec");
    jTextField2.setPreferredSize(new Dimension(40, 21));
    jTextField2.setText("");
    jTextField2.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField2.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField2_caretUpdate(e);
      }
    });
    jTextField2.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField2_focusLost(e);
      }
    });
    jPanel19.setLayout(borderLayout12);
    jLabelFlushTo.setLabelFor(jTextField3);
    jLabelFlushTo.setText("Flush Timeout");
    jPanel11.setLayout(borderLayout10);
    jPanel11.setBorder(border2);
    jPanel15.setLayout(borderLayout11);
    jPanel15.setBorder(border2);
    jLabelDepTo.setLabelFor(jTextField4);
    jLabelDepTo.setText("Deport Timeout");
    jLabelFlushToSec.setText("sec");
    jLabelDepToSec.setText("sec");
    jTextField4.setPreferredSize(new Dimension(40, 21));
    jTextField4.setText("");
    jTextField4.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField4.setScrollOffset(0);
    jTextField4.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField4_caretUpdate(e);
      }
    });
    jTextField4.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField4_focusLost(e);
      }
    });
    jTextField3.setPreferredSize(new Dimension(40, 21));
    jTextField3.setText("");
    jTextField3.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField3.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField3_caretUpdate(e);
      }
    });
    jTextField3.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField3_focusLost(e);
      }
    });
    jPanel21.setBorder(border2);
    jPanel21.setLayout(borderLayout13);
    jLabelImpTo.setLabelFor(jTextField5);
    jLabelImpTo.setText("Import Timeout");
    jLabelImpToSec.setText("sec");
    jTextField5.setPreferredSize(new Dimension(40, 21));
    jTextField5.setText("");
    jTextField5.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField5.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField5_caretUpdate(e);
      }
    });
    jTextField5.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField5_focusLost(e);
      }
    });
    jPanel23.setBorder(border2);
    jPanel23.setLayout(borderLayout14);
    jLabelVstatusConfToImp.setLabelFor(jTextField6);
    jLabelVstatusConfToImp.setText("Volume Status Config Timeout");
    jLabelVstatusConfToSecImp.setText("sec");
    jTextField6.setPreferredSize(new Dimension(40, 21));
    jTextField6.setText("");
    jTextField6.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField6.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField6_caretUpdate(e);
      }
    });
    jTextField6.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField6_focusLost(e);
      }
    });
    jPanel25.setBorder(border2);
    jPanel25.setLayout(borderLayout15);
    jLabelVstatusConfToExp.setLabelFor(jTextField7);
    jLabelVstatusConfToExp.setText("Export Volume Status Config Timeout");
    jLabelVstatusConfToSecExp.setText("sec");
    jTextField7.setPreferredSize(new Dimension(40, 21));
    jTextField7.setText("");
    jTextField7.setHorizontalAlignment(SwingConstants.RIGHT);
    jTextField7.addCaretListener(new javax.swing.event.CaretListener() {
      public void caretUpdate(CaretEvent e) {
        jTextField7_caretUpdate(e);
      }
    });
    jTextField7.addFocusListener(new java.awt.event.FocusAdapter() {
      public void focusLost(FocusEvent e) {
        jTextField7_focusLost(e);
      }
    });
    getContentPane().add(jPanel1, BorderLayout.SOUTH);
    jPanel1.add(jButtonOk, null);
    jPanel1.add(jButtonCancel, null);
    jPanel1.add(jButtonApply, null);
    getContentPane().add(jTabbedPane1, BorderLayout.CENTER);

    // The "Import" tab is index 0, which setDisabledObjects selects at the end. checkNumeric
    // passes jPanel2 and jPanel12 to getTabTitle to name the tab that holds each field.
    jTabbedPane1.add(jPanel2, "Import");
    jPanel2.add(jPanel3, BorderLayout.NORTH);
    // jPanel4 holds no component and keeps the first grid row empty. The rearrangement in
    // setDisabledObjects never removes it, and it never removes jPanel21 either, so the import
    // timeout row is always the first visible row.
    jPanel3.add(jPanel4, null);
    jPanel3.add(jPanel21, null);
    jPanel21.add(jLabelImpTo, BorderLayout.WEST);
    jPanel21.add(jPanel22, BorderLayout.EAST);

    jPanel3.add(jPanel7, null);
    jPanel7.add(jLabelVstartTo, BorderLayout.WEST);
    jPanel7.add(jPanel10, BorderLayout.EAST);
    jPanel10.add(jTextField1, null);
    jPanel10.add(jLabelVstartToSec, null);

    jPanel3.add(jPanel23, null);
    jPanel23.add(jLabelVstatusConfToImp, BorderLayout.WEST);
    jPanel23.add(jPanel24, BorderLayout.EAST);
    jPanel24.add(jTextField6, null);
    jPanel24.add(jLabelVstatusConfToSecImp, null);

    jPanel3.add(jPanel5, null);
    jPanel5.add(jCheckBox1, BorderLayout.WEST);

    jPanel3.add(jPanel6, null);
    jPanel6.add(jCheckBox2, BorderLayout.WEST);

    // for zfs
    jPanelPing.setBorder(BorderFactory.createEmptyBorder(0, 40, 0, 10));
    jPanelPing.setLayout(borderLayout7);
    jPanelPing.add(jCheckBoxPing, BorderLayout.WEST);
    jPanel3.add(jPanelPing, null);

    jPanel2.add(jPanel9, BorderLayout.SOUTH);
    jPanel9.add(jButtonInitialize, null);

    jTabbedPane1.add(jPanel12, "Deport");
    jPanel12.add(jPanel13, BorderLayout.NORTH);
    jPanel13.add(jPanel19, null);
    jPanel13.add(jPanel16, null);
    jPanel16.add(jLabelVstopTo, BorderLayout.WEST);
    jPanel16.add(jPanel18, BorderLayout.EAST);
    jPanel18.add(jTextField2, null);
    jPanel18.add(jLabelVstopToSec, null);

    jPanel13.add(jPanel11, null);
    jPanel11.add(jLabelFlushTo, BorderLayout.WEST);
    jPanel11.add(jPanel17, BorderLayout.EAST);
    jPanel17.add(jTextField3, null);
    jPanel17.add(jLabelFlushToSec, null);

    jPanel13.add(jPanel15, null);
    jPanel15.add(jLabelDepTo, BorderLayout.WEST);
    jPanel15.add(jPanel20, BorderLayout.EAST);
    jPanel20.add(jTextField4, null);
    jPanel20.add(jLabelDepToSec, null);

    jPanel13.add(jPanel25, null);
    jPanel25.add(jLabelVstatusConfToExp, BorderLayout.WEST);
    jPanel25.add(jPanel26, BorderLayout.EAST);
    jPanel26.add(jTextField7, null);
    jPanel26.add(jLabelVstatusConfToSecExp, null);

    // for zfs
    jPanelExp.setBorder(border2);
    jPanelExp.setLayout(new BorderLayout());
    jPanelExp.add(jCheckBoxExp, BorderLayout.WEST);
    jPanel13.add(jPanelExp, null);

    jPanel12.add(jPanel14, BorderLayout.SOUTH);
    jPanel14.add(jButtonInitializeDep, null);
    jPanel22.add(jTextField5, null);
    jPanel22.add(jLabelImpToSec, null);
  }

  /**
   * Labels are localized from the bundle, keyed by the class name and the component name. Then
   * numeric documents are installed, Enter and Escape are bound, the values are loaded, and the
   * baseline snapshot is taken.
   */
  private void init() {
    ResourceBundle rb = clpHead.getI18N();
    CalnotiaI18N.setBundle(jButtonApply, rb, getClass().toString(), "jButtonApply");
    CalnotiaI18N.setBundle(jButtonCancel, rb, getClass().toString(), "jButtonCancel");
    CalnotiaI18N.setBundle(jButtonInitialize, rb, getClass().toString(), "jButtonInitialize");
    CalnotiaI18N.setBundle(jButtonInitializeDep, rb, getClass().toString(), "jButtonInitializeDep");
    CalnotiaI18N.setBundle(jButtonOk, rb, getClass().toString(), "jButtonOk");
    CalnotiaI18N.setBundle(jTabbedPane1, rb, getClass().toString(), "jTabbedPane1");
    CalnotiaI18N.setBundle(jCheckBox1, rb, getClass().toString(), "jCheckBox1");
    CalnotiaI18N.setBundle(jCheckBox2, rb, getClass().toString(), "jCheckBox2");
    CalnotiaI18N.setBundle(jCheckBoxPing, rb, getClass().toString(), "jCheckBoxPing");
    CalnotiaI18N.setBundle(jCheckBoxExp, rb, getClass().toString(), "jCheckBoxExp");
    CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog");
    CalnotiaI18N.setBundle(jLabelImpTo, rb, getClass().toString(), "jLabelImpTo");
    CalnotiaI18N.setBundle(jLabelImpToSec, rb, getClass().toString(), "jLabelImpToSec");
    CalnotiaI18N.setBundle(jLabelVstartTo, rb, getClass().toString(), "jLabelVstartTo");
    CalnotiaI18N.setBundle(jLabelVstartToSec, rb, getClass().toString(), "jLabelVstartToSec");
    CalnotiaI18N.setBundle(jLabelVstopTo, rb, getClass().toString(), "jLabelVstopTo");
    CalnotiaI18N.setBundle(jLabelVstopToSec, rb, getClass().toString(), "jLabelVstopToSec");
    CalnotiaI18N.setBundle(jLabelFlushTo, rb, getClass().toString(), "jLabelFlushTo");
    CalnotiaI18N.setBundle(jLabelFlushToSec, rb, getClass().toString(), "jLabelFlushToSec");
    CalnotiaI18N.setBundle(jLabelDepTo, rb, getClass().toString(), "jLabelDepTo");
    CalnotiaI18N.setBundle(jLabelDepToSec, rb, getClass().toString(), "jLabelDepToSec");

    CalnotiaI18N.setBundle(jLabelVstatusConfToImp, rb, getClass().toString(), "jLabelVstatusConfToImp");
    CalnotiaI18N.setBundle(jLabelVstatusConfToSecImp, rb, getClass().toString(), "jLabelVstatusConfToSecImp");
    CalnotiaI18N.setBundle(jLabelVstatusConfToExp, rb, getClass().toString(), "jLabelVstatusConfToExp");
    CalnotiaI18N.setBundle(jLabelVstatusConfToSecExp, rb, getClass().toString(), "jLabelVstatusConfToSecExp");

    // setDocument replaces a field's content with the new, empty document. The documents must
    // therefore be installed before the values are loaded below, or the loaded text would be lost.
    jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
    jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
    jTextField3.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
    jTextField4.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
    jTextField5.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));

    // Fields 6 and 7 get a second argument of 3 instead of the 4 used for the other five fields.
    jTextField6.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));
    jTextField7.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 3));

    // Making Ok the default button means Enter in any field runs jButtonOk_actionPerformed.
    getRootPane().setDefaultButton(jButtonOk);

    // set Escape KeyEvent
    clpHead.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
      @Override
      public void keyPressed(KeyEvent e) {
        if (e.getKeyCode() == KeyEvent.VK_ESCAPE) {
          escapeKey_actionPerformed(e);
        }
      }
    });

    String strClear = "";
    String strForce = "";
    // Each method builds its own CalnotiaCfgRes from the current cluster configuration instead of
    // keeping one in a field.
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

    String strPingchk = "";
    String strForceExport = "";
    pingChkTo = Integer.parseInt(res.getPolicyProperty(pathPingTo));

    // Wizard mode shows policy defaults; otherwise the resource's current properties are shown.
    // These setText calls fire caret events, but the fields do not own focus yet, so Apply stays
    // disabled.
    if (wizard) {
      strClear = res.getPolicyProperty(pathClear);
      strForce = res.getPolicyProperty(pathForce);
      strPingchk = res.getPolicyProperty(pathPingchk);
      strForceExport = res.getPolicyProperty(pathExpForce);
      jTextField1.setText(res.getPolicyProperty(pathStartVol));
      jTextField2.setText(res.getPolicyProperty(pathStopVol));
      jTextField3.setText(res.getPolicyProperty(pathFlush));
      jTextField4.setText(res.getPolicyProperty(pathDpTo));
      jTextField5.setText(res.getPolicyProperty(pathIpTo));
      jTextField6.setText(res.getPolicyProperty(pathImportVolChkTimeout));
      jTextField7.setText(res.getPolicyProperty(pathExportVolChkTimeout));
    } else {
      strClear = res.getProperty(pathClear);
      strForce = res.getProperty(pathForce);
      strPingchk = res.getProperty(pathPingchk);
      strForceExport = res.getProperty(pathExpForce);
      jTextField1.setText(res.getProperty(pathStartVol));
      jTextField2.setText(res.getProperty(pathStopVol));
      jTextField3.setText(res.getProperty(pathFlush));
      jTextField4.setText(res.getProperty(pathDpTo));
      jTextField5.setText(res.getProperty(pathIpTo));
      jTextField6.setText(res.getProperty(pathImportVolChkTimeout));
      jTextField7.setText(res.getProperty(pathExportVolChkTimeout));
    }
    // Only the exact string "1" selects a box; "0", an empty string or any other value leaves it
    // cleared.
    jCheckBox1.setSelected(strClear.equals(Integer.toString(1)));
    jCheckBox2.setSelected(strForce.equals(Integer.toString(1)));

    jCheckBoxPing.setSelected(strPingchk.equals(Integer.toString(1)));
    jCheckBoxExp.setSelected(strForceExport.equals(Integer.toString(1)));

    // The snapshot is taken after loading, so the loaded values become the baseline that Cancel
    // restores and the edit handlers compare against.
    dataReset();
  }

  /**
   * On activation, the default button is re-set in wizard mode and focus moves to the import
   * timeout field. Closing the window behaves like Cancel.
   */
  @Override
  protected void processWindowEvent(WindowEvent e) {
    // window activated
    if (e.getID() == WindowEvent.WINDOW_ACTIVATED) {
      if (wizard) {
        getRootPane().setDefaultButton(jButtonOk);
      }
      jTextField5.requestFocusInWindow();
    }
    // window close
    if (e.getID() == WindowEvent.WINDOW_CLOSING) {
      dataReload();
      if (!wizard) {
        preDispose();
      }
      dispose();
    }
    // super is still called for every event, so the normal window listeners and default close
    // handling still run after the custom steps.
    super.processWindowEvent(e);
  }

  /**
   * In normal mode, Ok, Cancel, Escape and close call this. In wizard mode it runs only when
   * setTuningData is called, since Ok does not write in wizard mode.
   */
  private void preDispose() {
    clpHead.removeAllListener((JPanel) getContentPane());
  }

  /**
   * A wait cursor runs while validating and writing. Every exit path interrupts it, including the
   * early return when validation fails, which leaves the dialog open for correction.
   */
  void jButtonOk_actionPerformed(ActionEvent e) {
    WinWaitCursor winCur = new WinWaitCursor(this);
    winCur.start();

    if (!checkNumeric()) {
      winCur.interrupt();
      winCur = null;
      return;
    }

    // The snapshot is taken before writing, so later restores keep the accepted values.
    // setTuningData also snapshots again at its end.
    dataReset();
    selectOK = true;

    // In wizard mode the values stay only in the fields. The caller must call setTuningData later
    // to store them.
    if (!wizard) {
      setTuningData(resName, resType);
    }

    winCur.interrupt();
    winCur = null;
    if (!wizard) {
      preDispose();
    }
    dispose();
  }

  /**
   * Restoring the snapshot matters because the field contents outlive dispose, and setTuningData
   * reads them if it is called afterwards.
   */
  void jButtonCancel_actionPerformed(ActionEvent e) {
    dataReload();
    if (!wizard) {
      preDispose();
    }
    dispose();
  }

  /**
   * Apply works like Ok but always writes, keeps the dialog open, and leaves selectOK unchanged.
   * Disabling the button afterwards makes the next edit the trigger to enable it again.
   */
  void jButtonApply_actionPerformed(ActionEvent e) {
    WinWaitCursor winCur = new WinWaitCursor(this);
    winCur.start();

    if (!checkNumeric()) {
      winCur.interrupt();
      winCur = null;
      return;
    }

    dataReset();
    setTuningData(resName, resType);
    jButtonApply.setEnabled(false);

    winCur.interrupt();
    winCur = null;
  }

  void escapeKey_actionPerformed(KeyEvent e) {
    dataReload();
    if (!wizard) {
      preDispose();
    }
    dispose();
  }

  /**
   * Resets only the Import tab controls (Clear, Force, Ping and fields 1, 5 and 6) to the policy
   * defaults. setPingCheckBox is called because the ping box's enabled state depends on Force,
   * which may have just changed.
   */
  void jButtonInitialize_actionPerformed(ActionEvent e) {
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
    String strClear = res.getPolicyProperty(pathClear);
    String strForce = res.getPolicyProperty(pathForce);
    jCheckBox1.setSelected(strClear.equals(Integer.toString(1)));
    jCheckBox2.setSelected(strForce.equals(Integer.toString(1)));
    // zfs
    String strCheckPing = res.getPolicyProperty(pathPingchk);
    jCheckBoxPing.setSelected(strCheckPing.equals(Integer.toString(1)));
    setPingCheckBox();

    jTextField1.setText(res.getPolicyProperty(pathStartVol));
    jTextField5.setText(res.getPolicyProperty(pathIpTo));
    jTextField6.setText(res.getPolicyProperty(pathImportVolChkTimeout));
    if (wizard) {
      return;
    }
    // If all six reset values equal the snapshot, the method returns without touching Apply. It
    // does not disable Apply, so a button enabled by earlier edits stays enabled.
    if ((checkBoxBK1 == jCheckBox1.isSelected()) && (checkBoxBK2 == jCheckBox2.isSelected()) &&
        (checkBoxPingBK == jCheckBoxPing.isSelected()) && textFieldBK1.equals(jTextField1.getText()) &&
        textFieldBK5.equals(jTextField5.getText()) && textFieldBK6.equals(jTextField6.getText())) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  /**
   * Resets only the Deport tab controls (fields 2, 3, 4 and 7 and Force export) to the policy
   * defaults. It uses the same snapshot comparison as the Import-tab reset.
   */
  void jButtonInitializeDep_actionPerformed(ActionEvent e) {
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
    jTextField2.setText(res.getPolicyProperty(pathStopVol));
    jTextField3.setText(res.getPolicyProperty(pathFlush));
    jTextField4.setText(res.getPolicyProperty(pathDpTo));
    String strForceExport = res.getPolicyProperty(pathExpForce);

    jCheckBoxExp.setSelected(strForceExport.equals(Integer.toString(1)));
    jTextField7.setText(res.getPolicyProperty(pathExportVolChkTimeout));
    if (wizard) {
      return;
    }
    if (textFieldBK2.equals(jTextField2.getText()) && textFieldBK3.equals(jTextField3.getText()) &&
        textFieldBK4.equals(jTextField4.getText()) && textFieldBK7.equals(jTextField7.getText()) &&
        (checkBoxExpBK == jCheckBoxExp.isSelected())) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  /**
   * Writes eleven properties to a fresh CalnotiaCfgRes for resName and resType. It then derives
   * the activation and deactivation timeouts from the field values and writes them as well.
   */
  public void setTuningData(String name, String type) {
    boolean isZfs = false;
    int pingchkflg = 0;
    String strPingchk = "";
    String strForceExport = "";
    int actTo = 0;
    int deaTo = 0;

    String strClear;
    if (jCheckBox1.isSelected()) {
      strClear = Integer.toString(1);
    } else {
      strClear = Integer.toString(0);
    }
    String strForce;
    if (jCheckBox2.isSelected()) {
      strForce = Integer.toString(1);
    } else {
      strForce = Integer.toString(0);
    }

    // The volume manager type decides which timeout formula applies; zfspool selects the ZFS
    // formula.
    if (volmgrType.toLowerCase().equals(VOLMGR_TYPE_ZFSPOOL.toLowerCase())) {
      isZfs = true;
    }

    if (jCheckBoxPing.isSelected()) {
      strPingchk = Integer.toString(1);
    } else {
      strPingchk = Integer.toString(0);
    }

    if (jCheckBoxExp.isSelected()) {
      strForceExport = Integer.toString(1);
    } else {
      strForceExport = Integer.toString(0);
    }

    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
    res.setProperty(pathClear, strClear);
    res.setProperty(pathForce, strForce);
    res.setProperty(pathPingchk, strPingchk);
    res.setProperty(pathExpForce, strForceExport);
    res.setProperty(pathStartVol, jTextField1.getText());
    res.setProperty(pathStopVol, jTextField2.getText());
    res.setProperty(pathFlush, jTextField3.getText());
    res.setProperty(pathDpTo, jTextField4.getText());
    res.setProperty(pathIpTo, jTextField5.getText());
    res.setProperty(pathImportVolChkTimeout, jTextField6.getText());
    res.setProperty(pathExportVolChkTimeout, jTextField7.getText());

    // *** action and deactiv timeout setting ***
    int impotTo = Integer.parseInt(jTextField5.getText());
    int vxrcvTo = Integer.parseInt(jTextField1.getText());
    int vxvolTo = Integer.parseInt(jTextField2.getText());
    int flushTo = Integer.parseInt(jTextField3.getText());
    int depotTo = Integer.parseInt(jTextField4.getText());
    int importVolChkTo = Integer.parseInt(jTextField6.getText());
    int exportVolChkTo = Integer.parseInt(jTextField7.getText());
    // expForce is read back from res after being written above, rather than taken from
    // strForceExport.
    int expForce = Integer.parseInt(res.getProperty(pathExpForce));
    int clear = Integer.parseInt(strClear);
    int force = Integer.parseInt(strForce);

    if (isZfs) {
      if (jCheckBoxPing.isSelected()) {
        pingchkflg = 1;
      } else {
        pingchkflg = 0;
      }

      // In the ZFS formulas, for example, import 60, Force on, ping on and pingChkTo 10 give actTo
      // = 60*(1+3) + 10 + PROP_RC_TIMEO_BASE = 250 + base. pingchkflg follows the checkbox
      // selection whether or not the box is enabled.
      actTo = ((impotTo * (force + 3)) + (pingChkTo * pingchkflg) + CalnotiaCfgRes.PROP_RC_TIMEO_BASE);
      deaTo = ((depotTo * (expForce + 1)) + CalnotiaCfgRes.PROP_RC_TIMEO_BASE);
    } else {
      // In the non-ZFS formulas, for example, import 60, Clear on, Force off, start volumes 30 and
      // volume check 10 give actTo = 60*2 + 30 + 10 + base = 160 + base. deaTo doubles the deport
      // timeout when Force export is "1", even though that box is hidden outside ZFS.
      actTo = ((impotTo * (1 + clear + force)) + vxrcvTo + importVolChkTo + CalnotiaCfgRes.PROP_RC_TIMEO_BASE);
      deaTo = ((depotTo * (1 + expForce)) + flushTo + vxvolTo + exportVolChkTo + CalnotiaCfgRes.PROP_RC_TIMEO_BASE);
    }

    res.setProperty(pathActTo, Integer.toString(actTo));
    res.setProperty(pathDeaTo, Integer.toString(deaTo));
    // In wizard mode, Ok skipped preDispose, so the listeners are removed here once the caller
    // stores the data.
    if (wizard) {
      preDispose();
    }
    dataReset();
  }

  /**
   * Checks the fields in the order 1 to 7 and stops at the first failure. Fields 1, 5 and 6 report
   * the Import tab title; fields 2, 3, 4 and 7 report the Deport tab title. Disabled fields are
   * checked too.
   */
  boolean checkNumeric() {
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel2), jTextField1)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel12), jTextField2)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel12), jTextField3)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel12), jTextField4)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel2), jTextField5)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel2), jTextField6)) {
      return false;
    }
    if (!CalnotiaUtil.checkNumeric(clpHead, this, clpHead.getTabTitle(false, jPanel12), jTextField7)) {
      return false;
    }

    return true;
  }

  /**
   * Restores every control from the last snapshot. The setText calls fire caret events, but a
   * restored field equals its snapshot, so Apply is not enabled by them.
   */
  public void dataReload() {
    jCheckBox1.setSelected(this.checkBoxBK1);
    jCheckBox2.setSelected(this.checkBoxBK2);
    jCheckBoxPing.setSelected(this.checkBoxPingBK);
    jCheckBoxExp.setSelected(this.checkBoxExpBK);

    jTextField1.setText(this.textFieldBK1);
    jTextField2.setText(this.textFieldBK2);
    jTextField3.setText(this.textFieldBK3);
    jTextField4.setText(this.textFieldBK4);
    jTextField5.setText(this.textFieldBK5);
    jTextField6.setText(this.textFieldBK6);
    jTextField7.setText(this.textFieldBK7);
  }

  /**
   * Records the current state of all four checkboxes and seven fields as the baseline for
   * dataReload and for the Apply comparisons.
   */
  public void dataReset() {
    this.checkBoxBK1 = jCheckBox1.isSelected();
    this.checkBoxBK2 = jCheckBox2.isSelected();
    this.checkBoxPingBK = jCheckBoxPing.isSelected();
    this.checkBoxExpBK = jCheckBoxExp.isSelected();

    this.textFieldBK1 = jTextField1.getText();
    this.textFieldBK2 = jTextField2.getText();
    this.textFieldBK3 = jTextField3.getText();
    this.textFieldBK4 = jTextField4.getText();
    this.textFieldBK5 = jTextField5.getText();
    this.textFieldBK6 = jTextField6.getText();
    this.textFieldBK7 = jTextField7.getText();
  }

  // ping check is available only for zfspool with force import
  private void setPingCheckBox() {
    if (VOLMGR_TYPE_ZFSPOOL.toLowerCase().equals(volmgrType.toLowerCase())) {
      jCheckBoxPing.setEnabled(jCheckBox2.isSelected());
    } else {
      jCheckBoxPing.setEnabled(false);
    }
  }

  /**
   * Any click on a checkbox enables Apply without comparing against the snapshot. For example,
   * ticking and then unticking Clear leaves Apply enabled.
   */
  void jCheckBox1_actionPerformed(ActionEvent e) {
    if (wizard) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  void jCheckBox2_actionPerformed(ActionEvent e) {
    setPingCheckBox();
    if (wizard) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  void jCheckBoxPing_actionPerformed(ActionEvent e) {
    if (wizard) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  void jCheckBoxExp_actionPerformed(ActionEvent e) {
    if (wizard) {
      return;
    }
    jButtonApply.setEnabled(true);
  }

  /**
   * Each focusLost handler passes its field with that field's property key, so an invalid entry is
   * restored from the matching property.
   */
  void jTextField1_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField1, pathStartVol);
  }

  void jTextField2_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField2, pathStopVol);
  }

  void jTextField3_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField3, pathFlush);
  }

  void jTextField4_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField4, pathDpTo);
  }

  void jTextField5_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField5, pathIpTo);
  }

  void jTextField6_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField6, pathImportVolChkTimeout);
  }

  void jTextField7_focusLost(FocusEvent e) {
    jTextFields_focusLost(jTextField7, pathExportVolChkTimeout);
  }

  // restore the stored value when the field is left empty or below 1
  void jTextFields_focusLost(JTextField tf, String dataPath) {
    tf.setText(tf.getText().trim());
    if (tf.getText().length() == 0 || (Integer.parseInt(tf.getText()) < 1)) {
      CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
      if (wizard) {
        tf.setText(res.getPolicyProperty(dataPath));
      } else {
        tf.setText(res.getProperty(dataPath));
      }
    }
  }

  /**
   * The snapshot value is read at event time, so the comparison always uses the latest dataReset.
   */
  void jTextField1_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField1, textFieldBK1);
  }

  void jTextField2_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField2, textFieldBK2);
  }

  void jTextField3_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField3, textFieldBK3);
  }

  void jTextField4_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField4, textFieldBK4);
  }

  void jTextField5_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField5, textFieldBK5);
  }

  void jTextField6_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField6, textFieldBK6);
  }

  void jTextField7_caretUpdate(CaretEvent e) {
    jTextFields_caretUpdate(jTextField7, textFieldBK7);
  }

  // implement enable button
  void jTextFields_caretUpdate(JTextField tf, String tfBK) {
    if (!tf.isFocusOwner()) {
      return;
    }
    if (wizard) {
      return;
    }
    if (!tf.getText().equals(tfBK)) {
      jButtonApply.setEnabled(true);
    }
  }

  public String getVolmgrType() {
    return volmgrType;
  }

  /**
   * Call this after construction. It can be called again, because setDisabledObjects removes the
   * rows before re-adding them, and removing a component that is not a child has no effect.
   */
  public void setVolmgrType(String volmgrType) {
    this.volmgrType = volmgrType;
    setDisabledObjects();
  }

  /**
   * Any value other than the three known types sets no flag. That gives the non-ZFS layout with
   * Clear, Force, Ping and fields 3, 6 and 7 all disabled.
   */
  private void setDisabledObjects() {
    boolean isVxvm = false;
    boolean isLvm = false;
    boolean isZfs = false;

    if (volmgrType.toLowerCase().equals(VOLMGR_TYPE_VXVM.toLowerCase())) {
      isVxvm = true;
    } else if (volmgrType.toLowerCase().equals(VOLMGR_TYPE_LVM.toLowerCase())) {
      isLvm = true;
    } else if (volmgrType.toLowerCase().equals(VOLMGR_TYPE_ZFSPOOL.toLowerCase())) {
      isZfs = true;
    }

    // rearrange the rows for the selected volume manager
    if (isZfs) {
      jPanel3.remove(jPanel7);
      jPanel3.remove(jPanel23);
      jPanel3.remove(jPanel5);
      jPanel3.remove(jPanelPing);
      jPanel3.add(jPanelPing, null);

      jPanel13.remove(jPanel15);
      jPanel13.remove(jPanel16);
      jPanel13.remove(jPanel11);
      jPanel13.remove(jPanel25);
      jPanel13.remove(jPanelExp);
      jPanel13.add(jPanel15, null);
      jPanel13.add(jPanelExp, null);
    } else {
      // The non-ZFS layout shows import, start volumes, volume status, Clear and Force on the
      // Import tab. On the Deport tab it shows stop volumes, flush, deport and export status, and
      // hides Force export.
      jPanel3.remove(jPanel6);
      jPanel3.remove(jPanelPing);
      jPanel3.remove(jPanel7);
      jPanel3.remove(jPanel23);
      jPanel3.remove(jPanel5);
      jPanel3.add(jPanel7, null);
      jPanel3.add(jPanel23, null);
      jPanel3.add(jPanel5, null);
      jPanel3.add(jPanel6, null);

      jPanel13.remove(jPanelExp);
      jPanel13.remove(jPanel15);
      jPanel13.remove(jPanel16);
      jPanel13.remove(jPanel11);
      jPanel13.remove(jPanel25);
      jPanel13.add(jPanel16, null);
      jPanel13.add(jPanel11, null);
      jPanel13.add(jPanel15, null);
      jPanel13.add(jPanel25, null);
    }

    // *** Import Tab ***
    jCheckBox1.setEnabled(isVxvm);
    jCheckBox2.setEnabled(isVxvm || isZfs);
    setPingCheckBox(); // set jCheckBoxPing enable state

    // enable LVM
    jLabelVstatusConfToImp.setEnabled(isLvm);
    jLabelVstatusConfToSecImp.setEnabled(isLvm);
    jTextField6.setEnabled(isLvm);

    // *** Deport Tab ***
    jLabelFlushTo.setEnabled(isVxvm);
    jLabelFlushToSec.setEnabled(isVxvm);
    jTextField3.setEnabled(isVxvm);

    jLabelVstatusConfToExp.setEnabled(isLvm);
    jLabelVstatusConfToSecExp.setEnabled(isLvm);
    jTextField7.setEnabled(isLvm);

    // The dialog returns to the Import tab with focus in the import timeout field, which every
    // layout shows.
    jTabbedPane1.setSelectedIndex(0);
    jTextField5.requestFocusInWindow();
  }
}
