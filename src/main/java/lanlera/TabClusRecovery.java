/*
 * A Swing tab for cluster recovery settings: the abnormal-circumstances action, the agent restart
 * limit and its follow-up action, the no-recovery flag and the stall action, plus buttons that
 * open two further dialogs. The constructor only builds the layout. The first openCB call runs
 * init, which localizes the widgets, trims combo items for the platform, loads values from the
 * cluster config and stores baseline copies in the *BK fields. Change listeners enable the apply
 * button outside the wizard. applyBeforeCB validates, applyCB writes the widgets back to
 * CalnotiaCfgClus, and the Initialize button reloads policy defaults into the widgets without
 * saving them.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Component;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;

/**
 * A tab for cluster recovery settings. It loads values from CalnotiaCfgClus in openCB and writes
 * them back in applyCB.
 */
public class TabClusRecovery extends JPanel implements CalnotiaPlugIF
{

    private BorderLayout borderLayout1 = new BorderLayout();
    private FlowLayout flowLayout2 = new FlowLayout();
    private GridLayout gridLayout6 = new GridLayout();

    private Border border6;
    private Border border25;

    private TitledBorder titledBorder24;


    private JPanel jPanel22 = new JPanel();
    private JPanel jPanel23 = new JPanel();
    private JPanel jPanel24 = new JPanel();
    private JPanel jPanel25 = new JPanel();
    private JPanel jPanel26 = new JPanel();
    private JPanel jPanel27 = new JPanel();
    private JPanel jPanel28 = new JPanel();
    private JPanel jPanel29 = new JPanel();
    private JPanel jPanel31 = new JPanel();
    private JPanel jPanel32 = new JPanel();
    private JPanel jPanel33 = new JPanel();
    private JPanel jPanel35 = new JPanel();
    private JPanel jPanel36 = new JPanel();
    private JTextField jTextField21 = new JTextField();
    private JComboBox jComboBoxRAOMRC = new JComboBox();
    /**
     * Text of the restart-action item selected at the last load or apply; the Initialize handler
     * compares against it to decide whether to enable the apply button.
     */
    private String jComboBoxRAOMRCBK = null;
    private JLabel jLabelTime21 = new JLabel();
    private JLabel jLabelMRC = new JLabel();
    private JLabel jLabelRAOMRC = new JLabel();

    /**
     * Restart-count text at the last load or apply; the caret listener and the Initialize handler
     * compare against it.
     */
    private String textFieldBK21 = null;

    /**
     * Config keys for the agent restart count and for the action taken once that count is
     * exceeded.
     */
    public static final String xmlPathMaxRestartCount = "rm/agent/retrynum";
    public static final String xmlPathRAOMRC          = "rm/agent/action";

    // Recovery action values, indexed by the jComboBoxRAOMRC selection
    private int[] recoveryActionKeyAddValue = {
        1, 3, 4, 5
    };

    // Stored action values, indexed by the jComboBox2 selection per platform
    private int[] dispActionWin = {
        5, 6, 7
    };
    /**
     * For this platform, item i of jComboBox2 is stored as dispActionLinSol[i]; getAbnorAction
     * reverses the mapping.
     */
    private int[] dispActionLinSol = {
        2, 3
    };
    private int[] dispActionBMCA20X0b = {
        2, 3, 5, 6, 7, 8, 9, 10, 11, 12
    };
    // jComboBox2 item indices removed per platform
    private int[] removeActionWin = {
        0, 1, 2, 3, 4, 8, 9, 10, 11, 12, 13, 14, 15
    };
    private int[] removeActionLinSol = {
        0, 1, 4, 5, 6, 7, 8, 9, 10, 11, 12, 13, 14, 15
    };
    private int[] removeActionBMCA20X0b = {
        0, 1, 4, 5, 6, 7
    };

    /**
     * True when the tab runs inside the wizard. Combo and checkbox handlers then leave the apply
     * button alone, Initialize skips its comparison, and parentComp is the panel itself.
     */
    private boolean wizard = true;
    /**
     * Null until the first openCB with a non-null button; openCB uses the null check to run init
     * only once.
     */
    private JButton applyBtn = null;

    private CalnotiaHead clpHead = null;
    private CalnotiaCfgClus ctClus = null;
    private Component parentComp;

    private  String  pathRsctimeout          = "cluster/rsctimeout";
    private  String  pathPm                  = "pm/";

    /**
     * Per-process recovery keys, e.g. "pm/exec0/recover". setAbnorAction writes them, and
     * getAbnorAction reads only exec0.
     */
    private  String  pathExec0Recv           = pathPm + "exec0" + "/recover";
    private  String  pathExec1Recv           = pathPm + "exec1" + "/recover";
    private  String  pathExec2Recv           = pathPm + "exec2" + "/recover";

