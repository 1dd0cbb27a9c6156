/*
 * A Swing tab that edits one resource's settings: a hosted zone ID, a resource record set name, an
 * IP address, a TTL in seconds and a delete-at-deactivation flag. The host drives it through the
 * plug-in callbacks: openCB loads the values on its first call, applyBeforeCB validates them,
 * applyCB writes them to the cluster configuration and closeCB allows closing. In wizard mode the
 * fields start from policy defaults, and the apply button follows whether the input is complete.
 * Otherwise the stored values are edited, and the button is enabled once something changes. A
 * per-server instance shows only the IP field, which is stored under its server name, and it can
 * copy that value from the common tab.
 */
package gartavo;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaReg;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;

import tordenor.TabMonResParamawsdnsw;

import java.awt.BorderLayout;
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
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Set up in two stages: the first constructor builds the widgets, and init fills them with data on
 * the first openCB that is given a button.
 */
public class TabResDetailawsdns extends JPanel implements CalnotiaPlugIF {

    //--------------------------------
    //  Common
    private boolean         wizard    = true;
    /**
     * Stays null until the first openCB that is given a button stores it. That null state is how
     * openCB knows init has not run yet, and the handlers that toggle this button assume it has
     * been stored.
     */
    private JButton         applyBtn  = null;
    private CalnotiaHead     clpHead   = null;
    private String          resName   = null;
    private String          resType   = null;
    /**
     * Stays true until init has finished, so the checkbox change made while loading does not
     * enable the apply button.
     */
    private boolean         isFirst   = true;
    /**
     * Created by the tuning button. In wizard mode the same dialog is kept, so its settings
     * survive until applyCB hands them over.
     */
    private PropResDetailTurnAwsvip dlgTune = null;

    /**
     * Field text as it was right after loading or the last apply. The caret handler compares
     * against these to detect edits, and the IP focus-lost handler restores the IP from its copy.
     */
    private String          textFieldBKHost    = null;
    private String          textFieldBKRecord  = null;
    private String          textFieldBKTtl     = null;
    private String          textFieldBKIp      = null;

    //--------------------------------
    //  input data range
    private static final int   CLP_HOST_LEN        =     255; // hosted zone id
    private static final int   CLP_RECORD_LEN      =     255; // resource record set
    private static final int   CLP_IP_LEN          =      39; // IP address
    private static final int   CLP_TTL_LEN         =      10; // time to live

    // delete at deactivation
    private static final String CLP_DELETE_ON = "1";
    private static final String CLP_DELETE_OFF = "0";

    /**
     * Only the upper bound is checked, in applyBeforeCB. It is a long, so a 10-digit entry such as
     * 9999999999 parses without overflow and is then rejected; the start value appears only in the
     * error message.
     */
    private static final int    CLP_TTL_START_VALUE    =     0; // [Sec]
    private static final long   CLP_TTL_STOP_VALUE     =  2147483647; // [Sec]

    //--------------------------------
    //  attribute
    private String pathP          = "parameters" + "/";
    private String pathHost       = pathP + "hostedzoneid";
    private String pathRecord     = pathP + "recordset";
    private String pathIp         = pathP + "ip";
    private String pathTtl        = pathP + "ttl";
    private String pathDelete     = pathP + "delete";
    /**
     * Set in init: this panel in wizard mode, otherwise the owner dialog returned by the host.
     */
    private Component    parentComp;

    //--------------------------------
    //  Per Server
    private boolean   isPerSv      = false;
    private String    svName       = null;
    private TabResDetailawsdns tabSv  = null;
    private JButton    serverBtn  = null;
    
