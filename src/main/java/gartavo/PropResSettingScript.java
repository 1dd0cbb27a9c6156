/*
 * A modal Swing dialog that lets the user choose at which of four points a resource's script runs:
 * before or after activation, and before or after deactivation. The constructor builds the layout
 * in jbInit, then init applies localized texts from the head's bundle and loads the four flags
 * from the cluster configuration. The Setting button opens a PropCommonScript dialog to edit the
 * script itself. saveSettingScriptData writes the flags back as "1" or "0", then applies the
 * script dialog's data or a default script, and finally removes the listeners. The Close button,
 * the Escape key and closing the window only dispose the dialog and write nothing.
 */
package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;

import fenrilor.PropCommonScript;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JPanel;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;

/**
 * <p>Title: ExecuteScript Settings</p>
 * <p>Description: ExecuteScript Settings</p>
 */
public class PropResSettingScript extends JDialog {

    /**
     * Shared handle used for the i18n bundle, cluster config, logging, the server OS check,
     * listener registration and showing child dialogs.
     */
    private CalnotiaHead clpHead = null;
    /**
     * Decides whether the script dialog is reused across presses and whether its result is applied
     * on save.
     */
    private boolean wizard = false;
    private String resName = null;
    private String resType = null;
    private String grpName = null;

    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel4 = new JPanel();
    private JPanel jPanelBox1 = new JPanel();
    private JPanel jPanelBox2 = new JPanel();
    private JPanel jPanelBox3 = new JPanel();
    private JPanel jPanelBox4 = new JPanel();
    private JPanel jPanelSetting = new JPanel();
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayoutBox1 = new BorderLayout();
    private BorderLayout borderLayoutBox2 = new BorderLayout();
    private BorderLayout borderLayoutBox3 = new BorderLayout();
    private BorderLayout borderLayoutBox4 = new BorderLayout();
    private BorderLayout borderLayoutTop = new BorderLayout();
    private BorderLayout borderLayoutSetting = new BorderLayout();
    private GridLayout gridLayout4 = new GridLayout();
    private Border border1;
    private TitledBorder titledBorderScript;
    private JButton jButtonSet = new JButton();
    private FlowLayout flowLayoutBottom = new FlowLayout();
    private JPanel jPanelTop = new JPanel();
    private JPanel jPanelBottom = new JPanel();
    private JButton jButtonOK = new JButton();
    private JCheckBox jCheckBoxPreact = new JCheckBox();
    private JCheckBox jCheckBoxPostact = new JCheckBox();
    private JCheckBox jCheckBoxPredeact = new JCheckBox();
    private JCheckBox jCheckBoxPostdeact = new JCheckBox();

    /**
     * Base property path for each timing; pathPreact is also passed to the script dialog.
     */
    private String pathPreact = "preact";
    private String pathPostact = "postact";
    private String pathPredeact = "predeact";
    private String pathPostdeact = "postdeact";
    /**
     * Flag paths such as "preact/use", holding "1" when the matching checkbox is ticked and "0"
     * otherwise.
     */
    private String pathPreactUse = pathPreact + "/" + "use";
    private String pathPostactUse = pathPostact + "/" + "use";
    private String pathPredeactUse = pathPredeact + "/" + "use";
    private String pathPostdeactUse = pathPostdeact + "/" + "use";

    /**
     * Stays null until Setting is first pressed; save falls back to the default-script branch
     * while it is null.
     */
    private PropCommonScript dlgScrAct = null;

    /**
     * Any exception from jbInit or init is only printed, and the constructor still returns; init
     * runs only if jbInit finished.
     */
    public PropResSettingScript(Dialog parent, CalnotiaHead head, String name, String type, boolean wiz, String groupName) throws HeadlessException {
        super(parent);
        this.wizard = wiz;
        this.clpHead = head;
        this.resName = name;
        this.resType = type;
        this.grpName = groupName;
        try {
            jbInit();
            init();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Builds the component tree: four checkbox rows and the Setting button in the top panel, the
     * Close button right-aligned in the bottom panel.
     */
    private void jbInit() throws Exception {
        border1 = BorderFactory.createEmptyBorder(10,10,10,10);
        titledBorderScript = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Exec Timing");
        this.getContentPane().setLayout(borderLayout1);
        jPanelTop.setBorder(border1);
        jPanelTop.setLayout(borderLayoutTop);
        jPanelTop.setPreferredSize(new Dimension(495,375));
        jPanel4.setLayout(gridLayout4);
        gridLayout4.setColumns(1);
        // One column of four rows, filled in order preact, postact, predeact, postdeact by the add
        // calls below.
        gridLayout4.setRows(4);
        jPanel4.setBorder(titledBorderScript);
        jPanelBox1.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
        jPanelBox1.setLayout(borderLayoutBox1);
        jCheckBoxPreact.setText("Execute Script before Activation");
        jPanelBox2.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
        jPanelBox2.setLayout(borderLayoutBox2);
        jCheckBoxPostact.setText("Execute Script after Activation");
        jPanelBox3.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
        jPanelBox3.setLayout(borderLayoutBox3);
        jCheckBoxPredeact.setText("Execute Script before Deactivation");
        jPanelBox4.setBorder(BorderFactory.createEmptyBorder(5,10,5,10));
        jPanelBox4.setLayout(borderLayoutBox4);
        jCheckBoxPostdeact.setText("Execute Script after Deactivation");
        jPanel4.add(jPanelBox1);
        jPanelBox1.add(jCheckBoxPreact, BorderLayout.WEST);
        jPanel4.add(jPanelBox2);
        jPanelBox2.add(jCheckBoxPostact, BorderLayout.WEST);
        jPanel4.add(jPanelBox3);
        jPanelBox3.add(jCheckBoxPredeact, BorderLayout.WEST);
        jPanel4.add(jPanelBox4);
        jPanelBox4.add(jCheckBoxPostdeact, BorderLayout.WEST);
        jPanelTop.add(jPanel4, BorderLayout.NORTH);
        jButtonSet.setPreferredSize(new Dimension(90,23));
        jButtonSet.setText("Setting(S)");
        jButtonSet.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonSet_actionPerformed(e);
            }
        });

