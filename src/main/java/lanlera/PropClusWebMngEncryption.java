/*
 * Presents a modal dialog that edits the web manager's encryption settings in the cluster
 * configuration held by a CalnotiaHead: an HTTP/HTTPS choice plus certificate, key, SSL library
 * and crypto library entries. The constructor builds the layout in jbInit, then init binds
 * localized texts, input formats and the Escape key, and calls showData to load the stored values
 * into the controls and into backing string fields. Caret listeners enable Apply when focused text
 * differs from its backing value, and focus-loss handlers copy trimmed text into those backing
 * fields. OK and Apply both run applyBefore to resync and validate, then setEncryptionData writes
 * the backing values; OK, Cancel, Escape and the window's close box all close through cancel.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;
import calnotia.WinMsgBox;
import calnotia.WinWaitCursor;

import java.awt.BorderLayout;
import java.awt.Color;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.HeadlessException;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.FocusAdapter;
import java.awt.event.FocusEvent;
import java.awt.event.ItemEvent;
import java.awt.event.ItemListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.ComboBoxEditor;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JRadioButton;
import javax.swing.JTextArea;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * Encyption of WebMngmanager panel
 */
public class PropClusWebMngEncryption extends JDialog {

    // --------------------------------------------- Variables
    private JPanel jPanel0 = new JPanel();
    private JPanel jPanelBtn = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private JPanel jPanel4 = new JPanel();
    private JPanel jPanel5 = new JPanel();
    private JPanel jPanel6 = new JPanel();
    private JPanel jPanel7 = new JPanel();
    private JPanel jPanel8 = new JPanel();
    private JPanel jPanel9 = new JPanel();
    private JPanel jPanel10 = new JPanel();
    private JPanel jPanel11 = new JPanel();
    private JPanel jPanel12 = new JPanel();
    private JPanel jPanel13 = new JPanel();
    private JPanel jPanel14 = new JPanel();
    private JPanel jPanel15 = new JPanel();
    private JPanel jPanel16 = new JPanel();
    private JPanel jPanel17 = new JPanel();
    private JPanel jPanel18 = new JPanel();
    private JButton jButtonOk = new JButton();
    private JButton jButtonCancel = new JButton();
    private JButton jButtonApply = new JButton();

    private FlowLayout flowLayout1 = new FlowLayout();
    private TitledBorder titledBorderPanel2;

    private Border border1;
    private Border border2;
    private Border border5;

    private BorderLayout borderLayout2 = new BorderLayout();
    private BorderLayout borderLayout3 = new BorderLayout();
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    private BorderLayout borderLayout6 = new BorderLayout();
    private BorderLayout borderLayout7 = new BorderLayout();
    private BorderLayout borderLayout8 = new BorderLayout();
    private BorderLayout borderLayout9 = new BorderLayout();
    private BorderLayout borderLayout10 = new BorderLayout();
    private BorderLayout borderLayout11 = new BorderLayout();
    private BorderLayout borderLayout12 = new BorderLayout();

    /**
     * The two radio buttons share buttonGroup1, so selecting one deselects the other and fires
     * item events on both.
     */
    private JRadioButton jRadioButtonHttp = new JRadioButton();
    private JRadioButton jRadioButtonHttps = new JRadioButton();
    JLabel jLabelCertfct = new JLabel();
    private JTextField jTextFieldCertfct = new JTextField();
    JLabel jLabelKey = new JLabel();
    private JTextField jTextFieldKey = new JTextField();
    JLabel jLabelSSL = new JLabel();
    private JComboBox<String> jComboBoxSSL = new JComboBox<>();
    JLabel jLabelCrypt = new JLabel();
    private JComboBox<String> jComboBoxCrypto = new JComboBox<>();

    /**
     * These initializers run in declaration order, so the combo boxes above must already exist
     * when their editors are fetched here.
     */
    private ComboBoxEditor comboEditorSSL = jComboBoxSSL.getEditor();

    /**
     * The cast assumes the combo's editor component is a JTextField; the SSL and crypto listeners
     * and the text reads and writes all go through this field, not through the combo's selected
     * item.
     */
    private JTextField textFieldSSL =(JTextField)comboEditorSSL.getEditorComponent();

