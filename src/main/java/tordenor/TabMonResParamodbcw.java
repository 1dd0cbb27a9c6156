/*
 * Edits the settings of a monitor resource: a monitor level chosen from a combo box and four text
 * settings (datasource, username, password and table) stored under parameters/. The first openCB
 * loads localized labels, length-limited documents and the values, from policy defaults in wizard
 * mode or from current settings otherwise, and records the texts as backups. Caret and focus
 * handlers trim input, restore emptied required fields and keep Apply in step: in wizard mode it
 * follows checkInputData, which requires datasource and table; in dialog mode it enables once text
 * differs from its backup. applyBeforeCB normalizes all four fields before applyCB writes them and
 * refreshes the backups.
 */
package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;

import fenrilor.JComboBoxMonitorDbLevel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 *
 * This class is a tab for parameter information associated with the registered
 * monitoring resource.
 *
 */

public class TabMonResParamodbcw extends JPanel implements CalnotiaPlugIF {

    private boolean wizard = true;
    private JButton applyBtn = null;
    private CalnotiaHead clpHead = null;
    private String resName = null;
    private String resType = null;
    private boolean isFirst = true;

    // setting value of length
    private static final int CLP_DATASOURCE_LEN = 255;
    private static final int CLP_USERNAME_LEN = 255;
    private static final int CLP_PASSWORD_LEN = 255;
    private static final int CLP_TABLE_LEN = 255;

    /**
     * Every configuration path below shares this prefix, so pathTable becomes parameters/table.
     */
    private String pathParametersS = "parameters/";
    private String pathDatasource = pathParametersS + "datasource";
    private String pathUsername = pathParametersS + "username";
    private String pathPassword = pathParametersS + "password";
    private String pathTable = pathParametersS + "table";
    private String pathLevel  = pathParametersS + "monitorlevel";

    // Information for check keep
    private int comboBoxBK1 = -1;
    /**
     * Text last loaded by init or written by applyCB for each field; in dialog mode caret updates
     * enable Apply when the current text differs from these.
     */
    private String textFieldBK1 = "";
    private String textFieldBK2 = "";
    private String textFieldBK3 = "";
    private String textFieldBK4 = "";

    private Component parent;

    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private JPanel jPanel5 = new JPanel();
    private JPanel jPanel4 = new JPanel();
    private JPanel jPanel6 = new JPanel();
    private Border border1;
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    private BorderLayout borderLayout6 = new BorderLayout();
    private GridLayout gridLayout1 = new GridLayout();
    JLabel jLabelLevel = new JLabel();
    JComboBoxMonitorDbLevel jComboBox1 = new JComboBoxMonitorDbLevel();
    private JLabel jLabelDatasource = new JLabel();
    private JTextField jTextField1 = new JTextField();
    private JLabel jLabelUserName = new JLabel();
    private JTextField jTextField2 = new JTextField();
    private JLabel jLabelPassword = new JLabel();
    /**
     * Declared as JTextField but created as a JPasswordField, so the password is masked while
     * still read through getText.
     */
    private JTextField jTextField3 = new JPasswordField();
    private JLabel jLabelTale = new JLabel();
    private JTextField jTextField4 = new JTextField();

    /**
     * Builds the five-row layout and wires listeners; wiz chooses wizard mode (policy defaults,
     * Apply gated by checkInputData) or dialog mode (current values, Apply enabled on change).
     */
    public TabMonResParamodbcw(boolean wiz) {
    wizard = wiz;
    try {
        jbInit();
    }
    catch(Exception e) {
        e.printStackTrace();
    }
    }

    /**
     * Stores only the head and resource identity without building the layout, which is enough for
     * getTarget.
     */
    public TabMonResParamodbcw(CalnotiaHead head, String name, String type) {
    clpHead = head;
    resName = name;
    resType = type;
    }