        jPanelSetting.setLayout(borderLayoutSetting);
        jPanelTop.add(jPanelSetting,BorderLayout.SOUTH);
        jPanelSetting.add(jButtonSet, BorderLayout.EAST);

        flowLayoutBottom.setAlignment(FlowLayout.RIGHT);
        jPanelBottom.setLayout(flowLayoutBottom);
        jPanelBottom.add(jButtonOK, null);
        jButtonOK.setText("Close");
        jButtonOK.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonOk_actionPerformed(e);
            }
        });
        // Modal, so showing this dialog blocks the caller until dispose is called.
        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Script Settings");
        this.getContentPane().add(jPanel1, BorderLayout.CENTER);
        jPanel1.setLayout(new BorderLayout());
        jPanel1.setPreferredSize(new Dimension(495,410));
        jPanel1.add(jPanelTop, BorderLayout.NORTH);
        jPanel1.add(jPanelBottom, BorderLayout.SOUTH);

    }

    // initialize this components.
    private void init() {
		ResourceBundle rb = this.clpHead.getI18N();
        // Each component is passed to CalnotiaI18N with the class name and its own key, so the
        // English texts set in jbInit are the layout-time texts.
        CalnotiaI18N.setBundle(this, rb, this.getClass().toString(), "jDialog");
        CalnotiaI18N.setBundle(this.titledBorderScript, rb, this.getClass().toString(), "titledBorderScript");
        CalnotiaI18N.setBundle(this.jCheckBoxPreact, rb, this.getClass().toString(), "jCheckBoxPreact");
        CalnotiaI18N.setBundle(this.jCheckBoxPostact, rb, this.getClass().toString(), "jCheckBoxPostact");
        CalnotiaI18N.setBundle(this.jCheckBoxPredeact, rb, this.getClass().toString(), "jCheckBoxPredeact");
        CalnotiaI18N.setBundle(this.jCheckBoxPostdeact, rb, this.getClass().toString(), "jCheckBoxPostdeact");
        CalnotiaI18N.setBundle(this.jButtonSet, rb, this.getClass().toString(), "jButtonSet");
        CalnotiaI18N.setBundle(this.jButtonOK, rb, this.getClass().toString(), "jButtonOK");
		// Press EscapeKey to call cancel action
        this.getRootPane().setDefaultButton(jButtonOK);
        // The Escape listener is registered through the head on the content pane; preDispose
        // removes it again with removeAllListener.
        clpHead.addEscapeKeyListener((JPanel)this.getContentPane(),
                new KeyAdapter() {
                    public void keyPressed(KeyEvent e) {
                        if(e.getKeyCode() == KeyEvent.VK_ESCAPE){
                            escapeKey_actionPerformed(e);
                        }
                    }
                }
        );

        CalnotiaCfgRes res = new CalnotiaCfgRes(this.clpHead.getCfgCluster(), this.resName, this.resType);
        // Only the exact string "1" ticks a box, so a missing value or any other value leaves it
        // unticked.
        this.jCheckBoxPreact.setSelected("1".equals(res.getProperty(pathPreactUse)));
        this.jCheckBoxPostact.setSelected("1".equals(res.getProperty(pathPostactUse)));
        this.jCheckBoxPredeact.setSelected("1".equals(res.getProperty(pathPredeactUse)));
        this.jCheckBoxPostdeact.setSelected("1".equals(res.getProperty(pathPostdeactUse)));
    }

    // Executes nothing and close this dialog.
    private boolean cancel() {
        // Disposes only and writes nothing to the configuration; the returned true is not read by
        // any caller here.
        this.dispose();
        return true;
    }

    /**
     * Overrides super class method.
     * Closes this dialog.
     */
    protected void processWindowEvent(WindowEvent e) {

    	// Re-sets Close as the default button each time the window becomes active, for example
    	// when focus comes back from the script dialog.
    	if( e.getID() == WindowEvent.WINDOW_ACTIVATED ) {
    		this.getRootPane().setDefaultButton( this.jButtonOK );
    	}

        // A window close is routed through cancel before the superclass handles the event.
        if(e.getID() == WindowEvent.WINDOW_CLOSING) cancel();
        super.processWindowEvent(e);
    }


    // Disposes dependencies of this dialog.
    private void preDispose(){
    	// Logged at level 8; the ok action below logs at level 4.
    	this.clpHead.LOG(8,"predispose");
    	this.clpHead.removeAllListener((JPanel)this.getContentPane());
    }


    // OK Button event handler
    void jButtonOk_actionPerformed(ActionEvent e) {
    	this.clpHead.LOG(4,"ok action");
    	cancel();
    }
    // Escape Key event handler
    void escapeKey_actionPerformed(KeyEvent e) {
        cancel();
    }

    // Saves the script settings.
    public void saveSettingScriptData(){

        // Opens a fresh CalnotiaCfgRes on the same cluster, resource and type as init. Unticked
        // boxes are written as "0" rather than left out.
        CalnotiaCfgRes res = new CalnotiaCfgRes(this.clpHead.getCfgCluster(), this.resName, this.resType);
        res.setProperty(pathPreactUse, this.jCheckBoxPreact.isSelected() ? "1":"0");
        res.setProperty(pathPostactUse, this.jCheckBoxPostact.isSelected() ? "1":"0");
        res.setProperty(pathPredeactUse, this.jCheckBoxPredeact.isSelected() ? "1":"0");
        res.setProperty(pathPostdeactUse, this.jCheckBoxPostdeact.isSelected() ? "1":"0");
        // Setting of the script to be executed.
        if (this.dlgScrAct != null && this.wizard && this.dlgScrAct.isOK() ) {
            // Setting of the script.
            this.dlgScrAct.setTuningData2(this.resName, this.resType);
        } else {
            // Setting of the default script when it does not have a script file.
            String tmpFileName = "";
            // The default file name depends on the server OS, and matches the names given to the
            // script dialog in jButtonSet_actionPerformed.
            if( this.clpHead.isLinuxServer() ){
                tmpFileName = "rscextent.sh";
            } else {
                tmpFileName = "rscextent.bat";
            }
            // A default script is written only when at least one timing is ticked and hasScript
            // reports no existing file. For example, with all four boxes unticked nothing is
            // written, even if no script exists.
            if( this.jCheckBoxPreact.isSelected()
                    || this.jCheckBoxPostact.isSelected()
                    || this.jCheckBoxPredeact.isSelected()
                    || this.jCheckBoxPostdeact.isSelected()
            ){
                // Setting of the default script when it does not have a script file.
                if( !PropCommonScript.hasScript(this.clpHead, this.grpName, this.resName, tmpFileName) ){
                    PropCommonScript.setDefaultScript2(this.clpHead, this.grpName, this.resName, this.resType, tmpFileName);
                }
            }
        }
        // Runs after both branches; it removes listeners but does not dispose the dialog.
        preDispose();
    }

    /**
     * Opens the script editor for this resource with pathPreact and the constant 1 as its last two
     * arguments.
     */
    private void jButtonSet_actionPerformed(ActionEvent e) {
        // In wizard mode the first script dialog is kept and shown again, so edits persist between
        // presses; otherwise a new dialog is built on every press.
        if(this.wizard){
            if(this.dlgScrAct == null){
                if(this.clpHead.isLinuxServer()){
                    this.dlgScrAct = new PropCommonScript(this, this.clpHead, this.resName, resType, wizard, this.grpName,
                    		"rscextent.sh", this.pathPreact, 1);
                } else {
                    this.dlgScrAct = new PropCommonScript(this, this.clpHead, this.resName, resType, wizard, this.grpName,
                    		"rscextent.bat", this.pathPreact, 1);
                }
            }
        } else {
            if(this.clpHead.isLinuxServer()){
                this.dlgScrAct = new PropCommonScript(this, this.clpHead, this.resName, resType, wizard, this.grpName,
                		"rscextent.sh", this.pathPreact, 1);
            } else {
                this.dlgScrAct = new PropCommonScript(this, this.clpHead, this.resName, resType, wizard, this.grpName,
                		"rscextent.bat", this.pathPreact, 1);
            }
        }
        // Shows the script dialog through the head, with this dialog as its parent.
        this.clpHead.showDialog(this, this.dlgScrAct);
    }

}
