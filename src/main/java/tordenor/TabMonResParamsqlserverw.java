/*
 * Provides the Swing parameter panel for a SQL Server monitor resource, with a monitor level,
 * database, server name, username, password, table and ODBC driver name. Two constructors build
 * the components through jbInit, and the first openCB call runs init, which loads values from
 * CalnotiaCfgMonRes and records a snapshot of each field. In wizard mode the fields start from
 * policy defaults, and the apply button is enabled only while all six text fields are nonblank. In
 * edit mode they start from the stored properties, and the button is enabled once a field differs
 * from its snapshot. applyBeforeCB trims the fields and refills blank ones, then applyCB writes
 * all seven values under "parameters/" and refreshes the snapshots.
 */
package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import fenrilor.JComboBoxMonitorDbLevel;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;

public class TabMonResParamsqlserverw extends JPanel implements CalnotiaPlugIF {


    /**
     * Chooses between policy defaults and stored properties when loading and refilling fields, and
     * picks which apply-button rule the caret handlers use.
     */
    private boolean wizard = true;
    /**
     * Stays null until the first openCB, which is why openCB can use it as the once-only guard for
     * calling init.
     */
    private JButton applyBtn = null;
    private CalnotiaHead clpHead = null;
    private String resName = null;
    private String resType = null;
    /**
     * Stays true until openCB has finished init, so the item events fired when init selects the
     * loaded level do not enable the apply button.
     */
    private boolean isFirst = true;

    /**
     * Maximum lengths passed to CalnotiaTextFormat in init, one per text field.
     */
    private static final int CLP_DATABASE_LEN = 255;
    private static final int CLP_SERVERNAME_LEN = 255;
    private static final int CLP_USERNAME_LEN = 255;
    private static final int CLP_PASSWORD_LEN = 255;
    private static final int CLP_TABLE_LEN = 255;
    private static final int CLP_ODBC_LEN = 255;


    /**
     * Configuration keys are built by prefixing "parameters/", so pathDatabase becomes
     * "parameters/dbname".
     */
    private String pathParametersS    = "parameters/";
    private String pathLevel          = pathParametersS + "monitorlevel";
    private String pathDatabase       = pathParametersS + "dbname";
    private String pathServername     = pathParametersS + "servername";
    private String pathUsername       = pathParametersS + "username";
    private String pathPassword       = pathParametersS + "password";
    private String pathTable          = pathParametersS + "table";
    private String pathOdbc           = pathParametersS + "odbcdriver";
    private String pathOdbcList       = pathParametersS + "driverlist";

    /**
     * The single driver offered when the policy has no driver list.
     */
    private static final String DEF_ODBC     = "ODBC Driver 13 for SQL Server";

    private int    comboBoxBK1        = -1;
    /**
     * Snapshots of the text fields, taken after loading and after each apply; in edit mode the
     * caret handlers compare the live text against them.
     */
    private String textFieldBK1       = "";
    private String textFieldBK2       = "";
    private String textFieldBK3       = "";
    private String textFieldBK4       = "";
    private String textFieldBK5       = "";
    private String textFieldBK6       = "";