    /**
     * Reports the configured datasource as the single target, or null when it is unset.
     */
    public String[] getTarget() {
    CalnotiaCfgMonRes mon=new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
                              resName, resType);
    String[] ret = new String[1];
    String tmp = mon.getProperty(pathDatasource);
        if (tmp == null) {
            return null;
        }
        ret[0] = tmp;
        return ret; 
    }

    private void jbInit() throws Exception {
    border1 = BorderFactory.createEmptyBorder(5, 10, 5, 10);
    this.setLayout(borderLayout1);
    jPanel1.setLayout(gridLayout1);
    gridLayout1.setColumns(1);
    // One row per setting, filled in the order the panels are added below: monitor level,
    // datasource, username, password, table.
    gridLayout1.setRows(5);
    jPanel2.setBorder(border1);
    jPanel3.setBorder(border1);
    jPanel4.setBorder(border1);
    jPanel5.setBorder(border1);
    jPanel6.setBorder(border1);
    jPanel2.setLayout(borderLayout2);
    jPanel3.setLayout(borderLayout3);
    jPanel4.setLayout(borderLayout4);
    jPanel5.setLayout(borderLayout5);
    jPanel6.setLayout(borderLayout6);
    this.add(jPanel1, BorderLayout.NORTH);
    jLabelLevel.setPreferredSize(new Dimension(200, 15));
    jLabelLevel.setLabelFor(jComboBox1);
    jLabelLevel.setText("Monitor Level");
    jPanel1.add(jPanel2);
    jPanel2.add(jLabelLevel, BorderLayout.WEST);
    jPanel2.add(jComboBox1, BorderLayout.CENTER);
    jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBox1_itemStateChanged(e);
            }
        });
    jLabelDatasource.setPreferredSize(new Dimension(200, 17));
    jLabelDatasource.setLabelFor(jTextField1);
    jLabelDatasource.setText("Datasource");
    jPanel1.add(jPanel3, null);
    jPanel3.add(jLabelDatasource, BorderLayout.WEST);
    jPanel3.add(jTextField1, BorderLayout.CENTER);
    // Each text field gets a focus-lost handler that trims and may restore its value, and a caret
    // handler that updates Apply while the user types.
    jTextField1.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextField1_focusLost(e);
            }
        });
    jTextField1.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextField1_caretUpdate(e);
            }
        });
    jLabelUserName.setPreferredSize(new Dimension(200, 17));
    jLabelUserName.setLabelFor(jTextField2);
    jLabelUserName.setText("Username");
    jPanel1.add(jPanel4, null);
    jPanel4.add(jLabelUserName, BorderLayout.WEST);
    jPanel4.add(jTextField2, BorderLayout.CENTER);
    jTextField2.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextField2_focusLost(e);
            }
        });
    jTextField2.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextField2_caretUpdate(e);
            }
        });
    jLabelPassword.setPreferredSize(new Dimension(200, 17));
    jLabelPassword.setLabelFor(jTextField3);
    jLabelPassword.setText("Password");
    jPanel1.add(jPanel5);
    jPanel5.add(jLabelPassword, BorderLayout.WEST);
    jPanel5.add(jTextField3, BorderLayout.CENTER);
    jTextField3.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextField3_focusLost(e);
            }
        });
    jTextField3.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextField3_caretUpdate(e);
            }
        });
    jLabelTale.setPreferredSize(new Dimension(200, 15));
    jLabelTale.setLabelFor(jTextField4);
    jLabelTale.setText("Table");
    jPanel1.add(jPanel6);
    jPanel6.add(jLabelTale, BorderLayout.WEST);
    jPanel6.add(jTextField4, BorderLayout.CENTER);
    jTextField4.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextField4_focusLost(e);
            }
        });
    jTextField4.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextField4_caretUpdate(e);
            }
        });
    }

    private void init() {
    ResourceBundle rb = clpHead.getI18N();
    CalnotiaI18N.setBundle(jLabelLevel, rb, getClass().toString(), "jLabelLevel");
    CalnotiaI18N.setBundle(jLabelDatasource, rb, getClass().toString(), "jLabelDatasource");
    CalnotiaI18N.setBundle(jLabelUserName, rb, getClass().toString(), "jLabelUserName");
    CalnotiaI18N.setBundle(jLabelPassword, rb, getClass().toString(), "jLabelPassword");
    CalnotiaI18N.setBundle(jLabelTale, rb, getClass().toString(), "jLabelTale");

        // Each field gets a new CalnotiaTextFormat document capped at 255 characters; this runs
        // before the values are loaded below, so the loaded text goes into the new documents.
        jTextField1.setDocument(new CalnotiaTextFormat(
                CalnotiaTextFormat.FmtAscii, CLP_DATASOURCE_LEN));
        jTextField2.setDocument(new CalnotiaTextFormat(
                CalnotiaTextFormat.FmtAscii, CLP_USERNAME_LEN));
        jTextField3.setDocument(new CalnotiaTextFormat(
                CalnotiaTextFormat.FmtAscii, CLP_PASSWORD_LEN));
        jTextField4.setDocument(new CalnotiaTextFormat(
                CalnotiaTextFormat.FmtAscii, CLP_TABLE_LEN));

        //combbox initialize
        jComboBox1.initComboBox(clpHead, resName, resType, "parameters");
        CalnotiaCfgMonRes cfgMon=new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
                             resName, resType);
        // Wizard mode shows policy defaults; dialog mode shows the values currently stored for
        // this resource.
        if (wizard) {
            jComboBox1.setSelectedItem(cfgMon.getPolicyProperty(pathLevel));
            jTextField1.setText(cfgMon.getPolicyProperty(pathDatasource));
            jTextField2.setText(cfgMon.getPolicyProperty(pathUsername));
            jTextField3.setText(cfgMon.getPolicyProperty(pathPassword));
            jTextField4.setText(cfgMon.getPolicyProperty(pathTable));
        } else {
            jComboBox1.setSelectedItem(cfgMon.getProperty(pathLevel));
            jTextField1.setText(cfgMon.getProperty(pathDatasource));
            jTextField2.setText(cfgMon.getProperty(pathUsername));
            jTextField3.setText(cfgMon.getProperty(pathPassword));
            jTextField4.setText(cfgMon.getProperty(pathTable));
        }

        // Snapshots taken after loading, so later caret updates compare the user's edits against
        // what was first shown.
        textFieldBK1 = jTextField1.getText();
        textFieldBK2 = jTextField2.getText();
        textFieldBK3 = jTextField3.getText();
        textFieldBK4 = jTextField4.getText();
        comboBoxBK1 = jComboBox1.getSelectedIndex();

        if (wizard) {
            parent=this;
        } else {
            parent=clpHead.getOwnerDialog(this);
        }
    }

    /**
     * Name and type are refreshed on every call, but init runs only on the first, recognized by
     * applyBtn still being null.
     */
    public void openCB(JButton btn, CalnotiaHead head,
               String name, String type, String serverName) {

    resName = name;
    resType = type;

    if (applyBtn == null) {
        applyBtn = btn;
        clpHead = head;
        init();
    }

    // Cleared only after init, so the combo box event raised while restoring the stored level does
    // not enable Apply.
    isFirst = false;

    // In wizard mode Apply reflects whether the required datasource and table are filled, and
    // focus goes to the datasource field.
    if (wizard) {
        applyBtn.setEnabled(checkInputData());
        jTextField1.requestFocusInWindow();
    }
    }

    /**
     * Runs each focus-lost handler with a null event, which they do not read, so fields are
     * trimmed and emptied required fields restored even if the user never left them before
     * applying.
     */
    public boolean applyBeforeCB() {
    jTextField1_focusLost(null);
    jTextField2_focusLost(null);
    jTextField3_focusLost(null);
    jTextField4_focusLost(null);

    return true;
    }

    /**
     * Writes all four texts and the combo box's selected value, then refreshes the backups so
     * later caret updates compare against the saved state.
     */
    public void applyCB() {
    CalnotiaCfgMonRes cfgMon=new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
                             resName, resType);
    cfgMon.setProperty(pathDatasource, jTextField1.getText());
    cfgMon.setProperty(pathUsername, jTextField2.getText());
    cfgMon.setProperty(pathPassword, jTextField3.getText());
    cfgMon.setProperty(pathTable, jTextField4.getText());
    cfgMon.setProperty(pathLevel, jComboBox1.getSelectedValue());

    textFieldBK1 = jTextField1.getText();
    textFieldBK2 = jTextField2.getText();
    textFieldBK3 = jTextField3.getText();
    textFieldBK4 = jTextField4.getText();
    comboBoxBK1 = jComboBox1.getSelectedIndex();
    }

    public boolean closeCB() {
    return true;
    }

    /**
     * A level change never affects Apply in wizard mode, since checkInputData checks only the text
     * fields.
     */
    public void jComboBox1_itemStateChanged(ItemEvent e) {
    if (isFirst) {
        return;
    }

    if (!wizard) {
        applyBtn.setEnabled(true);
    }
    }

    /**
     * Datasource is required, so an empty value is restored or Apply is rechecked.
     */
    void jTextField1_focusLost(FocusEvent e) {
        textFields_focusLost(jTextField1, pathDatasource, true);
    }

    void jTextField1_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField1, textFieldBK1);
    }

    /**
     * Username and password (next handler) are optional: the false flag means they are only
     * trimmed.
     */
    void jTextField2_focusLost(FocusEvent e) {
        textFields_focusLost(jTextField2, pathUsername, false);
    }

    void jTextField2_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField2, textFieldBK2);
    }

    void jTextField3_focusLost(FocusEvent e) {
        textFields_focusLost(jTextField3, pathPassword, false);
    }

    void jTextField3_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField3, textFieldBK3);
    }

    /**
     * Table uses the variant that also refills an emptied field in wizard mode, from the policy
     * default.
     */
    void jTextField4_focusLost(FocusEvent e) {
        textFields_focusLost_wiz(jTextField4, pathTable, true);
    }

    void jTextField4_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField4, textFieldBK4);
    }

    /*****************************************************
     * isNotNull - true :check if input value is null.
     *             false :not check
     ****************************************************/
    private void textFields_focusLost(JTextField tf,
                      String confPath,
                      boolean isNotNull) {
        // Trimming on every focus loss means "  dsn1 " is kept as "dsn1".
        tf.setText(tf.getText().trim()); // delete space charactor

        if(!isNotNull){
            return;
        }

        // In dialog mode an emptied required field is refilled from the stored setting, so
        // clearing datasource brings back its saved value; wizard mode leaves it empty.
        if (tf.getText().length() == 0 && !wizard) {
            CalnotiaCfgMonRes mon
                = new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
                               resName, resType);
            tf.setText(mon.getProperty(confPath));
        }
        // Rechecked after the trim, so a datasource of only spaces becomes empty and disables
        // Apply.
        if (wizard) applyBtn.setEnabled(checkInputData());
    }

    private void textFields_focusLost_wiz(JTextField tf,
                        String confPath,
                        boolean isNotNull) {
        tf.setText(tf.getText().trim()); // delete space charactor

        if(!isNotNull){
            return;
        }
        CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(),
                                        resName, resType);
        // Unlike textFields_focusLost, wizard mode also refills an empty field, from the policy
        // default, then rechecks Apply; a non-empty value leaves Apply untouched here.
        if (tf.getText().length() == 0) {
            if (!wizard) {
                tf.setText(mon.getProperty(confPath));
            }else{
                tf.setText(mon.getPolicyProperty(confPath));
                applyBtn.setEnabled(checkInputData());
            }
        }
    }

    /**
     * textFieldBK is the backup read when the event fires, so the comparison uses the latest
     * loaded or applied text.
     */
    private void textFields_caretUpdate(JTextField tf, String textFieldBK) {
        // Caret changes while the field lacks focus, such as those from init loading values, leave
        // Apply alone.
        if (!tf.isFocusOwner()) {
            return;
        }
        if (wizard) {
            applyBtn.setEnabled(checkInputData()); // Wizard apply
        } else {
            // Dialog mode only ever enables Apply: typing the original text back after a change
            // leaves it enabled.
            if (!tf.getText().equals(textFieldBK)) { // for dialog
                applyBtn.setEnabled(true);
            }
        }
    }

    /**
     * Only datasource and table are required; username and password may be empty.
     */
    boolean checkInputData() {

        // required fields
        if ( jTextField1.getText() == null
             || jTextField1.getText().length() == 0 ){
            return false;
        }
        if ( jTextField4.getText() == null
             || jTextField4.getText().length() == 0 ){
            return false;
        }
        return true;
    }
}