    private ComboBoxEditor comboEditorCrypt = jComboBoxCrypto.getEditor();

    private JTextField textFieldCrypt =(JTextField)comboEditorCrypt.getEditorComponent();

    private ButtonGroup buttonGroup1 = new ButtonGroup();

    private JPanel jPanelComment = new JPanel();
    private JTextArea descLinuxTextArea = new JTextArea();
    GridLayout gridLayout2 = new GridLayout();
    GridLayout gridLayout3 = new GridLayout();


    /**
     * Supplies the resource bundle, the cluster configuration, the Linux-server test and the
     * key-listener registration used throughout; it is dereferenced without a null check.
     */
    private CalnotiaHead clpHead = null;
    /**
     * When true, cancel skips preDispose and the Apply handler returns at once.
     */
    private boolean wizard = false;

    /**
     * Holds WEBMGR_ENCRYP_HTTP or WEBMGR_ENCRYP_HTTPS; showData normalizes whatever is stored to
     * one of the two, and the radio handlers switch it afterwards.
     */
    private String encrypMethod = "0";
    private String certifict = "";
    private String keyfile = "";
    private String ssllib = "";
    private String cryptolib = "";

    // configuration paths of the encryption settings
    private String pathEncryption = "webmgr/server/encryption";
    private String pathMethod = pathEncryption + "/" + "method";
    private String pathCertific = pathEncryption + "/" + "crtfile";
    private String pathKey = pathEncryption + "/" + "keyfile";
    private String pathSSL = pathEncryption + "/" + "ssllib";
    /**
     * The two list paths are only read, in showData, to fill the combo boxes; setEncryptionData
     * never writes them.
     */
    private String pathSSLList = pathEncryption + "/" + "sslliblist";
    private String pathCrypto = pathEncryption + "/" + "cryptolib";
    private String pathCryptoList = pathEncryption + "/" + "cryptoliblist";

    /**
     * Method codes as stored under pathMethod and compared by string equality.
     */
    private String WEBMGR_ENCRYP_HTTP = "0";
    private String WEBMGR_ENCRYP_HTTPS = "1";

    /**
     * Stays true until showData has finished in init, so the item events fired by showData's
     * setSelected calls are ignored and neither change the method nor enable Apply.
     */
    private boolean isFirst = true;