    private Component parent;
    private JPanel  jPanel1           = new JPanel();
    private JPanel  jPanel2           = new JPanel();
    private JPanel  jPanel3           = new JPanel();
    private JPanel  jPanel4           = new JPanel();
    private JPanel  jPanel5           = new JPanel();
    private JPanel  jPanel6           = new JPanel();
    private JPanel  jPanel7           = new JPanel();
    private JPanel  jPanel8           = new JPanel();
    private JPanel  jPanel9           = new JPanel();
    private Border  border1;
    private BorderLayout borderLayout1 = new BorderLayout();
    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    private BorderLayout borderLayout6 = new BorderLayout();
    private BorderLayout borderLayout7 = new BorderLayout();
    private BorderLayout borderLayout8 = new BorderLayout();
    private BorderLayout borderLayout9 = new BorderLayout();
    private GridLayout gridLayout1 = new GridLayout();
    JLabel        jLabelLevel         = new JLabel();
    JComboBoxMonitorDbLevel        jComboBox1          = new JComboBoxMonitorDbLevel();
    private JLabel        jLabelDatabase      = new JLabel();
    private JTextField    jTextField1         = new JTextField();
    private JLabel        jLabelServername    = new JLabel();
    private JTextField    jTextField2         = new JTextField();
    private JLabel        jLabelUserName      = new JLabel();
    private JTextField    jTextField3         = new JTextField();
    private JLabel        jLabelPassword      = new JLabel();
    /**
     * A JPasswordField held as a JTextField, so typed characters are masked while getText still
     * returns the plain string that applyCB stores.
     */
    private JTextField    jTextField4         = new JPasswordField();
    private JLabel        jLabelTale          = new JLabel();
    private JTextField    jTextField5         = new JTextField();
    JLabel        jLabelOdbc          = new JLabel();
    JComboBox<String> jComboBox2  = new JComboBox<String>();
    /**
     * The editable combo's editor field, so its text is the driver name the user typed or picked.
     * It must be declared after jComboBox2 because field initializers run in textual order.
     */
    private JTextField    jTextField6         = (JTextField)jComboBox2.getEditor().getEditorComponent();