    /**
     * Stays true until init has finished. The combo and checkbox handlers ignore events raised
     * while init fills the widgets, so loading does not count as a user change.
     */
    private boolean isFirst = true;

    Border border1;
    Border border2;

    JPanel jPanel3 = new JPanel();
    BorderLayout borderLayout4 = new BorderLayout();

    JPanel jPanel4 = new JPanel();
    GridLayout gridLayout1 = new GridLayout();
    private Dialog owner = null;
    JPanel jPanel41 = new JPanel();
    JPanel jPanel42 = new JPanel();
    JLabel jLabel41 = new JLabel();
    JButton jButton41 = new JButton();
    JLabel jLabel42 = new JLabel();
    JButton jButton42 = new JButton();

    private JPanel jPanel45 = new JPanel();
    private JLabel jLabel45 = new JLabel();
    private JComboBox jComboBox45 = new JComboBox();
    /**
     * The ListItem object selected at the last load or apply. The Initialize handler compares it
     * by reference, which matches only while the combo still holds the same ListItem instances
     * built by initJCombox45.
     */
    private ListItem jComboBox45BK = null;

    /**
     * Last error-handling dialog opened; jButton41 calls preDispose on it before creating a
     * replacement.
     */
    private PropClusSurviveHandle dlgSurvive = null;
    private PropClusServerActiveSurvive dlgServerActiveSurvive = null;

    Border border3 = BorderFactory.createEmptyBorder(0,5,0,0);

    JPanel jPanel10 = new JPanel();
    FlowLayout flowLayout5 = new FlowLayout();
    JButton jButtonInitialize = new JButton();
    JPanel jPanel14 = new JPanel();
    BorderLayout borderLayout11 = new BorderLayout();
    JLabel jLabelActInAbnor = new JLabel();
    JComboBox jComboBox2 = new JComboBox();
    String jComboBox2BK = null;

    private JPanel jPanel38 = new JPanel();
    private JPanel jPanel39 = new JPanel();
    private JPanel jPanel40 = new JPanel();
    private JCheckBox jCheckBoxRecovery = new JCheckBox();
    boolean jCheckBoxRecoveryBK = false;
    /**
     * No-recovery flag, stored as the string "1" (on) or "0" (off).
     */
    public static final  String pathRecovery  = "rm/errordetect/norecovery";
    public  static final  int NORECOVERY_ON  = 1;
    public  static final  int NORECOVERY_OFF = 0;