    // --------------------------------------------- Constructor
    /**
     *
     * Constructor.
     *
     * @param parent	Parent of the dialog box
     * @param head reference of CalnotiaHead
     */
    public PropClusWebMngEncryption(Dialog parent, CalnotiaHead head, boolean wiz)
    throws HeadlessException {
        // The second argument makes the dialog modal, which setModal in jbInit repeats.
        super(parent, true);
        this.clpHead = head;
        this.wizard = wiz;
        // Any exception from building or loading the dialog is only printed, so the constructor
        // still returns a dialog, possibly partly initialized.
        try {
            jbInit();
            init();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }

    // --------------------------------------------- Method
    /**
     *
     * to Initialize the screen
     *
     */
    private void jbInit()
                  throws Exception {

        // The outer panel's preferred size sets the size of the dialog, which is not resizable.
        jPanel0.setPreferredSize(new Dimension(495, 385));
        jPanel0.setLayout(new BorderLayout());
        border1 = BorderFactory.createEmptyBorder(5, 5, 0, 5);
        border2 = BorderFactory.createEmptyBorder(10, 10, 0, 5);
        border5 = BorderFactory.createEtchedBorder(Color.white, new Color(148, 145, 140));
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

        jPanelBtn.setLayout(flowLayout1);
        flowLayout1.setAlignment(FlowLayout.RIGHT);
        jPanel2.setLayout(new BorderLayout());
        titledBorderPanel2 = new TitledBorder(border5, "Method");
        jPanel2.setBorder(titledBorderPanel2);
        // Apply starts disabled and is enabled only by a radio change or by focused text differing
        // from its backing value.
        jButtonApply.setEnabled(false);
        jButtonApply.setText("Apply(A)");
        jButtonApply.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonApply_actionPerformed(e);
            }
        });

        // Six rows in one column: the HTTP row, the HTTPS row, then certificate, key, SSL and
        // crypto rows, added in that order below.
        jPanel3.setLayout(gridLayout2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(6);
        jPanel7.setLayout(borderLayout6);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(borderLayout2);
        jPanel6.setBorder(border1);
        jPanel6.setLayout(borderLayout4);
        jPanel8.setBorder(border1);
        jPanel8.setLayout(borderLayout5);
        jPanel9.setBorder(border1);
        jPanel10.setLayout(borderLayout7);
        jPanel11.setBorder(border1);
        jPanel12.setLayout(borderLayout8);
        jPanel12.setBorder(border1);
        jPanel13.setLayout(borderLayout9);
        jPanel14.setBorder(border1);
        jPanel15.setLayout(borderLayout10);
        jPanel15.setBorder(border1);
        jPanel16.setLayout(borderLayout11);
        jPanel17.setBorder(border1);
        jPanel18.setLayout(borderLayout12);
        jPanel18.setBorder(border1);

        this.setModal(true);
        this.setResizable(false);
        this.setTitle("Settings");

        jPanelBtn.add(jButtonOk, null);
        jPanelBtn.add(jButtonCancel, null);

        jPanelBtn.add(jButtonApply, null);

        buttonGroup1.add(jRadioButtonHttp);
        buttonGroup1.add(jRadioButtonHttps);
        jRadioButtonHttp.setText("HTTP");
        jRadioButtonHttps.setText("HTTPS");
        // Both buttons have listeners because a group change fires a selected event on one and a
        // deselected event on the other; each handler acts without checking which kind it got.
        jRadioButtonHttp.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jRadioButtonHttp_itemStateChanged(e);
            }
        });
        jRadioButtonHttps.addItemListener(new java.awt.event.ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jRadioButtonHttps_itemStateChanged(e);
            }
        });
        jLabelCertfct.setPreferredSize(new Dimension(170, 15));
        jLabelCertfct.setText("Certificate");
        jLabelCertfct.setLabelFor(jTextFieldCertfct);
        jLabelKey.setPreferredSize(new Dimension(170, 15));
        jLabelKey.setText("Keyword");
        jLabelKey.setLabelFor(jTextFieldKey);
        jLabelSSL.setPreferredSize(new Dimension(170, 15));
        jLabelSSL.setText("SSL");
        jLabelSSL.setLabelFor(jComboBoxSSL);
        jLabelCrypt.setPreferredSize(new Dimension(170, 15));
        jLabelCrypt.setText("Crypto");
        jLabelCrypt.setLabelFor(jComboBoxCrypto);

        jTextFieldCertfct.setEditable(true);
        jTextFieldKey.setEditable(true);

        jComboBoxSSL.setEditable(true);
        jComboBoxCrypto.setEditable(true);

        // Focus loss is the point where typed text becomes the backing value that validation and
        // saving use.
        jTextFieldCertfct.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldCertfct_focusLost(e);
            }
        });

        // Caret updates fire on each edit and on programmatic setText; the handler itself filters
        // out the latter by requiring focus.
        jTextFieldCertfct.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldCertfct_caretUpdate(e);
            }
        });
        jTextFieldKey.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldKey_focusLost(e);
            }
        });
        jTextFieldKey.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldKey_caretUpdate(e);
            }
        });

        // The SSL and crypto listeners are attached to the combo editors' text fields, since
        // typing happens there rather than in the combo itself.
        textFieldSSL.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldSSL_caretUpdate(e);
            }
        });
        textFieldSSL.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldSSL_focusLost(e);
            }
        });

        textFieldCrypt.addCaretListener(new CaretListener() {
            public void caretUpdate(CaretEvent e) {
                jTextFieldCrypt_caretUpdate(e);
            }
        });
        textFieldCrypt.addFocusListener(new FocusAdapter() {
            public void focusLost(FocusEvent e) {
                jTextFieldCrypt_focusLost(e);
            }
        });

        // The buttons sit at the bottom and the method panel fills the centre; inside it the
        // six-row grid is placed north and the description area takes the remaining space.
        getContentPane().add(jPanel0, BorderLayout.CENTER);
        jPanel0.add(jPanelBtn,  BorderLayout.SOUTH);
        jPanel0.add(jPanel5, BorderLayout.CENTER);

        jPanel2.add(jPanel3, java.awt.BorderLayout.NORTH);
        jPanel5.setBorder(border2);
        jPanel5.setLayout(borderLayout3);
        jPanel5.add(jPanel2);
        jPanel3.add(jPanel4);
        jPanel3.add(jPanel6);
        jPanel4.add(jRadioButtonHttp);
        jPanel6.add(jRadioButtonHttps);
        jPanel3.add(jPanel7);
        jPanel7.add(jPanel8,  java.awt.BorderLayout.CENTER);
        jPanel7.add(jPanel9,  java.awt.BorderLayout.WEST);
        jPanel8.add(jLabelCertfct, java.awt.BorderLayout.WEST);
        jPanel8.add(jTextFieldCertfct, java.awt.BorderLayout.CENTER);
        jPanel3.add(jPanel10);
        // The empty west panels here and in the next two rows give the certificate, key, SSL and
        // crypto rows an indent under the radio buttons.
        jPanel10.add(jPanel11,  java.awt.BorderLayout.WEST);
        jPanel10.add(jPanel12,  java.awt.BorderLayout.CENTER);
        jPanel12.add(jLabelKey, java.awt.BorderLayout.WEST);
        jPanel12.add(jTextFieldKey, java.awt.BorderLayout.CENTER);
        jPanel3.add(jPanel13);
        jPanel13.add(jPanel14,  java.awt.BorderLayout.WEST);
        jPanel13.add(jPanel15,  java.awt.BorderLayout.CENTER);
        jPanel15.add(jLabelSSL, java.awt.BorderLayout.WEST);
        jPanel15.add(jComboBoxSSL, java.awt.BorderLayout.CENTER);
        jPanel3.add(jPanel16);
        jPanel16.add(jPanel17,  java.awt.BorderLayout.WEST);
        jPanel16.add(jPanel18,  java.awt.BorderLayout.CENTER);
        jPanel18.add(jLabelCrypt, java.awt.BorderLayout.WEST);
        jPanel18.add(jComboBoxCrypto, java.awt.BorderLayout.CENTER);

        jPanelComment.setLayout(new BorderLayout());
        jPanelComment.setBorder(BorderFactory.createEmptyBorder(20, 20, 0, 5));
        descLinuxTextArea.setEditable(false);
        descLinuxTextArea.setLineWrap(true );
        descLinuxTextArea.setWrapStyleWord(true );
        descLinuxTextArea.setFocusable(false );
        // Giving the read-only area the panel's background makes the description read as plain
        // text instead of an input box.
        descLinuxTextArea.setBackground(jPanelComment.getBackground());
        jPanel2.add(jPanelComment, java.awt.BorderLayout.CENTER);
        jPanelComment.add(descLinuxTextArea, java.awt.BorderLayout.CENTER);

    }

    /**
     * to Initialize the screen
     *
     */
    private void init() {
        // Setting an I18N character string
        ResourceBundle rb = clpHead.getI18N();
        // Each component is bound to a key under this class's name in the bundle obtained from the
        // head.
        CalnotiaI18N.setBundle(this,rb,this.getClass().toString(),
                              "jDialog");

        CalnotiaI18N.setBundle(jButtonApply,rb,this.getClass().toString(),
                              "jButtonApply");
        CalnotiaI18N.setBundle(jButtonCancel,rb,this.getClass().toString(),
                              "jButtonCancel");
        CalnotiaI18N.setBundle(jButtonOk,rb,this.getClass().toString(),
                              "jButtonOk");
        CalnotiaI18N.setBundle(titledBorderPanel2,rb,this.getClass().toString(),
                              "jMethod");
        CalnotiaI18N.setBundle(jLabelCertfct,rb,this.getClass().toString(),
                              "jLabelCertfct");
        CalnotiaI18N.setBundle(jLabelKey,rb,this.getClass().toString(),
                              "jLabelKey");
        CalnotiaI18N.setBundle(jLabelSSL,rb,this.getClass().toString(),
                              "jLabelSSL");
        CalnotiaI18N.setBundle(jLabelCrypt,rb,this.getClass().toString(),
                              "jLabelCrypto");
        CalnotiaI18N.setBundle(jRadioButtonHttp,rb,this.getClass().toString(),
                              "jRadioButtonHttp");
        CalnotiaI18N.setBundle(jRadioButtonHttps,rb,this.getClass().toString(),
                              "jRadioButtonHttps");

        // description text for Linux
        descLinuxTextArea.setText(
            CalnotiaI18N.getLabel(rb, this.getClass().toString(), "descForLinuxLabel") );


        // acquire the input check
        jTextFieldCertfct.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtPathOpt,1023));
        // The documents are swapped before showData, so the stored values loaded there are entered
        // through the same format as typed text; the caret and focus listeners stay in place
        // because they are attached to the fields, not to their documents.
        jTextFieldKey.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtPathOpt,1023));
        textFieldSSL.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtPathOpt,1023));
        textFieldCrypt.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtPathOpt,1023));


        // Enter triggers OK. applyBefore() first takes the text of a field that still has the focus.
        getRootPane().setDefaultButton(jButtonOk);

        // The key listener is registered through the head on the content pane, and preDispose
        // removes it through the same head and pane.
        clpHead.addEscapeKeyListener(
            (JPanel)getContentPane(),
            new KeyAdapter() {
                public void keyPressed(KeyEvent e) {
                    if(e.getKeyCode() == KeyEvent.VK_ESCAPE) {
                        escapeKey_actionPerformed(e);
                    }
                }
            }
        );

        // to display a value
        showData();
        // Cleared only after showData, so from here on radio changes update the method and enable
        // Apply.
        isFirst = false;
    }

    /**
     *
     * to close the dialog
     * @return boolean
     *			true: close the screen
     *			false: not close the screen
     */
    protected boolean cancel() {
        // Always returns true; callers use it only to close the dialog.
        boolean ret = true;

        // In wizard mode the content pane's listeners are left registered and only the dialog is
        // disposed.
        if(!wizard) {
            preDispose();
        }
        dispose();

        return ret;
    }

    /**
     *
     * Processing when the x is clicked on the title bar
     *
     * @param e		Event objects to be processed
     */
    protected void processWindowEvent(WindowEvent e) {
        // Closing from the title bar goes through the same path as Cancel before the default
        // processing runs.
        if(e.getID() == WindowEvent.WINDOW_CLOSING) {
            cancel();
        }
        super.processWindowEvent(e);
    }

    public void preDispose() {
        // Undoes the registration done in init through addEscapeKeyListener.
        clpHead.removeAllListener( (JPanel)getContentPane());
    }

    /**
     *
     * to close the screen by clicking the OK button,
     * and save the input data
     *
     * @param e	Event objects to be processed
     */
    protected void jButtonOk_actionPerformed(ActionEvent e) {

        // The wait cursor runs while values are validated and written; the finally block stops it
        // on every exit from the try, including the early return.
        WinWaitCursor winCur = new WinWaitCursor(this);
        winCur.start();
        try {
            // settings before it is applied
            if( !applyBefore()){
                // A failed check leaves the dialog open; the message box shown by applyBefore has
                // already moved the focus to the offending field.
                return;
            }
            // Settings EncryptionData
            setEncryptionData();
        }
        finally {
            winCur.interrupt();
            winCur = null;
        }

        // Reached only after a successful save, so OK closes the dialog just when the values were
        // written.
        cancel();
    }

    protected boolean applyBefore(){
        boolean ret = true;
        // Enter or a mnemonic presses OK or Apply without a focus loss, so the typed values are
        // taken here.
        jTextFieldCertfct_focusLost(null);
        // Syncing all four fields means a value typed into a field that still has the focus is not
        // lost; the null event is never read by these handlers.
        jTextFieldKey_focusLost(null);
        jTextFieldSSL_focusLost(null);
        jTextFieldCrypt_focusLost(null);

        // With HTTP selected nothing is validated, since setEncryptionData then writes only the
        // method.
        if( encrypMethod.equals(WEBMGR_ENCRYP_HTTP)) {
                return ret;
        }
        // check the items
        if(!checkInput()) {
            // checkInput requires each of the four values to be non-empty and stops at the first
            // empty one in the order certificate, key, SSL, crypto.
            return false;
        }

        // check the input data if LINUX
        if(clpHead.isLinuxServer()) {

            // On a Linux server the four values are also checked against the path format used by
            // the field documents, in the same order, and the first invalid one gets the message
            // and the focus.
            if(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtPathOpt,certifict)) {
                WinMsgBox.showDialog(clpHead,this,16);
                jTextFieldCertfct.requestFocus(true);
                return false;
            }

            if(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtPathOpt,keyfile)) {
                WinMsgBox.showDialog(clpHead,this,16);
                jTextFieldKey.requestFocus(true);
                return false;
            }

            if(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtPathOpt,ssllib)) {
                WinMsgBox.showDialog(clpHead,this,16);
                jComboBoxSSL.requestFocus(true);
                return false;
            }

            if(CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtPathOpt,cryptolib)) {
                WinMsgBox.showDialog(clpHead,this,16);
                jComboBoxCrypto.requestFocus(true);
                return false;
            }
        }
        return ret;
     }


    /**
     *
     * to close the screen by clicking the cancel button
     *
     * @param e	Event objects to be processed
     */
    protected void jButtonCancel_actionPerformed(ActionEvent e) {
        cancel();
    }

    /**
     *
     * apply the data by clicking the apply button
     *
     * @param e	Event objects to be processed
     */
    protected void jButtonApply_actionPerformed(ActionEvent e) {
        // In wizard mode Apply does nothing, so values are saved only through OK.
        if( wizard) {
            return;
        }

        WinWaitCursor winCur = new WinWaitCursor(this);
        winCur.start();

        // settings before it is applied
        if( applyBefore()) {

            //setting Encryption Data
            setEncryptionData();

            // Apply is disabled only after a successful save; when validation fails it stays
            // enabled so the user can correct and retry.
            jButtonApply.setEnabled(false);
        }

        winCur.interrupt();
        winCur = null;
    }

    /**
     *
     * to escape the screen by pressing the ESC key
     *
     * @param e	Event objects to be processed
     */
    protected void escapeKey_actionPerformed(KeyEvent e) {
        cancel();
    }

    /**
     *
     * Settings in the setting file
     */
    protected void setEncryptionData() {
        // Values go into the in-memory cluster configuration from the head; writing them out
        // elsewhere is not done here.
        CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

        // For HTTPS all five values are written; for example certificate "a.crt" becomes the
        // crtfile property under webmgr/server/encryption.
        if (encrypMethod.equals(WEBMGR_ENCRYP_HTTPS)){
            ctClus.setProperty(pathMethod, encrypMethod);
            ctClus.setProperty(pathCertific, certifict);
            ctClus.setProperty(pathKey, keyfile);
            ctClus.setProperty(pathSSL, ssllib);
            ctClus.setProperty(pathCrypto, cryptolib);

        } else{
            // For HTTP only the method is written, so the stored certificate, key and library
            // values stay as they were and reappear when HTTPS is chosen again.
            ctClus.setProperty(pathMethod, encrypMethod);
        }
    }

    /**
     *
     * Settings allowing encryption components to be enabled
     */
    private void setEnabledRadioButton(boolean httpFlag){
        // Passing true enables the certificate, key, SSL and crypto inputs and the description;
        // passing false greys them all out.
        jLabelCertfct.setEnabled(httpFlag);
        jTextFieldCertfct.setEnabled(httpFlag);
        jLabelKey.setEnabled(httpFlag);
        jTextFieldKey.setEnabled(httpFlag);
        jLabelSSL.setEnabled(httpFlag);
        jComboBoxSSL.setEnabled(httpFlag);
        jLabelCrypt.setEnabled(httpFlag);
        jComboBoxCrypto.setEnabled(httpFlag);
        descLinuxTextArea.setEnabled(httpFlag);
    }

    /**
     *
     * Processing specified when clicking the button HTTP
     *
     */
    protected void jRadioButtonHttp_itemStateChanged(ItemEvent e) {
        // Ignores the events caused by showData, when the method has already been set from the
        // stored value.
        if ( isFirst )
            return;

        // Fires on both selection and deselection of HTTP; when the user switches to HTTPS, the
        // HTTPS handler's event follows and sets the final state.
        encrypMethod = WEBMGR_ENCRYP_HTTP;
        setEnabledRadioButton(false);
        jButtonApply.setEnabled(true);
    }

    /**
     *
     * Processing specified when clicking the button HTTPS
     *
     */
    protected void jRadioButtonHttps_itemStateChanged(ItemEvent e) {
        if ( isFirst )
            return;

        // Switching the method marks the dialog as changed even if the user later switches back.
        encrypMethod = WEBMGR_ENCRYP_HTTPS;
        setEnabledRadioButton(true);
        jButtonApply.setEnabled(true);
    }

    /**
     *
     * to display data of the cluster configuration.
     *     data of all fields
     *
     */
    protected void showData() {
        // Called once from init while isFirst is true, so the radio item events it causes are
        // ignored.
        CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

        // Encryption Method
        encrypMethod = ctClus.getProperty(pathMethod);

        // Any stored method other than "1", including a missing value, is shown and treated as
        // HTTP; for example "2" selects HTTP and sets encrypMethod to "0".
        if( WEBMGR_ENCRYP_HTTPS.equals(encrypMethod)) {
            jRadioButtonHttps.setSelected(true);
            setEnabledRadioButton(true);
            encrypMethod = WEBMGR_ENCRYP_HTTPS;
        }
        else {
            jRadioButtonHttp.setSelected(true);
            setEnabledRadioButton(false);
            encrypMethod = WEBMGR_ENCRYP_HTTP;
        }
        // Disabled after the radio selection so that loading never counts as a user change.
        jButtonApply.setEnabled(false);

        // Certificate
        certifict = ctClus.getProperty(pathCertific);
        // The fields are not focused during loading, so their caret handlers return without
        // enabling Apply.
        keyfile = ctClus.getProperty(pathKey);
        jTextFieldCertfct.setText(certifict);
        jTextFieldKey.setText(keyfile);

        // SSL Library Name
        ssllib = ctClus.getProperty(pathSSL);
        String tempSSLList = ctClus.getProperty(pathSSLList);

        // The stored list is comma-separated and each entry is trimmed; for example "libssl.so,
        // libssl3.so" adds the two items "libssl.so" and "libssl3.so".
        StringTokenizer st = new StringTokenizer(tempSSLList,",");
        int typelistNum = st.countTokens();
        for(int iSt = 0; iSt < typelistNum; iSt++) {
            jComboBoxSSL.addItem(st.nextToken().trim());
        }
        // Set after the items are added because adding the first item to an empty combo selects it
        // and puts it into the editor; this line puts back the stored value, which need not be one
        // of the listed items.
        textFieldSSL.setText(ssllib);

        // Crypto Library Name
        cryptolib = ctClus.getProperty(pathCrypto);
        String tempCryptoList = ctClus.getProperty(pathCryptoList);

        StringTokenizer st2 = new StringTokenizer(tempCryptoList,",");
        int typelistNum2 = st2.countTokens();
        for(int iSt = 0; iSt < typelistNum2; iSt++) {
            jComboBoxCrypto.addItem(st2.nextToken().trim());
        }
        // Same order as for the SSL combo: the list first, then the stored crypto library text in
        // the editor.
        textFieldCrypt.setText(cryptolib);

    }

    /**
     *
     * Processing when jTextFieldCertfct loses focus
     *
     * @param e	FocusEvent to be processed
     */
    protected void jTextFieldCertfct_focusLost(FocusEvent e) {
        // The backing value is updated only here, on focus loss and in applyBefore(), trimmed and
        // written back to the field. checkInput(), applyBefore() and setEncryptionData() read the
        // backing value, not the field.
        certifict = jTextFieldCertfct.getText().trim();
        jTextFieldCertfct.setText(certifict);
    }

    /**
     *
     * Processing when jTextFieldKey loses focus
     *
     * @param e	FocusEvent to be processed
     */
    protected void jTextFieldKey_focusLost(FocusEvent e) {
        // Same rule as for the certificate: the trimmed key text becomes the backing value and is
        // written back to the field.
        keyfile = jTextFieldKey.getText().trim();
        jTextFieldKey.setText(keyfile);
    }

    /**
     *
     * To check input data
     *
     */
    private boolean checkInput() {

        // A null or empty certificate fails here; the message receives the label text through
        // getLabelForMsg and the focus moves to the field.
        if ( certifict != null && certifict.length() != 0 ) {
        }
        else {
            WinMsgBox.showDialog(clpHead, this,
                CalnotiaHead.getLabelForMsg(jLabelCertfct.getText()), 19);
            jTextFieldCertfct.requestFocus(true);
            return false;
        }

        if ( keyfile != null && keyfile.length() != 0 ) {
        }
        else {
            WinMsgBox.showDialog(clpHead, this,
                CalnotiaHead.getLabelForMsg(jLabelKey.getText()), 19);
            jTextFieldKey.requestFocus(true);
            return false;
        }

        if ( ssllib != null && ssllib.length() != 0 ) {
        }
        else {
            WinMsgBox.showDialog(clpHead, this,
                CalnotiaHead.getLabelForMsg(jLabelSSL.getText()), 19);
            jComboBoxSSL.requestFocus(true);
            return false;
        }

        if ( cryptolib != null && cryptolib.length() != 0 ) {
        }
        else {
            WinMsgBox.showDialog(clpHead, this,
                CalnotiaHead.getLabelForMsg(jLabelCrypt.getText()), 19);
            jComboBoxCrypto.requestFocus(true);
            return false;
        }

        // Reached only when all four values are non-empty.
        return true;
    }

    /**
     *
     * Processing when the caret of jTextFieldCertfct was updated
     *
     * @param e	CaretEvent to be processed
     */
    protected void jTextFieldCertfct_caretUpdate(CaretEvent e) {
        // Only edits made while the field has the focus count, which excludes setText from
        // showData and from the focus-loss handlers.
        if ( !jTextFieldCertfct.isFocusOwner() ) return;

        // The raw text is compared with the trimmed backing value, so for example typing a
        // trailing space after "a.crt" enables Apply although the saved value would be unchanged.
        if ( !jTextFieldCertfct.getText().equals(certifict)) {
            jButtonApply.setEnabled(true);
        }
    }

    /**
     *
     * Processing when the caret of jTextFieldKey was updated
     *
     * @param e	CaretEvent to be processed
     */
    protected void jTextFieldKey_caretUpdate(CaretEvent e) {
        if ( !jTextFieldKey.isFocusOwner() ) return;

        if ( !jTextFieldKey.getText().equals(keyfile)) {
            jButtonApply.setEnabled(true);
        }
    }

    /**
    *
    * Processing when the caret of textFieldSSL was updated
    *
    * @param e	CaretEvent to be processed
    */
   protected void jTextFieldSSL_caretUpdate(CaretEvent e) {
       // The focus check is on the editor field, which holds the focus while the user types into
       // the editable combo.
       if ( !textFieldSSL.isFocusOwner() ) return;

       if ( !textFieldSSL.getText().equals(ssllib)) {
           jButtonApply.setEnabled(true);
       }
   }

   /**
    *
    * Processing when textFieldSSL loses focus
    *
    * @param e	FocusEvent to be processed
    */
    protected void jTextFieldSSL_focusLost(FocusEvent e) {
        // Reading the editor text rather than the selected item means both a typed value and one
        // picked from the list become the backing value.
        ssllib = textFieldSSL.getText().toString().trim();
        textFieldSSL.setText(ssllib);
    }

   /**
    *
    * Processing when the caret of textFieldCrypt was updated
    *
    * @param e	CaretEvent to be processed
    */
   protected void jTextFieldCrypt_caretUpdate(CaretEvent e) {
       // Same rule as for SSL: only a focused edit differing from the crypto backing value enables
       // Apply.
       if ( !textFieldCrypt.isFocusOwner() ) return;

       if ( !textFieldCrypt.getText().equals(cryptolib)) {
           jButtonApply.setEnabled(true);
       }
   }

   /**
    *
    * Processing when textFieldCrypt loses focus
    *
    * @param e	FocusEvent to be processed
    */
    protected void jTextFieldCrypt_focusLost(FocusEvent e) {
        // The trimmed editor text becomes the value that checkInput, applyBefore and
        // setEncryptionData use for the crypto library.
        cryptolib = textFieldCrypt.getText().toString().trim();
        textFieldCrypt.setText(cryptolib);
    }}