    /**
     * Only builds and wires the components; values are loaded later by openCB. An exception from
     * jbInit is printed and not rethrown, so the panel may be left partly built.
     */
    public TabMonResParamsqlserverw(boolean wiz) {
        wizard = wiz;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same as the wizard-flag constructor, but stores the head early; the first openCB still
     * replaces it with the head it is given.
     */
    public TabMonResParamsqlserverw(boolean wiz, CalnotiaHead clpHead) {
        wizard = wiz;
        this.clpHead = clpHead;
        try {
            jbInit();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Never calls jbInit, so the panel has no components; getTarget needs only the head, name and
     * type set here.
     */
    public TabMonResParamsqlserverw(CalnotiaHead head, String name, String type) {
        clpHead = head;
        resName = name;
        resType = type;
    }

    /**
     * Reads the stored database name, not the policy default. It returns a one-element array, so a
     * stored "sales" gives {"sales"}, and it returns null when the property is absent.
     */
    public String[] getTarget() {

        CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes( clpHead.getCfgCluster(), resName, resType );
        String[] ret = { null }; 
        String tmp = mon.getProperty( pathDatabase );
        if ( tmp == null ) {
            return null;
        }
        ret[ 0 ] = tmp;
        return ret;
    }

    /**
     * Lays out a one-column grid in the NORTH of this panel. Each row is a bordered BorderLayout
     * panel with a 200-pixel-wide label at WEST and its editor at CENTER. The English label texts
     * are placeholders that init replaces from the resource bundle.
     */
    private void jbInit() throws Exception {

        border1 = BorderFactory.createEmptyBorder(5,10,5,10);

        this.setLayout(borderLayout1);
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        // Seven rows, one for each row panel added below: jPanel2 through jPanel8.
        gridLayout1.setRows( 7 );
        jPanel2.setBorder(border1);
        jPanel3.setBorder(border1);
        jPanel4.setBorder(border1);
        jPanel5.setBorder(border1);
        jPanel6.setBorder(border1);
        jPanel7.setBorder(border1);
        jPanel8.setBorder(border1);
        jPanel9.setBorder(border1);
        jPanel2.setLayout(borderLayout2);
        jPanel3.setLayout(borderLayout3);
        jPanel4.setLayout(borderLayout4);
        jPanel7.setLayout(borderLayout5);
        jPanel5.setLayout(borderLayout6);
        jPanel6.setLayout(borderLayout7);
        jPanel8.setLayout(borderLayout8);
        jPanel9.setLayout(borderLayout9);




        // NORTH keeps the rows at their preferred height instead of stretching them over the whole
        // tab.
        this.add(jPanel1, BorderLayout.NORTH);


        jLabelLevel.setPreferredSize(new Dimension(200, 15));
        jLabelLevel.setLabelFor(jComboBox1);
        jLabelLevel.setText("Monitor Level");
        jPanel1.add(jPanel2);
        jPanel2.add(jLabelLevel,  BorderLayout.WEST);
        jPanel2.add(jComboBox1, BorderLayout.CENTER);
        // Level changes go to jComboBox1_itemStateChanged, which only reacts in edit mode after
        // openCB.
        jComboBox1.addItemListener(
            new java.awt.event.ItemListener() {
                public void itemStateChanged(ItemEvent e) {
                    jComboBox1_itemStateChanged(e);
                }
            }
        );



        jLabelDatabase.setPreferredSize(new Dimension(200, 17));
        jLabelDatabase.setLabelFor(jTextField1);
        jLabelDatabase.setText("Database");
        jPanel1.add(jPanel3, null);
        jPanel3.add(jLabelDatabase, BorderLayout.WEST);
        jPanel3.add(jTextField1, BorderLayout.CENTER);
        // Every text field gets the same pair of listeners: focus loss trims and refills, and
        // caret moves update the apply button.
        jTextField1.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField1_focusLost(e);
                }
            }
        );
        jTextField1.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate( CaretEvent e ) {
                    jTextField1_caretUpdate(e);
                }
            }
        );


        jLabelServername.setPreferredSize(new Dimension(200, 17));
        jLabelServername.setLabelFor(jTextField2);
        jLabelServername.setText("Servername");
        jPanel1.add(jPanel4, null);
        jPanel4.add(jLabelServername,  BorderLayout.WEST);
        jPanel4.add(jTextField2,  BorderLayout.CENTER);
        jTextField2.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField2_focusLost(e);
                }
            }
        );
        jTextField2.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate( CaretEvent e ) {
                    jTextField2_caretUpdate(e);
                }
            }
        );


        jLabelUserName.setPreferredSize(new Dimension(200, 17));
        jLabelUserName.setLabelFor(jTextField3);
        jLabelUserName.setText("Username");
        jPanel1.add(jPanel5, null);
        jPanel5.add(jLabelUserName, BorderLayout.WEST);
        jPanel5.add(jTextField3, BorderLayout.CENTER);
        jTextField3.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField3_focusLost(e);
                }
            }
        );
        jTextField3.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate( CaretEvent e ) {
                    jTextField3_caretUpdate(e);
                }
            }
        );


        jLabelPassword.setPreferredSize(new Dimension(200, 17));
        jLabelPassword.setLabelFor(jTextField4);
        jLabelPassword.setText("Password");
        jPanel1.add(jPanel6);
        jPanel6.add(jLabelPassword,  BorderLayout.WEST);
        jPanel6.add(jTextField4,  BorderLayout.CENTER);
        jTextField4.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField4_focusLost(e);
                }
            }
        );
        jTextField4.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate(CaretEvent e) {
                    jTextField4_caretUpdate(e);
                }
            }
        );


        jLabelTale.setPreferredSize(new Dimension(200, 15));
        jLabelTale.setLabelFor(jTextField5);
        jLabelTale.setText("Table");
        jPanel1.add(jPanel7);
        jPanel7.add(jLabelTale, BorderLayout.WEST);
        jPanel7.add(jTextField5, BorderLayout.CENTER);
        jTextField5.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField5_focusLost(e);
                }
            }
        );
        jTextField5.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate(CaretEvent e) {
                    jTextField5_caretUpdate(e);
                }
            }
        );

        jLabelOdbc.setPreferredSize(new Dimension(200, 15));
        jLabelOdbc.setLabelFor( jComboBox2 );
        jLabelOdbc.setText("ODBC driver name");
        // Editable so a driver name that is not in the policy list can be typed.
        jComboBox2.setEditable( true );
        jPanel1.add(jPanel8);
        jPanel8.add(jLabelOdbc, BorderLayout.WEST);
        jPanel8.add(jComboBox2, BorderLayout.CENTER);
        // Listeners go on the editor field because the caret, focus and key events come from it,
        // not from the combo itself.
        jTextField6.addCaretListener(
            new javax.swing.event.CaretListener() {
                public void caretUpdate(CaretEvent e) {
                    jTextField6_caretUpdate(e);
                }
            }
        );
        jTextField6.addFocusListener(
            new java.awt.event.FocusAdapter() {
                public void focusLost(FocusEvent e) {
                    jTextField6_focusLost(e);
                }
            }
        );
        // Lets Enter in the driver field trigger the root pane's default button.
        jTextField6.addKeyListener(
            new java.awt.event.KeyAdapter() {
                public void keyReleased( KeyEvent e ) {
                    jTextField6_keyReleased( e );
                }
            }
        );

    }

    /**
     * Requires clpHead, resName and resType to be set, and is called once from openCB. The order
     * matters: the ASCII and length-limited documents are installed before setText, because
     * replacing a document afterwards would drop the loaded text.
     */
    private void init() {
        ResourceBundle rb = clpHead.getI18N();
        CalnotiaI18N.setBundle(jLabelLevel, rb, this.getClass().toString(), "jLabelLevel");
        CalnotiaI18N.setBundle(jLabelDatabase, rb, this.getClass().toString(), "jLabelDatabase");
        CalnotiaI18N.setBundle(jLabelServername, rb, this.getClass().toString(), "jLabelServername");
        CalnotiaI18N.setBundle(jLabelUserName, rb, this.getClass().toString(), "jLabelUserName");
        CalnotiaI18N.setBundle(jLabelPassword, rb, this.getClass().toString(), "jLabelPassword");
        CalnotiaI18N.setBundle(jLabelTale, rb, this.getClass().toString(), "jLabelTale");
        CalnotiaI18N.setBundle(jLabelOdbc, rb, this.getClass().toString(), "jLabelOdbc");



        jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_DATABASE_LEN));
        jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_SERVERNAME_LEN));
        jTextField3.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_USERNAME_LEN));
        jTextField4.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_PASSWORD_LEN));
        jTextField5.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_TABLE_LEN));
        jTextField6.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtAscii, CLP_ODBC_LEN));




        // Fills the level items before a value is selected from configuration.
        jComboBox1.initComboBox(clpHead, resName, resType, "parameters" );

        CalnotiaCfgMonRes  cfgMon = new CalnotiaCfgMonRes( clpHead.getCfgCluster(), resName, resType );

        // Wizard mode starts from policy defaults, while edit mode shows the values currently
        // stored for this resource.
        if (wizard) {
            jComboBox1.setSelectedItem(cfgMon.getPolicyProperty(pathLevel));
            jTextField1.setText(cfgMon.getPolicyProperty(pathDatabase));
            jTextField2.setText(cfgMon.getPolicyProperty(pathServername));
            jTextField3.setText(cfgMon.getPolicyProperty(pathUsername));
            jTextField4.setText(cfgMon.getPolicyProperty(pathPassword));
            jTextField5.setText(cfgMon.getPolicyProperty(pathTable));
            jTextField6.setText(cfgMon.getPolicyProperty(pathOdbc));
        } else {
            jComboBox1.setSelectedItem(cfgMon.getProperty(pathLevel));
            jTextField1.setText(cfgMon.getProperty(pathDatabase));
            jTextField2.setText(cfgMon.getProperty(pathServername));
            jTextField3.setText(cfgMon.getProperty(pathUsername));
            jTextField4.setText(cfgMon.getProperty(pathPassword));
            jTextField5.setText(cfgMon.getProperty(pathTable));
            jTextField6.setText(cfgMon.getProperty(pathOdbc));
        }

        // The editable combo keeps the loaded name as its selection even if no list item matches.
        // The driver list itself always comes from policy, whatever the mode.
        jComboBox2.setSelectedItem(jTextField6.getText());
        String comboList = cfgMon.getPolicyProperty( pathOdbcList );
        // A missing list falls back to DEF_ODBC alone and is logged at level 1.
        if ( comboList == null ) {
            comboList = DEF_ODBC;
            clpHead.LOG( 1, "getting librarylist failed. set [" + DEF_ODBC + "]." );
        }
        // Turns the list string into the entries that are appended in order after the loaded
        // selection.
        String cmbItems[] = CalnotiaUtil.getStrsFromStr( comboList );
        for ( int i = 0; i < cmbItems.length; i++ ) {
            jComboBox2.addItem( cmbItems[ i ] );
        }

        // Taken after loading, so in edit mode the apply button stays off until the user actually
        // changes a field.
        textFieldBK1 = jTextField1.getText();
        textFieldBK2 = jTextField2.getText();
        textFieldBK3 = jTextField3.getText();
        textFieldBK4 = jTextField4.getText();
        textFieldBK5 = jTextField5.getText();
        textFieldBK6 = jTextField6.getText();
        comboBoxBK1 = jComboBox1.getSelectedIndex();

        // Wizard mode uses this panel as the parent component, while edit mode uses the owner
        // dialog returned by the head.
        if (wizard) {
            parent = this;
        } else {
            parent = clpHead.getOwnerDialog( this );
        }


    }

    /**
     * Name and type are updated on every call, but init runs only on the first, so reopening keeps
     * the edited values. In wizard mode the apply button reflects completeness right away and
     * focus moves to the database field.
     */
    public void openCB( JButton btn, CalnotiaHead head,
                String name, String type, String serverName ) {

        resName = name;
        resType = type;

        if ( applyBtn == null ) {

            applyBtn = btn;
            clpHead = head;
            init();
        }
        isFirst = false;

        if (wizard) {
            applyBtn.setEnabled(checkInputData());
            jTextField1.requestFocusInWindow();

        }

    }

    /**
     * Runs every focus-lost handler with a null event, which those handlers ignore. This applies
     * trimming and blank refill even to a field that still holds focus. It always returns true, so
     * apply is never vetoed here.
     */
    public boolean applyBeforeCB() {
        jTextField1_focusLost( null );
        jTextField2_focusLost( null );
        jTextField3_focusLost( null );
        jTextField4_focusLost( null );
        jTextField5_focusLost( null );
        jTextField6_focusLost( null );
        return true;
    }

    /**
     * Writes all seven values, including the level as given by the combo's getSelectedValue. It
     * then refreshes the snapshots so later edits are compared against what was just saved.
     */
    public void applyCB() {
        CalnotiaCfgMonRes cfgMon  = new CalnotiaCfgMonRes( clpHead.getCfgCluster(), resName, resType );
        cfgMon.setProperty( pathDatabase, jTextField1.getText() );
        cfgMon.setProperty( pathServername, jTextField2.getText() );
        cfgMon.setProperty( pathUsername, jTextField3.getText() );
        cfgMon.setProperty( pathPassword, jTextField4.getText() );
        cfgMon.setProperty( pathTable, jTextField5.getText() );
        cfgMon.setProperty( pathOdbc, jTextField6.getText() );
        cfgMon.setProperty( pathLevel, jComboBox1.getSelectedValue() );

        textFieldBK1 = jTextField1.getText();
        textFieldBK2 = jTextField2.getText();
        textFieldBK3 = jTextField3.getText();
        textFieldBK4 = jTextField4.getText();
        textFieldBK5 = jTextField5.getText();
        textFieldBK6 = jTextField6.getText();
        comboBoxBK1 = jComboBox1.getSelectedIndex();

    }

    /**
     * Always allows the panel to close.
     */
    public boolean closeCB() {
        return true;
    }

    /**
     * In edit mode, any level change after openCB enables the apply button. In wizard mode it does
     * nothing, because checkInputData ignores the level.
     */
    public void jComboBox1_itemStateChanged(ItemEvent e) {


        if ( isFirst ) {
            return;
        }

        if ( ! wizard ) {
            applyBtn.setEnabled(true);
        }

    }

    /**
     * The database and password fields use the plain handler: in wizard mode a blank value stays
     * blank and the apply state is left to the caret handler. The other fields use the _wiz
     * variant.
     */
    void jTextField1_focusLost(FocusEvent e) {
        textFields_focusLost(jTextField1, pathDatabase, true);
    }

    void jTextField1_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField1, textFieldBK1);
    }

    /**
     * Unlike the database handler, a blank server name in wizard mode is refilled from the policy
     * default and the apply button is rechecked.
     */
    void jTextField2_focusLost(FocusEvent e) {
        textFields_focusLost_wiz(jTextField2, pathServername, true);
    }

    void jTextField2_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField2, textFieldBK2);
    }

    void jTextField3_focusLost(FocusEvent e) {
        textFields_focusLost_wiz(jTextField3, pathUsername, true);
    }

    void jTextField3_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField3, textFieldBK3);
    }

    void jTextField4_focusLost(FocusEvent e) {
        textFields_focusLost(jTextField4, pathPassword, true);
    }

    void jTextField4_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField4, textFieldBK4);
    }

    void jTextField5_focusLost(FocusEvent e) {
        textFields_focusLost_wiz(jTextField5, pathTable, true);
    }

    void jTextField5_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField5, textFieldBK5);
    }

    void jTextField6_focusLost(FocusEvent e) {
        textFields_focusLost_wiz(jTextField6, pathOdbc, true);
    }

    void jTextField6_caretUpdate(CaretEvent e) {
        textFields_caretUpdate(jTextField6, textFieldBK6);
    }

    /**
     * Logs each key release at level 8 and clicks the root pane's default button when the released
     * key is Enter.
     */
    void jTextField6_keyReleased( KeyEvent e ) {
        clpHead.LOG(8, "jTextField6_keyReleased" );
        if (e.getKeyCode() == KeyEvent.VK_ENTER) {
            clpHead.LOG(8, "jTextField6_keyReleased："+ "VK_ENTER");
            this.getRootPane().getDefaultButton().doClick();

        }
    }



    /**
     * Trims the field and, when isNotNull is set, restores a blank field in edit mode to the
     * stored value. For example, "  " trims to "", which becomes the stored value; in wizard mode
     * the empty text is kept.
     */
    private void textFields_focusLost(JTextField tf, String confPath, boolean isNotNull) {
        tf.setText(tf.getText().trim());

        if (isNotNull == false) {
            return;
        }

        if (tf.getText().length() == 0 && wizard == false){
            CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(),resName,resType);
            tf.setText(mon.getProperty(confPath));
        }

    }

    /**
     * Behaves like textFields_focusLost in edit mode. In wizard mode a blank field gets the policy
     * default and the apply button is recomputed, because this setText happens while the field is
     * losing focus and the caret handler may skip it.
     */
    private void textFields_focusLost_wiz( JTextField tf, String confPath, boolean isNotNull ) {

        tf.setText( tf.getText().trim() );

        if ( isNotNull == false ) {
            return;
        }

        CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(clpHead.getCfgCluster(), resName, resType);

        // The configuration object is built before this check, but it is only read when the
        // trimmed text is empty.
        if ( tf.getText().length() == 0 ) {

            if ( wizard == false ) {

                tf.setText(mon.getProperty(confPath));

            } else {

                tf.setText(mon.getPolicyProperty(confPath));
                applyBtn.setEnabled(checkInputData());

            }

        }

    }

    /**
     * Ignores caret events from fields without focus, so setText calls from init and the refill
     * handlers do not toggle the button. In edit mode this only ever enables the button. For
     * example, with a snapshot of "db1", typing "db12" enables it, and deleting back to "db1"
     * leaves it enabled.
     */
    private void textFields_caretUpdate( JTextField tf, String textFieldBK ) {

        if ( tf.isFocusOwner() == false ) {
            return;
        }

        if ( wizard ) {
            applyBtn.setEnabled( checkInputData() );
        } else if ( tf.getText().equals( textFieldBK ) == false ) {
            applyBtn.setEnabled( true );
        }

    }

    /**
     * Returns true only if all six text fields are nonblank after trimming; for example, a server
     * name of "   " gives false. The level combo is not checked.
     */
    boolean checkInputData() {

        if ( jTextField1.getText() == null || jTextField1.getText().trim().length() == 0 ) {
            return false;
        }

        if ( jTextField2.getText() == null || jTextField2.getText().trim().length() == 0 ) {
            return false;
        }

        if ( jTextField3.getText() == null || jTextField3.getText().trim().length() == 0 ) {
            return false;
        }

        if ( jTextField4.getText() == null || jTextField4.getText().trim().length() == 0 ) {
            return false;
        }

        if ( jTextField5.getText() == null || jTextField5.getText().trim().length() == 0 ) {
            return false;
        }

        if ( jTextField6.getText() == null || jTextField6.getText().trim().length() == 0 ) {
            return false;
        }

        return true;

    }

}