    /**
     * Only builds the components. Exceptions from jbInit are printed and not rethrown, so the
     * panel may be left partly built. Values are loaded later by openCB.
     */
    public TabClusRecovery(boolean wiz, CalnotiaHead clpHead) {
        this.clpHead = clpHead;
        wizard = wiz;
        try {
            jbInit();
        }
        catch (Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(0,10,0,10);
        border2 = BorderFactory.createEmptyBorder(5,0,5,0);

        border6 = BorderFactory.createEmptyBorder(0,10,0,10);

        this.setLayout(borderLayout1);
        flowLayout2.setHgap(5);
        flowLayout2.setVgap(0);
        jPanel3.setLayout(borderLayout4);
        jPanel3.setBorder(border2);
        jPanel4.setLayout(gridLayout1);
        gridLayout1.setRows(1);
        gridLayout1.setVgap(2);
        jPanel4.setBorder(border6);
        jPanel10.setLayout(flowLayout5);
        flowLayout5.setAlignment(FlowLayout.RIGHT);
        jButtonInitialize.setText("Initialize(I)");
        jButtonInitialize.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonInitialize_actionPerformed(e);
            }
        });
        jPanel14.setLayout(borderLayout11);
        jLabelActInAbnor.setText("Action in abnormal circumstances");
        jLabelActInAbnor.setLabelFor(jComboBox2);
        jLabelActInAbnor.setPreferredSize(new Dimension(305, 15));
        jPanel14.setBorder(border3);
        jComboBox2.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBox2_itemStateChanged(e);
            }
        });
        jPanel3.add(jPanel4, "North");
        jPanel4.add(jPanel14);
        jPanel14.add(jLabelActInAbnor, "West");
        this.add(jPanel10, "South");
        jPanel10.add(jButtonInitialize);
        jPanel14.add(jComboBox2, "Center");

        border25 = BorderFactory.createEtchedBorder(Color.white,new Color(148, 145, 140));
        titledBorder24 = new TitledBorder(border25,"Recovery Action for HA Agents");
        jPanel22.setLayout(new BorderLayout());
        jPanel24.setLayout(new BorderLayout());
        jPanel27.setLayout(new BorderLayout());
        jPanel29.setLayout(new GridLayout(2,1));
        jPanel31.setLayout(new BorderLayout());
        jPanel32.setLayout(new BorderLayout());
        jPanel36.setLayout(flowLayout2);

        jLabelMRC.setText("Max Restart Count");
        jLabelRAOMRC.setText("Recovery Action over Max Restart Count");
        jLabelTime21.setPreferredSize(new Dimension(32, 15));
        jLabelTime21.setText("time");
        jTextField21.setText("0");
        jPanel36.add(jTextField21);
        jPanel36.add(jLabelTime21);
        jPanel31.add(jLabelMRC,"Center");
        jPanel32.add(jLabelRAOMRC,"West");
        jPanel31.add(jPanel36,"East");
        jPanel32.add(jComboBoxRAOMRC,"Center");

        jPanel29.add(jPanel31, null);
        jPanel29.add(jPanel32, null);
        jLabelMRC.setLabelFor(jTextField21);
        jLabelRAOMRC.setLabelFor(jComboBoxRAOMRC);
        jLabelRAOMRC.setPreferredSize(new Dimension(294, 26));
        // The field starts empty; init fills it from the cluster config.
        jTextField21.setText("");
        jTextField21.setAlignmentX((float) 0.5);
        jTextField21.setAlignmentY((float) 0.5);
        jTextField21.setPreferredSize(new Dimension(48, 20));
        jTextField21.setText("");
        jTextField21.setHorizontalAlignment(JTextField.RIGHT);
        jTextField21.addCaretListener(new javax.swing.event.CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextField21_caretUpdate(e);
            }
        });

        jTextField21.addFocusListener( new java.awt.event.FocusAdapter(){
            public void focusLost(java.awt.event.FocusEvent e) {
                jTextField21_focusLost(e);
            }
        });

        jComboBoxRAOMRC.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBoxRAOMRC_itemStateChanged(e);
            }
        });
        jPanel27.add(jPanel29, BorderLayout.CENTER);
        jPanel24.add(jPanel26, BorderLayout.WEST);
        jPanel24.add(jPanel27, BorderLayout.CENTER);
        jPanel24.add(jPanel28, BorderLayout.EAST);
        jPanel22.add(jPanel23, BorderLayout.WEST);
        jPanel22.add(jPanel24, BorderLayout.CENTER);
        jPanel22.add(jPanel25, BorderLayout.EAST);
        jPanel24.setBorder(titledBorder24);

        jPanel35.setLayout(new BorderLayout());
        jPanel35.add(jPanel22,BorderLayout.NORTH);
        // Hidden by default; init shows this group only when clpHead.isStandard() is false.
        jPanel35.setVisible(false);

        jPanel3.add(jPanel35, BorderLayout.CENTER);
        jPanel39 = new JPanel(new BorderLayout());
        // Four rows, for the checkbox, stall-action, error and two-server-live panels; on the
        // standard edition init removes the last three.
        gridLayout6.setRows(4);
        gridLayout6.setHgap(4);
        gridLayout6.setVgap(0);
        jPanel40.setLayout(gridLayout6);
        jPanel40.add(jPanel38);
        jPanel40.add(jPanel45);
        jPanel40.add(jPanel41);
        jPanel40.add(jPanel42);
        jPanel33.setLayout(new BorderLayout());
        jPanel33.add(jPanel40, BorderLayout.NORTH);
        jPanel39.add(jPanel3, BorderLayout.NORTH);
        jPanel39.add(jPanel33, BorderLayout.CENTER);

        this.add(jPanel39, BorderLayout.NORTH);
        jPanel38.setLayout(new BorderLayout());
        jPanel38.add(jCheckBoxRecovery,BorderLayout.WEST);
        JPanel jPanel100 = new JPanel();
        jPanel100.setLayout(new BorderLayout());
        jPanel38.add(jPanel100,BorderLayout.EAST);
        jPanel38.setBorder(BorderFactory.createEmptyBorder(0,10,0,0));

        jCheckBoxRecovery.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jCheckBoxRecovery_actionPerformed(e);
            }
        });

        jPanel41.setLayout(new BorderLayout());
        jPanel41.setBorder(BorderFactory.createEmptyBorder(5,15,0,10));

        jPanel42.setLayout(new BorderLayout());
        jPanel42.setBorder(BorderFactory.createEmptyBorder(5,15,0,10));

        jPanel41.add(jLabel41, BorderLayout.WEST);
        jPanel41.add(jButton41, BorderLayout.EAST);

        jPanel42.add(jLabel42, BorderLayout.WEST);
        jPanel42.add(jButton42, BorderLayout.EAST);

        jButton41.setText("Config(D)");
        jButton41.setPreferredSize(new Dimension(120, 24));
        jButton41.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButton41_actionPerformed(e);
            }
        });

        jButton42.setText("Config(L)");
        jButton42.setPreferredSize(new Dimension(120, 24));
        // When clpHead.isSSS() is true the two-server-live label and button are disabled, but the
        // listener is still attached.
        if(clpHead.isSSS())
        {
        	jLabel42.setEnabled(false);
        	jButton42.setEnabled(false);
        }
        jButton42.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
            	serverActiveSurvive_actionPerformed(e);
            }
        });

        jLabel41.setLabelFor(jButton41);
        jLabel42.setLabelFor(jButton42);
        jLabel41.setText("Error");
        jLabel42.setText("Two Server Live");

        jPanel45.setLayout(new BorderLayout());
        jPanel45.setBorder(BorderFactory.createEmptyBorder(5,15,0,10));
        jPanel45.add(jLabel45, BorderLayout.WEST);
        jPanel45.add(jComboBox45, BorderLayout.CENTER);
        jLabel45.setLabelFor(jComboBox45);
        jLabel45.setText("Operation at group resources active/deactive stall");
        jLabel45.setPreferredSize(new Dimension(330, 24));
        jComboBox45.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBox45_itemStateChanged(e);
            }
        });



        jPanel4.setPreferredSize(new Dimension(281, 26));
        jPanel31.setPreferredSize(new Dimension(215, 25));
        jPanel32.setPreferredSize(new Dimension(215, 25));
        jPanel40.setPreferredSize(new Dimension(436, 115));

    }
    /**
     * Called once from openCB. The order matters: combo items are trimmed before indices are
     * selected, widgets are filled before the baselines are copied, and the baselines are copied
     * before isFirst turns false.
     */
    private void init()
    {
        ResourceBundle rb = clpHead.getI18N();
            CalnotiaI18N.setBundle(jButtonInitialize, rb, this.getClass().toString(), "jButtonInitialize");
            CalnotiaI18N.setBundle(jLabelActInAbnor, rb, this.getClass().toString(), "jLabelActInAbnor");
            CalnotiaI18N.setBundle(titledBorder24, rb, this.getClass().toString(), "titledBorder24");
            CalnotiaI18N.setBundle(jLabelTime21, rb, this.getClass().toString(), "jLabelTime21");
            CalnotiaI18N.setBundle(jLabelMRC, rb, this.getClass().toString(), "jLabelMRC");
            CalnotiaI18N.setBundle(jLabelRAOMRC, rb, this.getClass().toString(), "jLabelRAOMRC");
            CalnotiaI18N.setBundle(jComboBoxRAOMRC, rb, this.getClass().toString(), "jComboBoxRAOMRC");
            CalnotiaI18N.setBundle(jLabel41, rb, this.getClass().toString(), "jLabel41");
            CalnotiaI18N.setBundle(jLabel42, rb, this.getClass().toString(), "jLabel42");
            CalnotiaI18N.setBundle(jButton41, rb, this.getClass().toString(), "jButton41");
            CalnotiaI18N.setBundle(jButton42, rb, this.getClass().toString(), "jButton42");
            CalnotiaI18N.setBundle(jComboBox2, rb, this.getClass().toString(), "jComboBox2");
            CalnotiaI18N.setBundle(jCheckBoxRecovery, rb, this.getClass().toString(), "jCheckBoxRecovery");
            CalnotiaI18N.setBundle(jLabel45, rb, this.getClass().toString(), "jLabel45");


        // The numeric document is installed before the config value is written into the field, so
        // that value passes through it.
        jTextField21.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 2));
        ctClus = clpHead.getCfgCluster();

        // Indices are removed from highest to lowest, because removing a low index first shifts
        // the later ones down. Among indices 0 to 15, Windows keeps original items 5, 6 and 7,
        // which equal the dispActionWin values, and the last branch keeps 2 and 3, which equal
        // dispActionLinSol.
        if (clpHead.isWindowsServer()) {
            for (int n = removeActionWin.length - 1; n >= 0; n--) {
                jComboBox2.removeItemAt(removeActionWin[n]);
            }
        }
        else if (clpHead.isLinuxProfessional()) {
            for (int n = removeActionBMCA20X0b.length - 1; n >= 0; n--) {
                jComboBox2.removeItemAt(removeActionBMCA20X0b[n]);
            }
        }
        else {
            for (int n = removeActionLinSol.length - 1; n >= 0; n--) {
                jComboBox2.removeItemAt(removeActionLinSol[n]);
            }
        }

        // The second call acts on the list already shortened by the first, so it removes what was
        // originally item 5. The remaining positions are the keys of recoveryActionKeyAddValue.
        jComboBoxRAOMRC.removeItemAt(1);
        jComboBoxRAOMRC.removeItemAt(4);

        // The stored action is turned into a list position; an empty or unknown value selects
        // position 1.
        jComboBoxRAOMRC.setSelectedIndex(recoveryActionValueToKey(ctClus.getProperty(xmlPathRAOMRC)));

        String strAbnorActView;
        // getAbnorAction returns a jComboBox2 position for the saved exec0 recovery value, or 0
        // when that value is missing or unlisted.
        strAbnorActView = Integer.toString(getAbnorAction(ctClus, false));
        jComboBox2.setSelectedIndex(Integer.parseInt(strAbnorActView));

        jTextField21.setText(ctClus.getProperty(xmlPathMaxRestartCount));

        // Baselines are copied only after all values are loaded, so later comparisons measure user
        // edits.
        textFieldBK21 = jTextField21.getText();
        jComboBoxRAOMRCBK = jComboBoxRAOMRC.getSelectedItem().toString();

        jComboBox2BK = jComboBox2.getSelectedItem().toString();

        // The list comes from policy entries, and the selection then comes from the saved config,
        // not the policy default.
        initJCombox45();
        setJcb45Selection(false);
        jComboBox45BK = (ListItem)jComboBox45.getSelectedItem();

        if (!clpHead.isStandard()) {
              jPanel35.setVisible(true);
        }
        
        if(clpHead.isStandard())
        {
        	jPanel40.remove(jPanel45);
        	jPanel40.remove(jPanel41);
        	jPanel40.remove(jPanel42);
        }

        // The box is ticked only when the saved value is exactly "1"; a missing or other value
        // leaves it unticked.
        if (Integer.toString(NORECOVERY_ON).equals(ctClus.getProperty(pathRecovery))){
            jCheckBoxRecovery.setSelected(true);
        }else{
            jCheckBoxRecovery.setSelected(false);
        }
        jCheckBoxRecoveryBK = jCheckBoxRecovery.isSelected();


		// parentComp is passed to the numeric check in applyBeforeCB.
		if (wizard) {
			parentComp = this;
		} else {
			parentComp = clpHead.getOwnerDialog(this);
		}

    }
    /**
     * Only the first call with a non-null btn stores the button and head and runs init; later
     * calls ignore all arguments. If btn is null, applyBtn stays null and init runs again on the
     * next call.
     */
    public void openCB(JButton btn, CalnotiaHead head, String name, String type,String serverName) {
        if (applyBtn == null) {
            applyBtn = btn;
            clpHead = head;
            init();
            isFirst = false;
        }
    }
    /**
     * Returns false, which stops the apply, when CalnotiaUtil.checkNumeric rejects the
     * restart-count field. The tab title and parentComp are handed to that check.
     */
    public boolean applyBeforeCB() {
		if ( !CalnotiaUtil.checkNumeric(clpHead, parentComp, clpHead.getTabTitle(wizard, this), jTextField21) ) {

			return false;
		}
        return true;
    }
    /**
     * The restart count and its follow-up action are written only when a "jraw" or "sraw" monitor
     * license is registered. The abnormal action, the no-recovery flag and the stall action are
     * written in every case. The baselines are refreshed so that later comparisons start from the
     * applied values.
     */
    public  void applyCB() {
        if (clpHead.isLicRegistered("jraw", "monitor") || clpHead.isLicRegistered("sraw", "monitor")) {
            ctClus.setProperty(xmlPathMaxRestartCount, jTextField21.getText());
            ctClus.setProperty(xmlPathRAOMRC, recoveryActionKeyToValue(jComboBoxRAOMRC.getSelectedIndex()));
        }
        setAbnorAction(jComboBox2.getSelectedIndex(), ctClus);
        textFieldBK21 = jTextField21.getText();
        jCheckBoxRecoveryBK = jCheckBoxRecovery.isSelected();
        jComboBoxRAOMRCBK = jComboBoxRAOMRC.getSelectedItem().toString();

        jComboBox2BK = jComboBox2.getSelectedItem().toString();

        if (jCheckBoxRecovery.isSelected()) {
            ctClus.setProperty(pathRecovery, Integer.toString(NORECOVERY_ON));
        } else {
            ctClus.setProperty(pathRecovery, Integer.toString(NORECOVERY_OFF));
        }


                // A choice equal to the policy default removes the whole cluster/rsctimeout node
                // rather than storing the default. Any other choice is written to
                // cluster/rsctimeout/rsctoaction. With no selection nothing is written and the
                // baseline is kept.
                String pathRsctoaction = pathRsctimeout + "/" + "rsctoaction";
                ListItem selectedItem = (ListItem)jComboBox45.getSelectedItem();
                if (selectedItem != null) {
                    if (selectedItem.getValue().equals(ctClus.getPolicyProperty(pathRsctoaction))) {
                        ctClus.removeProperty(pathRsctimeout);
                    }
                    else {
                        ctClus.setProperty(pathRsctoaction,  selectedItem.getValue());
                    }
                    jComboBox45BK = selectedItem;
                }
                else {
                    clpHead.LOG(1, "No selection, cannot save the config(RSCTOACTION).");
                }
    }
    public boolean closeCB() {
        return true;
    }
    public  String[] getTarget() {
        return null;
    }

    /**
     * Trims the text. If the result is empty, it restores the saved config value, not the
     * baseline, so the field is not left blank.
     */
    void jTextField21_focusLost(FocusEvent e)
    {
    	jTextField21.setText(jTextField21.getText().trim());
    	if( jTextField21.getText().length() == 0 ){
    		jTextField21.setText(ctClus.getProperty(xmlPathMaxRestartCount));
    	}
    }

    /**
     * Reacts only while the field has focus, so setText calls from init or the Initialize button
     * are ignored. The button is enabled when the text differs from the baseline, and it is not
     * disabled again when the text returns to the baseline.
     */
    void jTextField21_caretUpdate(CaretEvent e) {
        
        if(!jTextField21.isFocusOwner()){
        return;
        }
        if (!jTextField21.getText().equals(textFieldBK21)) {
            applyBtn.setEnabled(true);
        }
    }
    /**
     * Shared by the checkbox. Any action outside the wizard enables apply, even one that restores
     * the original state.
     */
    void jCheckBoxs_actionPerformed() {
        if (isFirst) {
            return;
        }
        if (!wizard) {
            applyBtn.setEnabled(true);
        }
    }

    void jCheckBoxRecovery_actionPerformed(ActionEvent e) {
        jCheckBoxs_actionPerformed();
    }
    /**
     * Shared by the three combo boxes. Events raised during init are ignored because isFirst is
     * still true.
     */
    void jComboBoxs_itemStateChanged() {
        if (isFirst) {
                return;
        }
        if (!wizard) {
            applyBtn.setEnabled(true);
        }
    }
    void jComboBox2_itemStateChanged(ItemEvent e) {
        jComboBoxs_itemStateChanged();
    }
    void jComboBoxRAOMRC_itemStateChanged(ItemEvent e) {
        jComboBoxs_itemStateChanged();
    }

    void jComboBox45_itemStateChanged(ItemEvent e) {
        jComboBoxs_itemStateChanged();
    }

    /**
     * Reads policy defaults with getPolicyProperty into every widget but saves nothing; applyCB
     * does the saving. setSelected and setText raise no action or focused caret event here, so the
     * comparison below is what enables apply for the checkbox and text field. In the wizard that
     * comparison is skipped.
     */
    void jButtonInitialize_actionPerformed(ActionEvent e) {
        ctClus = clpHead.getCfgCluster();
        jTextField21.setText(ctClus.getPolicyProperty(xmlPathMaxRestartCount));
        jComboBoxRAOMRC.setSelectedIndex(recoveryActionValueToKey(ctClus.getPolicyProperty(xmlPathRAOMRC)));
        if (Integer.toString(NORECOVERY_ON).equals(ctClus.getPolicyProperty(pathRecovery))){
            jCheckBoxRecovery.setSelected(true);
        }else{
            jCheckBoxRecovery.setSelected(false);
        }


        String strAbnorActView = null;
        strAbnorActView = Integer.toString(getAbnorAction(ctClus, true));
        jComboBox2.setSelectedIndex(Integer.parseInt(strAbnorActView));

        setJcb45Selection(true);

        if (wizard) {
                return;
        }
        // Compares each widget with its baseline. The stall-action combo is compared by object
        // identity.
        if (!textFieldBK21.equals(jTextField21.getText())
                || jCheckBoxRecoveryBK != jCheckBoxRecovery.isSelected()
                || !jComboBoxRAOMRCBK.equals(jComboBoxRAOMRC.getSelectedItem().toString())
                || jComboBox45BK != jComboBox45.getSelectedItem()
                || !jComboBox2BK.equals(jComboBox2.getSelectedItem().toString())
           ) {
            applyBtn.setEnabled(true);
        }
    }
        /**
         * Any earlier dialog gets preDispose before a new one is created, so one instance is live
         * at a time.
         */
        private void jButton41_actionPerformed(ActionEvent e) {
            owner = clpHead.getOwnerDialog(this);
            if (dlgSurvive != null) {
              dlgSurvive.preDispose();
            }
            dlgSurvive = new PropClusSurviveHandle(owner, clpHead,wizard);
            clpHead.showDialog(owner,dlgSurvive);
    }
        /**
         * Creates a new dialog on every click; the previous instance is replaced without
         * preDispose.
         */
        private void serverActiveSurvive_actionPerformed(ActionEvent e)    {
        	owner = clpHead.getOwnerDialog(this);
            dlgServerActiveSurvive = new PropClusServerActiveSurvive(owner, clpHead);
            clpHead.showDialog(owner, dlgServerActiveSurvive);
    }
    /**
     * Maps a jComboBox2 position to the stored action, e.g. Windows position 2 gives "7" and Linux
     * professional position 2 gives "5". Windows writes only exec0 and exec1, while the other
     * platforms also write exec2. index must lie within the platform's array.
     */
    void setAbnorAction(int index, CalnotiaCfgClus ctClus) {
        if (clpHead.isWindowsServer()) {
            ctClus.setProperty(pathExec0Recv,Integer.toString(dispActionWin[index]));
            ctClus.setProperty(pathExec1Recv,Integer.toString(dispActionWin[index]));
        }
        else if (clpHead.isLinuxProfessional()) {
            ctClus.setProperty(pathExec0Recv,Integer.toString(dispActionBMCA20X0b[index]));
            ctClus.setProperty(pathExec1Recv,Integer.toString(dispActionBMCA20X0b[index]));
            ctClus.setProperty(pathExec2Recv,Integer.toString(dispActionBMCA20X0b[index]));
        }
        else {
            ctClus.setProperty(pathExec0Recv,Integer.toString(dispActionLinSol[index]));
            ctClus.setProperty(pathExec1Recv,Integer.toString(dispActionLinSol[index]));
            ctClus.setProperty(pathExec2Recv,Integer.toString(dispActionLinSol[index]));
        }
    }
    /**
     * Reverse of setAbnorAction, reading only exec0: from the policy when wiz is true, otherwise
     * from the saved config. For example, Linux professional with "5" gives position 2, since
     * dispActionBMCA20X0b begins 2, 3, 5. A missing, blank or unlisted value gives 0, and a
     * non-numeric value throws NumberFormatException.
     */
    int getAbnorAction(CalnotiaCfgClus ctClus, boolean wiz) {
        String abnorVal = null;
        int ret = 0;
        if (wiz) {
            abnorVal = ctClus.getPolicyProperty(pathExec0Recv);
        }
        else {
            abnorVal = ctClus.getProperty(pathExec0Recv);
        }
        if (clpHead.isWindowsServer()) {
            if (null != abnorVal && !"".equals(abnorVal.trim())) {
                for (int n = 0; n < dispActionWin.length; n++) {
                    if (dispActionWin[n] == Integer.parseInt(abnorVal)) {
                        ret = n;
                        break;
                    }
                }
            }
            else {
                ret = 0;
            }
        }
        else {
            if (null != abnorVal && !"".equals(abnorVal.trim())) {
                if (clpHead.isLinuxProfessional()) {
                    for (int n = 0; n < dispActionBMCA20X0b.length; n++) {
                        if (dispActionBMCA20X0b[n] == Integer.parseInt(abnorVal)) {
                            ret = n;
                            break;
                        }
                    }
                }else{
                    for (int n = 0; n < dispActionLinSol.length; n++) {
                        if (dispActionLinSol[n] == Integer.parseInt(abnorVal)) {
                            ret = n;
                            break;
                        }
                    }
                }
            }
            else {
                ret = 0;
            }
        }


        return ret;
    }


    /**
     * Position to stored value, e.g. 2 gives "4". Any out-of-range key, including -1 when nothing
     * is selected, falls back to "3".
     */
    private String recoveryActionKeyToValue(int key)
    {
        if(key >= 0 && key < recoveryActionKeyAddValue.length)
        {
            return String.valueOf(recoveryActionKeyAddValue[key]);
        }
        return String.valueOf(recoveryActionKeyAddValue[1]);
    }
    /**
     * Stored value to position, e.g. "5" gives 3. An unlisted value such as "2", null or blank
     * gives 1, and non-numeric text throws NumberFormatException.
     */
    private int recoveryActionValueToKey(String value)
    {
        if((value != null) && !value.trim().equals(""))
        {
            int v = Integer.parseInt(value);
            for(int i=0; i<recoveryActionKeyAddValue.length; i++)
            {
                if(v == recoveryActionKeyAddValue[i])
                {
                    return i;
                }
            }
            return 1;
        }
        else
        {
            return 1;
        }
    }


        /**
         * A combo entry: the name is shown because JComboBox renders toString, and the value is
         * what gets stored. equals is not overridden, so comparisons are by identity.
         */
        private final class ListItem {
                private final String name;
                private final String value;

                private ListItem(String name, String value) {
                    this.name = name;
                    this.value = value;
                }

                public String toString() {
                    return name;
                }

                public String getValue() {
                    return value;
                }
        }

        /**
         * Rebuilds the stall-action list from policy keys. The count is read from
         * "cluster/rsctimeout/rsctoactionlist/listnum", and entry i from
         * "cluster/rsctimeout/rsctoactionlist/list" + i + "/name", "/value" and "/display". Only
         * entries whose display equals "1" are added. A missing count gives an empty list. A
         * missing name or value empties the list and stops the loop.
         */
        private void initJCombox45() {
                jComboBox45.removeAllItems();
                String pathList = pathRsctimeout + "/" + "rsctoaction" + "list" + "/";
                String pathListNum = pathList + "listnum";
                String pathName = "/name";
                String pathValue = "/value";
                String pathDisplay = "/display";

                String sListNum = ctClus.getPolicyProperty(pathListNum);
                int listNum = 0;

                if (sListNum != null && sListNum.length() > 0) {
                    listNum = Integer.parseInt(sListNum);
                }
                else {
                    clpHead.LOG(1, "Cannot get the policy(RSCTOACTIONLIST/LISTNUM).");
                }

                for (int i=0; i < listNum; i++)
                {
                     String name = ctClus.getPolicyProperty(pathList + "list" + i + pathName);
                     String value = ctClus.getPolicyProperty(pathList + "list" + i + pathValue);
                     if (name == null || value == null) {
                         clpHead.LOG(1, "Policy(RSCTOACTIONLIST/LIST" + i + ") damaged.");
                         jComboBox45.removeAllItems();
                         break;
                     }
                     String display = ctClus.getPolicyProperty(pathList + "list" + i + pathDisplay);
                     if ("1".equals(display)) {
                         ListItem listItem = new ListItem(name.trim(), value.trim());
                         jComboBox45.addItem(listItem);
                     }
                }
        }
        /**
         * An empty list clears the selection. A null config or policy value leaves whatever
         * selection the combo already has. A value not in the list falls back to the first item.
         */
        private void setJcb45Selection(boolean isFromPolicy) {
                int jcb45ItemCount = jComboBox45.getItemCount();
                if (jcb45ItemCount == 0) {
                    clpHead.LOG(1, "Cannot get the policy(RSCTOACTIONLIST).");
                    jComboBox45.setSelectedItem(null);
                    return;
                }
                String selection = ((ListItem)(jComboBox45.getItemAt(0))).getValue();

                String pathSelection = pathRsctimeout + "/" + "rsctoaction";
                if (isFromPolicy) {
                    selection = ctClus.getPolicyProperty(pathSelection);
                }
                else {
                    selection = ctClus.getProperty(pathSelection);
                }

                if (selection == null) {
                    clpHead.LOG(1, "Cannot get the policy and config(RSCTOACTION).");
                    return;
                }

                ListItem result = findJcb45Selection(selection.trim());
                if (result == null) {
                    clpHead.LOG(1, "Cannot find the selection in policy or config(RSCTOACTIONLIST).");
                    result = (ListItem)(jComboBox45.getItemAt(0));
                }

                jComboBox45.setSelectedItem(result);
        }
        /**
         * Linear search by stored value that returns the first matching item, or null when no item
         * matches.
         */
        private ListItem findJcb45Selection(String value) {

                ListItem result = null;
                ListItem tempListItem = null;
                int len = jComboBox45.getItemCount();
                for (int i = 0; i < len; i++) {
                    tempListItem = (ListItem)jComboBox45.getItemAt(i);
                    if (tempListItem.getValue().equals(value)) {
                        result = tempListItem;
                        break;
                    }
                }

                return result;
        }
}