    //--------------------------------
    //  Constructor
    public TabResDetailawsdns(boolean wiz, String group) {
        wizard = wiz;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds no widgets and keeps the default wizard flag. It sets only the state that getTarget
     * reads.
     */
    public TabResDetailawsdns(CalnotiaHead head, String name, String type) {
        clpHead = head;
        resName = name;
        resType = type;
    }

    /**
     * Returns a one-element array holding the hosted zone ID read for svName, or null when that
     * property is missing. It needs clpHead, resName and resType to be set, either by the second
     * constructor or by openCB.
     */
    public String[] getTarget() {
        String[] ret = {null};
        CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
        String tmpHost   = res.getProperty(pathHost, svName);
        if (tmpHost == null) { return null; }
        ret[0] = tmpHost;
        return ret;
    }

    //--------------------------------
    //  GUI data
    private BorderLayout    borderLayout1    = new BorderLayout();
    private GridLayout      gridLayout1      = new GridLayout();
    private GridLayout      gridLayout2      = new GridLayout();
    private JPanel          jPanelUp         = new JPanel();
    private JPanel          jPanel           = new JPanel();
    private JPanel          jPanelHost       = new JPanel();
    private JPanel          jPanelRecord     = new JPanel();
    private JPanel          jPanelTtl        = new JPanel();
    private JPanel          jPanelIp         = new JPanel();
    private JPanel          jPanelDelete         = new JPanel();
    private JPanel          jPanelBottom     = new JPanel();
    private JPanel          jPanelDown       = new JPanel();
    private JPanel          jPanelNull       = new JPanel();
    private JLabel          jLabelHost       = new JLabel();
    private JLabel          jLabelRecord     = new JLabel();
    private JLabel          jLabelTtl        = new JLabel();
    private JLabel          jLabelSec        = new JLabel();
    private JLabel          jLabelIp         = new JLabel();
    private JLabel          jLabelDelete         = new JLabel();
    private JLabel          jLabelDMY1       = new JLabel();
    private JLabel          jLabelDMY2       = new JLabel();
    private JLabel          jLabelDMY3       = new JLabel();
    private JPanel          jPanelBottomOuter = new JPanel();
    public JTextField       jTextFieldHost    = new JTextField();
    public JTextField       jTextFieldRecord  = new JTextField();
    public JTextField       jTextFieldTtl     = new JTextField();
    public JTextField       jTextFieldIp      = new JTextField();
    public JCheckBox        jCheckBoxDelete      = new JCheckBox();

    private BorderLayout    borderLayoutHost      = new BorderLayout();
    private BorderLayout    borderLayoutRecord      = new BorderLayout();
    private BorderLayout    borderLayoutTtl      = new BorderLayout();
    private BorderLayout    borderLayoutIp      = new BorderLayout();
    private BorderLayout    borderLayoutDelete      = new BorderLayout();

    private Border          border1;
    private Border          border2;
    private JButton         jButtonTuning = new JButton();
    private FlowLayout      flowLayout1 = new FlowLayout();
    private FlowLayout      flowLayout2 = new FlowLayout();

    /**
     * Lays out a six-row grid: hosted zone, record set, an empty spacer, IP, TTL and the checkbox.
     * Each row puts a 170-pixel label on the left, the field in the centre and a 30-pixel filler
     * or "Sec" on the right, so the fields line up. Focus-lost events go to trimming and
     * restoring, and caret events go to the apply-button logic.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(20,5,20,5);
        border2 = BorderFactory.createEmptyBorder(5,0,5,0);
        this.setLayout(borderLayout1);
        jPanelUp.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(1);
        jPanel.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        // Six rows, matching the six panels added to jPanel below in order.
        gridLayout2.setRows(6);
        jPanel.setBorder(border1);
        this.add(jPanelUp, BorderLayout.NORTH);
        jPanelUp.add(jPanel, null);
        jLabelHost.setPreferredSize(new Dimension(170, 17));
        jLabelDMY1.setPreferredSize(new Dimension(30, 17));
        jLabelHost.setLabelFor(jTextFieldHost);
        // English defaults; init replaces the label texts from the resource bundle.
        jLabelHost.setText("Hosted Zone ID");
        jPanelHost.setLayout(borderLayoutHost);
        jPanelHost.setBorder(border2);
        jPanelHost.add(jLabelHost, BorderLayout.WEST);
        jPanelHost.add(jTextFieldHost, BorderLayout.CENTER);
        jPanelHost.add(jLabelDMY1, BorderLayout.EAST);
        jPanel.add(jPanelHost);
        jTextFieldHost.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldHost_focusLost(e);
            }
        });
        jTextFieldHost.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldHost_caretUpdate(e);
            }
        });

        jLabelRecord.setPreferredSize(new Dimension(170, 17));
        jLabelDMY2.setPreferredSize(new Dimension(30, 17));
        jLabelRecord.setLabelFor(jTextFieldRecord);
        jLabelRecord.setText("Resource Record Set Name");
        jPanelRecord.setLayout(borderLayoutRecord);
        jPanelRecord.setBorder(border2);
        jPanelRecord.add(jLabelRecord, BorderLayout.WEST);
        jPanelRecord.add(jTextFieldRecord, BorderLayout.CENTER);
        jPanelRecord.add(jLabelDMY2, BorderLayout.EAST);
        jPanel.add(jPanelRecord);
        jTextFieldRecord.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldRecord_focusLost(e);
            }
        });
        jTextFieldRecord.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldRecord_caretUpdate(e);
            }
        });

        // An empty panel takes the third grid row as a gap between the record set and the IP.
        jPanel.add(jPanelNull);
        jLabelIp.setPreferredSize(new Dimension(170, 17));
        jLabelDMY3.setPreferredSize(new Dimension(30, 17));
        jLabelIp.setLabelFor(jTextFieldIp);
        jLabelIp.setText("IP Address");
        jPanelIp.setLayout(borderLayoutIp);
        jPanelIp.setBorder(border2);
        jPanelIp.add(jLabelIp, BorderLayout.WEST);
        jPanelIp.add(jTextFieldIp, BorderLayout.CENTER);
        jPanelIp.add(jLabelDMY3, BorderLayout.EAST);
        jPanel.add(jPanelIp);
        jTextFieldIp.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldIp_focusLost(e);
            }
        });
        jTextFieldIp.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldIp_caretUpdate(e);
            }
        });

        jLabelTtl.setPreferredSize(new Dimension(170, 17));
        jLabelSec.setPreferredSize(new Dimension(30, 17));
        jLabelTtl.setLabelFor(jTextFieldTtl);
        jLabelTtl.setText("TTL");
        jLabelSec.setText("Sec");
        jPanelTtl.setLayout(borderLayoutTtl);
        jPanelTtl.setBorder(border2);
        jPanelTtl.add(jLabelTtl, BorderLayout.WEST);
        jPanelTtl.add(jTextFieldTtl, BorderLayout.CENTER);
        jPanelTtl.add(jLabelSec, BorderLayout.EAST);
        jPanel.add(jPanelTtl);
        jTextFieldTtl.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldTtl_focusLost(e);
            }
        });
        jTextFieldTtl.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldTtl_caretUpdate(e);
            }
        });

        jCheckBoxDelete.setText("Delete a resource record set at deactivation");
        jPanelDelete.setLayout(borderLayoutDelete);
        jPanelDelete.setBorder(border2);
        jPanelDelete.add(jCheckBoxDelete, BorderLayout.CENTER);
        jPanel.add(jPanelDelete);
        jCheckBoxDelete.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jCheckBoxDelete_stateChanged(e);
            }
        });
        // The tuning button sits at the bottom right, inside jPanelBottom within
        // jPanelBottomOuter, which is placed in the SOUTH of this panel.
        jButtonTuning.setText("Tuning(T)");
        jPanelBottom.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jPanelDown.setLayout(borderLayout4);
        jPanelBottomOuter.setLayout(borderLayout5);
        flowLayout2.setAlignment(FlowLayout.RIGHT);
        jPanelBottomOuter.add(jPanelBottom, BorderLayout.SOUTH);
        jPanelBottom.add(jButtonTuning, null);
        jPanelDown.add(jPanelBottomOuter, BorderLayout.CENTER);
        this.add(jPanelDown, BorderLayout.SOUTH);
        jButtonTuning.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonTuning_actionPerformed(e);
            }
        });
    }
    /**
     * Declared after jbInit, but as instance field initializers they run before the constructor
     * body, so they are non-null when jbInit uses them.
     */
    BorderLayout borderLayout4 = new BorderLayout();
    BorderLayout borderLayout5 = new BorderLayout();

    /**
     * Runs once per instance, from the first openCB that is given a button. It needs clpHead,
     * resName, resType, wizard and isPerSv to be set already.
     */
    private void init() {
        ResourceBundle rb = clpHead.getI18N();

        // Bundle entries are looked up by this class's name together with the widget's field name.
        CalnotiaI18N.setBundle(jLabelHost,    rb, this.getClass().toString(), "jLabelHost");
        CalnotiaI18N.setBundle(jLabelRecord,  rb, this.getClass().toString(), "jLabelRecord");
        CalnotiaI18N.setBundle(jLabelIp,   rb, this.getClass().toString(), "jLabelIp");
        CalnotiaI18N.setBundle(jLabelTtl, rb, this.getClass().toString(), "jLabelTtl");
        CalnotiaI18N.setBundle(jLabelSec,   rb, this.getClass().toString(), "jLabelSec");
        CalnotiaI18N.setBundle(jCheckBoxDelete, rb, this.getClass().toString(), "jCheckBoxDelete");

        CalnotiaI18N.setBundle(jButtonTuning, rb, this.getClass().toString(), "jButtonTuning");

        // Replaces each field's document with a format that limits character type and length; this
        // happens before the values below are put into the fields.
        jTextFieldHost.setDocument(    new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii,    CLP_HOST_LEN));
        jTextFieldRecord.setDocument(  new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii,    CLP_RECORD_LEN));
        jTextFieldIp.setDocument(      new CalnotiaTextFormat(CalnotiaTextFormat.FmtIP0,      CLP_IP_LEN));
        jTextFieldTtl.setDocument(     new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric,  CLP_TTL_LEN));

        CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);

        String recordDelete = null;

        // Wizard mode reads policy defaults. Edit mode either copies the IP from the common tab,
        // or reads the stored values, with the IP for svName and the other keys shared.
        if (wizard) {
            // wizard
            jTextFieldHost.setText(      res.getPolicyProperty(pathHost) );
            jTextFieldRecord.setText(    res.getPolicyProperty(pathRecord) );
            jTextFieldIp.setText(        res.getPolicyProperty(pathIp) );
            jTextFieldTtl.setText(       res.getPolicyProperty(pathTtl) );

            recordDelete = res.getPolicyProperty(pathDelete);
        } else {
            //  Common
            if (isPerSv && !clpHead.isIndividualPerSv(this) ) {
                setCommonValue();
            } else {
                jTextFieldHost.setText(      res.getProperty(pathHost) );
                jTextFieldRecord.setText(    res.getProperty(pathRecord) );
                jTextFieldIp.setText(        res.getProperty(pathIp, svName) );
                jTextFieldTtl.setText(       res.getProperty(pathTtl) );

                recordDelete = res.getProperty(pathDelete);
            }
        }

        // These copies are the baseline for change detection; applyCB refreshes them.
        textFieldBKHost = jTextFieldHost.getText();
        textFieldBKRecord   = jTextFieldRecord.getText();
        textFieldBKIp   = jTextFieldIp.getText();
        textFieldBKTtl     = jTextFieldTtl.getText();

        // A null or empty flag becomes "0". setSelected fires the item listener, but isFirst is
        // still true, so nothing is enabled.
        if (recordDelete == null || recordDelete.length() == 0) { recordDelete = CLP_DELETE_OFF; }
        if (recordDelete.equals(CLP_DELETE_ON)) {
            jCheckBoxDelete.setSelected(true);
        } else {
            jCheckBoxDelete.setSelected(false);
        }

        if (wizard) {
            parentComp = this;
        } else {
            parentComp = clpHead.getOwnerDialog(this);
        }

        // server per tab
        if (isPerSv) {
            jLabelHost.setVisible(false);
            jTextFieldHost.setVisible(false);
            jLabelRecord.setVisible(false);
            jTextFieldRecord.setVisible(false);
            jLabelTtl.setVisible(false);
            jTextFieldTtl.setVisible(false);
            jLabelSec.setVisible(false);
            jLabelDelete.setVisible(false);
            jCheckBoxDelete.setVisible(false);
            jButtonTuning.setVisible(false);
        }
    }

    //--------------------------------
    //  load tab
    public void openCB (JButton btn
                        ,CalnotiaHead head, String name, String type, String serverName ) {

        if ( btn == null ) {
          // Common tab
          setCommonValue();
          if ( wizard ) applyBtn.setEnabled(checkInputData());
          return;
        }

        // Null names become "" because they are passed on to build configuration objects.
        if (name == null) { resName = ""; } else { resName = name; }
        if (type == null) { resType = ""; } else { resType = type; }
        svName = serverName;
        if (applyBtn == null) {
            // init
            applyBtn = btn;
            clpHead = head;
            //  Per Server
            if ( serverName != null && serverName.length() > 0 ) { 
                //  Per Server
                isPerSv = true;
                tabSv =  (TabResDetailawsdns)clpHead.getCommonTab();
            } else {
                //  Common
                serverBtn =  clpHead.getServerButton();
            }
            init();
            isFirst = false;
        }
        // In wizard mode, completeness is re-checked and the hosted zone field is focused every
        // time the tab is shown.
        if (wizard) {
            applyBtn.setEnabled(checkInputData());
            jTextFieldHost.requestFocusInWindow();
        }
    }

    //--------------------------------
    //  apply button
    public boolean applyBeforeCB () {
        jTextFieldHost_focusLost(null);
        jTextFieldRecord_focusLost(null);
        jTextFieldIp_focusLost(null);
        jTextFieldTtl_focusLost(null);
        //--------------------------------
        //  input data check
        if (!checkInputData()) { return false; }

        if (!CalnotiaUtil.checkNumeric(clpHead, this
                ,clpHead.getTabTitle(false, this), jTextFieldTtl)) {
            return false;
        }
        // Parsed only after checkNumeric has passed. For example, "3000000000" is above
        // 2147483647, so message 35 is shown with the range "0" to "2147483647" and the label
        // text, while "300" passes.
        if (CLP_TTL_STOP_VALUE < Long.parseLong(jTextFieldTtl.getText()) ) {
            String[] str = new String[3];
            str[0] = Long.toString(CLP_TTL_START_VALUE);
            str[1] = Long.toString(CLP_TTL_STOP_VALUE);
            str[2] = (CalnotiaHead.getLabelForMsg(jLabelTtl.getText()))[0];
            WinMsgBox.showDialog(clpHead, clpHead.getOwnerDialog(this)
                ,clpHead.getTabTitle(false, this), str, 35 );
            return false;
        }

        return true;
    }


    /**
     * The copies are refreshed first, so later edits are compared with what was just applied.
     */
    public void applyCB () {
        textFieldBKHost = jTextFieldHost.getText();
        textFieldBKRecord   = jTextFieldRecord.getText();
        textFieldBKIp   = jTextFieldIp.getText();
        textFieldBKTtl     = jTextFieldTtl.getText();
        String recordDelete = CLP_DELETE_OFF;
        if (jCheckBoxDelete.isSelected()) { recordDelete = CLP_DELETE_ON; }
        CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
        // The shared keys are written only by the common tab; per-server tabs leave them
        // unchanged.
        if (!isPerSv) {
            res.setProperty(pathHost,       jTextFieldHost.getText() );
            res.setProperty(pathRecord,     jTextFieldRecord.getText() );
            res.setProperty(pathTtl,        jTextFieldTtl.getText() );
            res.setProperty(pathDelete,     recordDelete);
        }
        // The IP is keyed by svName, so each server tab writes its own address.
        res.setProperty(pathIp,         jTextFieldIp.getText(), svName );
        //tuning
        if (dlgTune != null && wizard && dlgTune.isOK()) { 
            dlgTune.setTuningData(resName, resType);
        }

        //  Monitor Resource
        if (wizard && !isPerSv) {
            CalnotiaCfgClus cfgClus = clpHead.getCfgCluster();
            String minType = "awsdnsw";
            String mon     = CalnotiaReg.makeKey(this.getClass().toString());
            mon            = mon + "/" + minType;
            mon            = cfgClus.getPolicyProperty(mon);
            int i;
            for (i = 1; cfgClus.isExistMonitor(mon + i); i++) ;
            mon = mon + i;
            cfgClus.createMonitor(mon, minType);
            CalnotiaCfgMonRes cfgMon = new CalnotiaCfgMonRes(cfgClus, mon, minType);
            // The new monitor gets an empty comment and is tied to this resource by setRelation.
            cfgMon.setProperty("comment", "");
            TabMonResParamawsdnsw.setRelation(cfgClus, mon, resName);
        }
    }

    /**
     * Closing is never blocked.
     */
    public boolean  closeCB () {
        return true;
    }

    /**
     * Only the IP is shared between the common tab and the per-server tabs.
     */
    private void setCommonValue () {
        jTextFieldIp.setText(   tabSv.jTextFieldIp.getText()    );
        
    }

    /**
        event(focusLost hosted zone id)
        @param     e -
        @return    - 
    */
    private void jTextFieldHost_focusLost(FocusEvent e) {
        textFields_focusLost(jTextFieldHost, pathHost,    true);
    }

    /**
        event(caretUpdate hosted zone id)
        @param     e -
        @return    - 
    */
    private void jTextFieldHost_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextFieldHost,  textFieldBKHost);
    }

    /**
        event(focusLost resource record set)
        @param     e -
        @return    - 
    */
    private void jTextFieldRecord_focusLost(FocusEvent e) {
        textFields_focusLost(jTextFieldRecord, pathRecord,  true);
    }

    /**
        event(caretUpdate resource record set)
        @param     e -
        @return    - 
    */
    private void jTextFieldRecord_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextFieldRecord,   textFieldBKRecord);
    }

    /**
        event(focusLost IP Address)
        @param     e -
        @return    - 
    */
    private void jTextFieldIp_focusLost(FocusEvent e) {
        // A blank IP in edit mode is restored from the copy made at loading or the last apply. It
        // is not read from the configuration as the other fields are. In wizard mode a blank
        // stays, and the completeness check reports it.
        jTextFieldIp.setText(jTextFieldIp.getText().trim());
        if (jTextFieldIp.getText().length() == 0 && !wizard) {
            jTextFieldIp.setText(textFieldBKIp);
        }
    }

    /**
        event(caretUpdate IP Address)
        @param     e -
        @return    - 
    */
    private void jTextFieldIp_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextFieldIp,textFieldBKIp);
    }

    /**
        event(focusLost time to live)
        @param     e -
        @return    - 
    */
    private void jTextFieldTtl_focusLost(FocusEvent e) {
        // Uses the wizard-aware variant. If the user clears the TTL in the wizard, the policy
        // default is put back and the apply button is re-evaluated.
        textFields_focusLost_wiz(jTextFieldTtl,  pathTtl,     true);
    }

    /**
        event(caretUpdate time to live)
        @param     e -
        @return    - 
    */
    private void jTextFieldTtl_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextFieldTtl, textFieldBKTtl);
    }

    /**
        event(JTextField focusLost common)
        @param     tf -
        @param     confPath -
        @param     isNotNull -
        @return    - 
    */
    private void textFields_focusLost(JTextField tf, String confPath, boolean isNotNull) {
        // Trims first; every caller passes isNotNull = true. In edit mode a blank is refilled from
        // the stored value read without a server name, so the field cannot be left empty.
        tf.setText(tf.getText().trim());
        if (!isNotNull) { return; }
        // blank -- C,common	C,server
        //			W(Wizard)   A		A
        if (tf.getText().length() == 0 && !wizard) {
            CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
            tf.setText(res.getProperty(confPath));
        }
    }

    /**
        event(JTextField focusLost common - resource wizard)
        @param     tf -
        @param     confPath -
        @param     isNotNull -
        @return    -  
    */
    private void textFields_focusLost_wiz(JTextField tf, String confPath, boolean isNotNull) {
        tf.setText(tf.getText().trim());
        if (!isNotNull) { return; }
        // blank -- C,common	C,server
        //			W(Wizard)   A		A
        CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType);
        // Blank only: edit mode restores the stored value, while the wizard restores the policy
        // default and refreshes the apply button, because it was just emptied.
        if (tf.getText().length() == 0) {
            if (!wizard) {
                tf.setText(res.getProperty(confPath));
            } else {
                tf.setText(res.getPolicyProperty(confPath));
                applyBtn.setEnabled(checkInputData());
            }
        }
    }

    /**
        event(JTextField caretUpdate common)
        @param     tf -
        @param     textFieldBK -
        @return    - 
    */
    private void textFields_caretUpdate(JTextField tf, String textFieldBK) {
        // Ignores caret moves while the field lacks focus, such as those caused by setText during
        // loading or in the focus-lost handlers. In edit mode the button is only ever enabled
        // here, so typing a value back to its original text leaves it enabled.
        if (!tf.isFocusOwner()) { return; }
        // blank
        // C,common		C,server
        // W(Wizard)   A		A
        if (wizard) {
            applyBtn.setEnabled(checkInputData());
        } else {
            // If there is a change
            if (!tf.getText().equals(textFieldBK) ) {
                applyBtn.setEnabled(true);
            }
        }
    }

    /**
        event(JCheckBoxDelete state changed)
        @param     e -
        @return    -
    */
    public void jCheckBoxDelete_stateChanged(ItemEvent e) {
        // Skips the change made by init while loading.
        if (isFirst) { return; }
        // blank
        // C,common		C,server
        // W(Wizard)   A		A
        if (!wizard) {
            // In wizard mode the flag does not affect completeness, so the apply button is left as
            // it is.
            applyBtn.setEnabled(true);
        }
    }

    /**
        event(jButtonTuning)
        @param     e -
        @return    -
    */
    public void jButtonTuning_actionPerformed(ActionEvent e) {
        // Wizard mode keeps one dialog for the whole session, so repeated presses show the same
        // settings. Edit mode creates a new dialog on each press.
        if (wizard) {
            // C,common		C,server
            // W(Wizard)   A		A
            if (dlgTune == null) {
                dlgTune = new PropResDetailTurnAwsvip(clpHead.getOwnerDialog(this)
                    , clpHead, resName, resType, wizard, svName);
            }
        } else {
            dlgTune = new PropResDetailTurnAwsvip(clpHead.getOwnerDialog(this)
                , clpHead, resName, resType, wizard, svName);
        }
        clpHead.showDialog(clpHead.getOwnerDialog(this), dlgTune);
    }

    /**
        Check for an input error
        @param     -
        @return    - result of the per-server input check
    */
    private boolean checkInputData() {
        // Checks for missing input
        if (!isPerSv) {        //  Common
            // The common tab requires the hosted zone, record set, IP and TTL to be non-blank
            // after trimming. A per-server tab requires only the IP.
            if ((jTextFieldHost.getText() == null) || (jTextFieldHost.getText().trim().length() == 0)
            || (jTextFieldRecord.getText() == null) || (jTextFieldRecord.getText().trim().length() == 0)
            || (jTextFieldIp.getText() == null) || (jTextFieldIp.getText().trim().length() == 0)
            || (jTextFieldTtl.getText() == null) || (jTextFieldTtl.getText().trim().length() == 0)) {
clpHead.LOG(32, svName+" : "+false);
                // The result is whatever the host returns for this server name and the false flag;
                // the log line records the server name and the local outcome.
                return clpHead.checkInputDataPerSv( svName, false);
            }
        } else {                    //  Per Server
            if ((jTextFieldIp.getText() == null) || (jTextFieldIp.getText().trim().length() == 0)) {
clpHead.LOG(32, svName+" : "+false);
                return clpHead.checkInputDataPerSv( svName, false);
            }
        }
clpHead.LOG(32, svName+" : "+true);
        // All required fields are filled, so the host is told true for this server, and its answer
        // is returned.
        return clpHead.checkInputDataPerSv( svName, true);
    }
}
