/*
 * Shows and edits the mirror disk driver settings of a cluster configuration: request queue size,
 * bitmap size, bitmap update interval, and the actions taken on I/O errors for the cluster
 * partition and the data partition. The constructor builds the layout, and the first openCB stores
 * the apply button and head and loads values. In wizard mode values come from policy defaults;
 * otherwise they come from the current configuration. Listeners normalise input and switch the
 * Apply button. applyBeforeCB validates and confirms, and applyCB writes the values back and
 * resets the stored copies that later edits are compared against.
 */
package lanlera;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;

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
import java.util.StringTokenizer;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.UIManager;
import javax.swing.border.Border;
import javax.swing.border.TitledBorder;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;

/**
 * This tab is clustar mirror disk resource create(remove) tab.
 *
 *
 */
public class TabClusMirror extends JPanel implements CalnotiaPlugIF {

	/**
	 * Chosen once by the constructor; selects policy defaults versus current configuration as the
	 * value source, and how Apply is enabled.
	 */
	private boolean wizard = true;                      // mode: wizard
	private JButton applyBtn = null;                    // apply button
	/**
	 * Set together with applyBtn on the first openCB; the listeners and callbacks that use it
	 * expect openCB to have run first.
	 */
	private CalnotiaHead clpHead = null;                 // calnotia head

	// policy.xml path String
	private String xmlPathMDDriver = "mddriver/";
	/**
	 * Each path is built by concatenation, so this one is "mddriver/reqlimit/value" and its bounds
	 * end in "max" and "min".
	 */
	private String xmlPathRequestQueueSize = xmlPathMDDriver
			+ "reqlimit" + "/"
			+ "value";
	private String xmlPathRequestQueueSizeMax = xmlPathMDDriver
			+ "reqlimit" + "/"
			+ "max";
	private String xmlPathRequestQueueSizeMin = xmlPathMDDriver
			+ "reqlimit" + "/"
			+ "min";
	private String xmlPathBmpTO = xmlPathMDDriver
			+ "bpchkinterval";
	private String xmlPathBmpSize = xmlPathMDDriver
		+ "bmpsize";
	/**
	 * The actionlist paths hold comma-separated choices that fill the combo boxes; the action
	 * paths hold the single chosen value.
	 */
	private String xmlPathCPActionList = xmlPathMDDriver
			+ "ioerror" + "/" + "cp" + "/"
			+ "actionlist";
	private String xmlPathCPAction = xmlPathMDDriver
			+ "ioerror" + "/" + "cp" + "/"
			+ "action";
	private String xmlPathDPActionList = xmlPathMDDriver
			+ "ioerror" + "/" + "dp" + "/"
			+ "actionlist";
	private String xmlPathDPAction = xmlPathMDDriver
			+ "ioerror" + "/" + "dp" + "/"
			+ "action";

	// variables to store existing value
	private int reqQueMax = 65535;
	/**
	 * Both request queue bounds are overwritten in init from the policy; these initial values
	 * apply only until then.
	 */
	private int reqQueMin = 256;
	/**
	 * Fixed ranges: the interval allows 1 to 600 seconds and the bitmap size 1 to 99 MB, with the
	 * minimum enforced on focus loss and the maximum in applyBeforeCB.
	 */
	private final int bmpIntMax = 600;      // seconds.
    private final int bmpIntMin = 1;        // seconds.
    private final int bmpSizeMax = 99;      // MB.
    private final int bmpSizeMin = 1;       // MB.
	/**
	 * Text of the three fields as last loaded or applied; the non-wizard listeners and the
	 * Initialize button compare current text against these to decide whether to enable Apply.
	 */
	private String jTextField1BK = null;
	private String jTextField6BK = null;
	private String jTextFieldBmpSizeBK = null;
	/**
	 * Raw configuration values for the two error actions, as loaded or last applied; the
	 * Initialize button compares them case-insensitively against the combo selections.
	 */
	private String cpAction = null;
	private String dpAction = null;

	/**
	 * Owner for message dialogs: the panel itself in wizard mode, otherwise the dialog that holds
	 * it.
	 */
	private Component parentComp;

	/**
	 * Creator
	 *
	 * @param wiz : [in]	is it wizard?
	 */
	public TabClusMirror(boolean wiz) {

		// set mode: wizard
		wizard = wiz;

		// wizard is assigned before this call; an exception from building the layout is only
		// printed, leaving the panel partly built.
		try {

			jbInit();
		}
		catch (Exception e) {

			e.printStackTrace();
		}
	}

	/**
	 * Builds the components
	 *
	 * @exception Exception exception is occurred
	 */
	private void jbInit() throws Exception {

		// border4 is created here like the others; only border1, border3, border24, border25 and
		// titledBorderErrOperation are attached to panels below.
		border1 = BorderFactory.createEmptyBorder(0,10,0,5);
		titledBorderAgent = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Agent");
		titledBorderDriver = new TitledBorder(BorderFactory.createEtchedBorder(Color.white,new Color(165, 163, 151)),"Driver");
		titledBorderErrOperation = new TitledBorder(BorderFactory.createEtchedBorder(Color.white, new Color(165, 163, 151)),"Operation at I/O Error Detection");
		border3 = BorderFactory.createEmptyBorder(0,5,0,5);
		border4 = BorderFactory.createEmptyBorder(30,5,0,5);
		border24 = BorderFactory.createEmptyBorder(10,80,5,10);
		border25 = BorderFactory.createEmptyBorder(10,80,5,10);

		// The panel has two regions: settings in NORTH and the right-aligned Initialize button in
		// SOUTH.
		setLayout(borderLayout1);

		// The "(I)" and "(R)" suffixes in label texts are cut off again when labels are used in
		// messages; init replaces these texts from the resource bundle.
		jButtonInitialize.setText("Initialize(I)");
		jButtonInitialize.addActionListener(new ActionListener() {

			public void actionPerformed(ActionEvent e) {

				jButtonInitialize_actionPerformed(e);
			}
		});

		jPanel3.setLayout(flowLayout1);
		flowLayout1.setAlignment(FlowLayout.RIGHT);
		jPanel7.setLayout(gridLayout2);

		jPanel2.setLayout(borderLayout2);

		// Caret updates also fire when text is set programmatically; the handler ignores those by
		// checking focus ownership.
		jTextField1.addCaretListener(new CaretListener() {

			public void caretUpdate(CaretEvent e) {

				jTextField1_caretUpdate(e);
			}
		});

		jTextField1.setPreferredSize(new Dimension(64, 21));
		jTextField1.setHorizontalAlignment(SwingConstants.RIGHT);
		// On focus loss an empty or too small value is restored, so later parsing sees a number at
		// or above the minimum.
		jTextField1.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent e) {

				jTextField1_focusLost(e);
			}
		});
		jLabelRequestQueue.setText("Request Queue Size(R)");
		jLabelRequestQueue.setLabelFor(jTextField1);
		jPanel8.setLayout(borderLayout10);
		// Empty 74-pixel label after the queue field, the same width as the "MB" and "sec" labels,
		// so the three 64-pixel fields line up in one column.
		jLabelRequestQueueByte.setText("");
		jLabelRequestQueueByte.setPreferredSize(new Dimension(74, 17));
		jPanel8.setBorder(border1);
		jPanel2.setBorder(border3);
		// Three grid rows, filled in add order: request queue, bitmap size, bitmap update
		// interval.
		gridLayout2.setRows(3);
		jPanel7.setBorder(null);
		jPanel12.setLayout(borderLayout9);
		jPanel12.setBorder(border1);
		jPanel13.setLayout(borderLayout14);
		jPanel13.setBorder(border1);

		jLabelBmpSize.setLabelFor(jTextFieldBmpSize);
		jLabelBmpSize.setText("Bitmap Size");
		jTextFieldBmpSize.setPreferredSize(new Dimension(64, 21));
		jTextFieldBmpSize.setText("");
		jTextFieldBmpSize.setHorizontalAlignment(SwingConstants.RIGHT);
		jTextFieldBmpSize.addCaretListener(new CaretListener() {
		    public void caretUpdate(CaretEvent e) {
		        jTextFieldBmpSize_caretUpdate(e);
		    }
		});
		jTextFieldBmpSize.addFocusListener(new FocusAdapter() {
		    public void focusLost(FocusEvent e) {
		        jTextFieldBmpSize_focusLost(e);
		    }
		});

		//jPanelBmpSizeTextMb - compornent.
		//jLabelBmpSizeTextMb - child compornent.
		jLabelBmpSizeMb.setPreferredSize(new Dimension(74, 15));
		jLabelBmpSizeMb.setText("MB");

	    jLabelBmpInt.setLabelFor(jTextField6);
		jLabelBmpInt.setText("Bitmap Update Interval");
		jTextField6.setPreferredSize( new Dimension(64, 21) );
		jTextField6.setText("");
		jTextField6.setHorizontalAlignment( SwingConstants.RIGHT );
		jTextField6.addCaretListener(new CaretListener() {

			public void caretUpdate(CaretEvent e) {

				jTextField6_caretUpdate(e);
			}
		});
		jTextField6.addFocusListener(new FocusAdapter() {

			public void focusLost(FocusEvent e) {

				jTextField6_focusLost(e);
			}
		});
		jLabelBmpIntSec.setPreferredSize( new Dimension(74, 15) );
		jLabelBmpIntSec.setText( "sec" );
		jPanel20.setLayout(borderLayout11);
		jPanel20.setBorder(border3);
		// Titled group with two rows, one for the cluster partition action and one for the data
		// partition action.
		jPanel21.setBorder(titledBorderErrOperation);
		jPanel21.setLayout(gridLayout3);
		gridLayout3.setRows(2);
		jPanel22.setBorder(border1);
		jPanel22.setLayout(borderLayout12);
		jPanel23.setBorder(border1);
		jPanel23.setLayout(borderLayout13);
		jPanel24.setLayout(borderLayout24);
		jPanel24.setBorder(border24);
		jPanel25.setLayout(borderLayout25);
		jPanel25.setBorder(border25);
		jLabelCpAction.setPreferredSize(new Dimension(160, 17));
		jLabelCpAction.setLabelFor(jComboBoxClusterPartition);
		jLabelCpAction.setText("Cluster Partation");
		jComboBoxClusterPartition.setForeground(Color.BLACK);
		jComboBoxClusterPartition.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				jComboBoxClusterPartition_itemStateChanged(e);
			}
		});
		jLabelDpAction.setPreferredSize(new Dimension(160, 17));
		jLabelDpAction.setLabelFor(jComboBoxDataPartition);
		jLabelDpAction.setText("Data Partation");
		jComboBoxDataPartition.setForeground(Color.BLACK);
		jComboBoxDataPartition.addItemListener(new ItemListener() {

			public void itemStateChanged(ItemEvent e) {

				jComboBoxDataPartition_itemStateChanged(e);
			}
		});
		jPanel22.add(jLabelCpAction, BorderLayout.WEST);
		jPanel23.add(jLabelDpAction, BorderLayout.WEST);
		// Empty 64-pixel labels right of each combo box, the width of the text fields, keep the
		// combos aligned with them.
		jLabelComboBoxCP.setText("");
		jLabelComboBoxCP.setPreferredSize(new Dimension(64, 17));
		jLabelComboBoxDP.setText("");
		jLabelComboBoxDP.setPreferredSize(new Dimension(64, 17));
		// From here the component tree is assembled; each child panel gets its layout and border
		// above before it is added.
		this.add(jPanel2, BorderLayout.NORTH);
		jPanel2.add(jPanel7, BorderLayout.NORTH);
		jPanel8.add(jLabelRequestQueue, BorderLayout.CENTER);
		jPanel8.add(jPanel10, BorderLayout.EAST);
		jPanel10.add(jTextField1, null);
		jPanel10.add(jLabelRequestQueueByte, null);
		jPanel7.add(jPanel8, null);
		this.add(jPanel3, BorderLayout.SOUTH);
		jPanel3.add(jButtonInitialize, null);
		jPanel7.add(jPanel13, null);
		jPanel13.add(jLabelBmpSize, BorderLayout.WEST);
		jPanel13.add(jPanelBmpSizeTextMb, BorderLayout.EAST);
		jPanelBmpSizeTextMb.add(jTextFieldBmpSize, null);
		jPanelBmpSizeTextMb.add(jLabelBmpSizeMb, null);
		jPanel7.add(jPanel12, null);
		jPanel2.add(jPanel20, BorderLayout.CENTER);
		jPanel12.add(jLabelBmpInt, BorderLayout.WEST);
		jPanel12.add(jPanel19, BorderLayout.EAST);
		jPanel19.add(jTextField6, null);
		jPanel19.add(jLabelBmpIntSec, null);
		jPanel20.add(jPanel21, BorderLayout.NORTH);
		jPanel21.add(jPanel22);
		jPanel21.add(jPanel23);
		jPanel22.add(jPanel24, BorderLayout.CENTER);
		jPanel24.add(jComboBoxClusterPartition, BorderLayout.CENTER);
		jPanel24.add(jLabelComboBoxCP, BorderLayout.EAST);
		jPanel23.add(jPanel25, BorderLayout.CENTER);
		jPanel25.add(jComboBoxDataPartition, BorderLayout.CENTER);
		jPanel25.add(jLabelComboBoxDP, BorderLayout.EAST);

	}

	/**
	 * Sets the localized string (call from openCB)
	 *
	 */
	private void init() {

		// set bundle
		ResourceBundle rb = clpHead.getI18N();

		// Each text is looked up by this class's name plus the component's field name; the
		// hard-coded texts from jbInit remain if the bundle call leaves them.
		CalnotiaI18N.setBundle(jButtonInitialize, rb,
				this.getClass().toString(), "jButtonInitialize");
		CalnotiaI18N.setBundle(jLabelRequestQueue, rb,
				this.getClass().toString(), "jLabelRequestQueue");
		CalnotiaI18N.setBundle(jLabelBmpInt, rb, this.getClass().toString(),
				"jLabelBmpInt");
		CalnotiaI18N.setBundle(jLabelBmpIntSec, rb,
				this.getClass().toString(), "jLabelBmpIntSec");
		CalnotiaI18N.setBundle(titledBorderErrOperation, rb,
				this.getClass().toString(), "titledBorderErrOperation");
		CalnotiaI18N.setBundle(jLabelCpAction, rb, this.getClass().toString(),
				"jLabelCpAction");
		CalnotiaI18N.setBundle(jLabelDpAction, rb, this.getClass().toString(),
				"jLabelDpAction");
	   CalnotiaI18N.setBundle(jLabelBmpSize, rb, this.getClass().toString(),
				"jLabelBmpSize");
		CalnotiaI18N.setBundle(jLabelBmpSizeMb, rb,
				this.getClass().toString(), "jLabelBmpSizeMb");

		//set the Document format
		jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.
				FmtNumeric, 5));
		// Documents are replaced before any text is set below, so loaded values already pass
		// through the numeric formats; the lengths 5, 3 and 2 equal the digit counts of 65535, 600
		// and 99.
		jTextField6.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.
		        FmtNumeric, 3));
		jTextFieldBmpSize.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.
                FmtNumeric, 2));

		// set ComboBox
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();
		// Choices come from the policy even in non-wizard mode; init runs only once, so the combos
		// are filled exactly once.
		String cpActionList = ctClus
				.getPolicyProperty(this.xmlPathCPActionList);
		// A missing list falls back to a built-in one and is logged at level 1; the data partition
		// fallback adds a third choice.
		if (cpActionList == null) {

			cpActionList = "RESET,PANIC";
			clpHead.LOG(1, "Parameter can't find from policy : "
					+ this.xmlPathCPActionList);
		}
		// StringTokenizer skips empty tokens and each token is trimmed, so "RESET, PANIC" yields
		// the items "RESET" and "PANIC".
		StringTokenizer cpActionListSt = new StringTokenizer(cpActionList, ",");
		int cpActionListNum = cpActionListSt.countTokens();
		for (int iSt = 0; iSt < cpActionListNum; iSt++) {

			String action = cpActionListSt.nextToken().trim();
			jComboBoxClusterPartition.addItem(action);
		}
		String dpActionList = ctClus
				.getPolicyProperty(this.xmlPathDPActionList);
		if (dpActionList == null) {

			dpActionList = "RESET,PANIC,NONE";
			clpHead.LOG(1, "Parameter can't find from policy : "
					+ this.xmlPathDPActionList);
		}
		StringTokenizer dpActionListSt = new StringTokenizer(dpActionList, ",");
		int dpActionListNum = dpActionListSt.countTokens();
		for (int iSt = 0; iSt < dpActionListNum; iSt++) {

			String action = dpActionListSt.nextToken().trim();
			jComboBoxDataPartition.addItem(action);
		}

		// get Property
		if (wizard) {

			// Wizard mode starts from policy defaults for all five values.
			jTextField1.setText(ctClus
					.getPolicyProperty(this.xmlPathRequestQueueSize));
			 jTextField6.setText(ctClus
					.getPolicyProperty(this.xmlPathBmpTO));
			 jTextFieldBmpSize.setText(ctClus
			        .getPolicyProperty(this.xmlPathBmpSize));

			// The first added item is already selected; if the configured value is not in the
			// list, a non-editable JComboBox keeps that first item.
			cpAction = ctClus.getPolicyProperty(this.xmlPathCPAction);
			jComboBoxClusterPartition.setSelectedItem(cpAction);

			dpAction = ctClus.getPolicyProperty(this.xmlPathDPAction);
			jComboBoxDataPartition.setSelectedItem(dpAction);

		}
		else {

			// Non-wizard mode shows the values currently stored in the cluster configuration.
			jTextField1.setText(ctClus.
					getProperty(xmlPathRequestQueueSize));
			jTextField6.setText(ctClus.
					getProperty(xmlPathBmpTO));
			jTextFieldBmpSize.setText(ctClus.
			        getProperty(xmlPathBmpSize));

			cpAction = ctClus.getProperty(this.xmlPathCPAction);
			jComboBoxClusterPartition.setSelectedItem(cpAction);

			dpAction = ctClus.getProperty(this.xmlPathDPAction);
			jComboBoxDataPartition.setSelectedItem(dpAction);

		}
		// Stored after both branches, so the copies match exactly what the fields show, including
		// any change the numeric documents make.
		jTextField1BK = jTextField1.getText();
		jTextField6BK = jTextField6.getText();
		jTextFieldBmpSizeBK = jTextFieldBmpSize.getText();

		// get max & min
		reqQueMax = Integer.parseInt(ctClus
				.getPolicyProperty(this.xmlPathRequestQueueSizeMax));
		// Both bounds must be present in the policy as integers, as Integer.parseInt throws on
		// null or non-numeric text.
		reqQueMin = Integer.parseInt(ctClus
				.getPolicyProperty(this.xmlPathRequestQueueSizeMin));

		// get parent Component
		if (wizard) {

			// The tab itself is the dialog owner in wizard mode; otherwise the owning dialog is
			// asked from the head.
			parentComp = this;
		}
		else {

			parentComp = clpHead.getOwnerDialog(this);
		}

        // disable components
        if (clpHead.isSSS()) {

            // In this mode every input and the Initialize button are disabled, so only the loaded
            // values are shown.
            jLabelRequestQueue.setEnabled(false);
            jLabelBmpInt.setEnabled(false);
            jLabelBmpIntSec.setEnabled(false);
            jTextField1.setEnabled(false);
            jTextField6.setEnabled(false);
            jButtonInitialize.setEnabled(false);
            jLabelCpAction.setEnabled(false);
            jLabelDpAction.setEnabled(false);
            jComboBoxClusterPartition.setEnabled(false);
            jComboBoxDataPartition.setEnabled(false);
            // TitledBorder has no enabled state, so its title is greyed by using the look-and-feel
            // disabled label colour.
            titledBorderErrOperation.setTitleColor(
                    UIManager.getColor("Label.disabledForeground"));

            jLabelBmpSize.setEnabled(false);
            jLabelBmpSizeMb.setEnabled(false);
            jTextFieldBmpSize.setEnabled(false);

        }
        // Checked independently of the mode above; only the bitmap size controls are disabled
        // here.
        if (CalnotiaCfgRes.isExistMdHd(clpHead)) {

            jLabelBmpSize.setEnabled(false);
            jLabelBmpSizeMb.setEnabled(false);
            jTextFieldBmpSize.setEnabled(false);

        }

	}

	/*
	 * CalnotiaPlugIF Implementation
	 */
	/**
	 * Open Callback
	 *
	 * @param btn applyBtn  [in]    this is apply button
	 * @param head clpHead [in]    Cluster-trek Head
	 * @param name filter [in]    name
	 * @param type filet [in]    type
	 *
	 * @see CalnotiaPlugIF#openCB(JButton, CalnotiaHead,
	 *      String name, String type, String serverName)
	 */
	public void openCB(JButton btn, CalnotiaHead head, String name,
			String type, String serverName) {

		// Only the first call stores the button and head and runs init; later opens keep the
		// values and combo items already loaded.
		if (applyBtn == null) {

			applyBtn = btn;
			clpHead = head;

			// init
			init();
		}

		// On every wizard open Apply reflects whether all three fields are filled, and focus moves
		// to the request queue field.
		if (wizard) {

			applyBtn.setEnabled(checkInputData());
			jTextField1.requestFocusInWindow();
		}

	}

	/**
	 * Apply Before Callback
	 *
	 * @return boolean
	 *
	 * @see CalnotiaPlugIF#applyBeforeCB()
	 */
	public boolean applyBeforeCB() {

		// The focus-lost handlers are run directly with a null event, which they ignore, so empty
		// or below-minimum values are restored before validation even if a field never lost focus.
		jTextField1_focusLost(null);
		jTextField6_focusLost(null);
		jTextFieldBmpSize_focusLost(null);

		// check data over and space character
		if (! CalnotiaUtil.checkNumeric(clpHead, parentComp,
				clpHead.getTabTitle(wizard, this), jTextField1)) {

			// Any field failing the numeric check stops the apply; the helper gets the dialog
			// owner and tab title for its message.
			return false;
		}
		if (! CalnotiaUtil.checkNumeric(clpHead, parentComp,
				clpHead.getTabTitle(wizard, this), jTextField6)) {

			return false;
		}
		if (! CalnotiaUtil.checkNumeric(clpHead, parentComp,
		        clpHead.getTabTitle(wizard, this), jTextFieldBmpSize)) {

			return false;
		}

		// get the configuration
		clpHead.getCfgCluster();

		// check Request Queue Size
		int value = Integer.parseInt(jTextField1.getText());
		// Only the upper bound needs checking because the lower bound was enforced above; the
		// message 2011 gets minimum, maximum and label text.
		if (value > reqQueMax) {

			String[] replace = null;
			String label = jLabelRequestQueue.getText();
			// Text from the last '(' is dropped, so "Request Queue Size(R)" gives "Request Queue
			// Size"; without '(' (or with it first) the whole label is used.
			int idx = label.lastIndexOf('(');

			replace = new String[3];
			replace[0] = String.valueOf(reqQueMin);
			replace[1] = String.valueOf(reqQueMax);
			replace[2] = label.substring(0,
					(idx > 0 ? idx : label.length()));
			WinMsgBox.showDialog(clpHead, parentComp,
					clpHead.getTabTitle(wizard, this), replace,
					2011);
			return false;
		}

		// check Bitmap Update Interval
		value = Integer.parseInt(jTextField6.getText());
		// Example: "900" exceeds 600, so the dialog gets "1", "600" and "Bitmap Update Interval",
		// and the apply stops.
		if (value > bmpIntMax ) {

			String[] replace = null;
			String label = jLabelBmpInt.getText();
			int idx = label.lastIndexOf('(');

			replace = new String[3];
			replace[0] = String.valueOf(bmpIntMin);
			replace[1] = String.valueOf(bmpIntMax);
			replace[2] = label.substring(0,
					(idx > 0 ? idx : label.length()));
			WinMsgBox.showDialog(clpHead, parentComp,
					clpHead.getTabTitle(wizard, this), replace,
					2011);
			return false;
		}

        // check Bitmap Size
        value = Integer.parseInt(jTextFieldBmpSize.getText());
        // Same range check for the bitmap size, against 99.
        if (value > bmpSizeMax ) {

            String[] replace = null;
            String label = jLabelBmpSize.getText();
            int idx = label.lastIndexOf('(');

            replace = new String[3];
            replace[0] = String.valueOf(bmpSizeMin);
            replace[1] = String.valueOf(bmpSizeMax);
            replace[2] = label.substring(0,
                    (idx > 0 ? idx : label.length()));
            WinMsgBox.showDialog(clpHead, parentComp,
                    clpHead.getTabTitle(wizard, this), replace,
                    2011);
            return false;
        }
        // Confirm when Bitmap size is changed.
        if (!jTextFieldBmpSizeBK.equals(jTextFieldBmpSize.getText())) {

            // A changed bitmap size is confirmed only after every range check has passed; the
            // message 2029 receives the label text prepared by getLabelForMsg.
            String[] str = {CalnotiaHead.getLabelForMsg(jLabelBmpSize.getText())[0]};
            int iMsg = WinMsgBox.showDialog(clpHead, parentComp,
                    str, 2029);
            // Anything other than YES, including closing the dialog, cancels the apply.
            if (iMsg != JOptionPane.YES_OPTION) {
                return false;
            }
        }

		// All checks passed and any bitmap size change was confirmed.
		return true;
	}

	/**
	 * Apply Callback
	 *
	 * @see CalnotiaPlugIF#applyCB()
	 */
	public void applyCB() {

		// get the configuration
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// set the Property
		ctClus.setProperty(this.xmlPathRequestQueueSize,
				jTextField1.getText());
		// Field text is stored as is; applyBeforeCB has already checked it.
		ctClus.setProperty(this.xmlPathBmpTO, jTextField6.getText());
		ctClus.setProperty(this.xmlPathBmpSize, jTextFieldBmpSize.getText());

		// The combo selections become the new stored actions before being written.
		cpAction = jComboBoxClusterPartition.getSelectedItem().toString();
		dpAction = jComboBoxDataPartition.getSelectedItem().toString();
		ctClus.setProperty(this.xmlPathCPAction, cpAction);
		ctClus.setProperty(this.xmlPathDPAction, dpAction);

		// The stored copies now equal the applied values, so later edits are compared against
		// them.
		jTextField1BK = jTextField1.getText();
		jTextField6BK = jTextField6.getText();
		jTextFieldBmpSizeBK = jTextFieldBmpSize.getText();

	}

	/**
	 * Close Callback
	 *
	 * @return boolean
	 *
	 * @see CalnotiaPlugIF#closeCB()
	 */
	public boolean closeCB() {

		// Closing is never blocked by this tab.
		return true;
	}

	/**
	 * Target
	 *
	 * @return String[] (operation name, etc)
	 *
	 * @see CalnotiaPlugIF#getTarget()
	 */
	public String[] getTarget() {

		// The tab reports no target.
		return null;
	}

	/*
	 * event
	 */
	/**
	 * using by event.
	 *
	 * @return true : apply button enable
	 */
	private boolean checkInputData() {

		// Only the three text fields decide; the combo boxes always have a selection once filled.
		if (jTextField1.getText().length() == 0
                || jTextField6.getText().length() == 0
                || jTextFieldBmpSize.getText().length() == 0) {

			return false;
		}
		else {

			return true;
		}
	}

	// event listener

	/**
	 * for initialize button action listener
	 *
	 * @param e : [in] ActionEvent
	 */
	void jButtonInitialize_actionPerformed(ActionEvent e) {

		// get the configuration
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// set default value
		jTextField1.setText(ctClus.getPolicyProperty(
				xmlPathRequestQueueSize));
		// Policy defaults are loaded in both modes, also into the combo boxes; item and caret
		// events from these calls are ignored because the button holds focus.
		jTextField6.setText(ctClus.getPolicyProperty(
				xmlPathBmpTO));
		jTextFieldBmpSize.setText(ctClus.getPolicyProperty(
		        xmlPathBmpSize));

		jComboBoxClusterPartition.setSelectedItem(ctClus.getPolicyProperty(
				xmlPathCPAction));
		jComboBoxDataPartition.setSelectedItem(ctClus.getPolicyProperty(
				xmlPathDPAction));

		// In wizard mode Apply is left unchanged here.
		if (wizard) {

			return;
		}

		// Apply is enabled only if some value now differs from the loaded or applied one; field
		// text is compared exactly, actions ignoring case. This method never disables Apply.
		if (jTextField1BK.equals(jTextField1.getText()) &&
				jTextField6BK.equals(jTextField6.getText()) &&
				 jTextFieldBmpSizeBK.equals(jTextFieldBmpSize.getText()) &&
				cpAction.equalsIgnoreCase(jComboBoxClusterPartition
						.getSelectedItem().toString()) &&
				dpAction.equalsIgnoreCase(jComboBoxDataPartition
						.getSelectedItem().toString())) {

			return;
		}

		// enable Apply button
		applyBtn.setEnabled(true);
	}

	/**
	 * for Requst Queue Size focus lost listener
	 *
	 * @param e : [in] FocusEvent
	 */
	void jTextField1_focusLost(FocusEvent e) {

		// Also called with a null event from applyBeforeCB; the event is not used.
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// Example: with a policy minimum of 256, entering "100" restores the previous value: the
		// policy default in wizard mode, the configured value otherwise. Values above the maximum
		// are kept here.
		if (jTextField1.getText().length() == 0 ||
				Integer.parseInt(jTextField1.getText()) < reqQueMin) {

			// reset the property
			if (wizard) {

				jTextField1.setText(ctClus.getPolicyProperty(
						xmlPathRequestQueueSize));
			}
			else {

				jTextField1.setText(ctClus.getProperty(
						xmlPathRequestQueueSize));
			}
		}
	}

	/**
	 * for Requst Queue Size caret update listener
	 *
	 * @param e : [in] CaretEvent
	 */
	void jTextField1_caretUpdate(CaretEvent e) {

		// Skips changes made by code, such as setText in init, focus-lost resets or the Initialize
		// button, so only user edits affect Apply.
		if (! jTextField1.isFocusOwner()) {

			return;
		}

		// Wizard mode recomputes Apply from field emptiness, so it can switch both ways.
		if (wizard) {

			applyBtn.setEnabled(checkInputData());
		}
		else {
			// Apply is enabled once the text differs from the stored copy and is not disabled
			// again if the text is changed back.
			if (! jTextField1BK.equals(jTextField1.getText())) {

				// enable Aplly button
				applyBtn.setEnabled(true);
			}
		}
	}

	/**
	 * for Cluster Partation combo box item state changed listener
	 *
	 * @param e : [in] ItemEvent
	 */
	void jComboBoxClusterPartition_itemStateChanged(ItemEvent e) {

		// Programmatic selections in init and by the Initialize button fire item events while the
		// combo is not focused, so they are ignored.
		if (! jComboBoxClusterPartition.isFocusOwner()) {

			return;
		}

		if (wizard) {

			// Outside wizard mode any user selection enables Apply, even one that restores the
			// stored action.
			applyBtn.setEnabled(checkInputData());
		}
		else {

			// enable Aplly button
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * for Data Partation combo box item state changed listener
	 *
	 * @param e : [in] ItemEvent
	 */
	void jComboBoxDataPartition_itemStateChanged(ItemEvent e) {

		// Same focus filter as the cluster partition combo.
		if (! jComboBoxDataPartition.isFocusOwner()) {

			return;
		}

		if (wizard) {

			applyBtn.setEnabled(checkInputData());
		}
		else {

			// enable Aplly button
			applyBtn.setEnabled(true);
		}
	}

	/**
	 * for Bitmap Update Interval focus lost listener
	 *
	 * @param e : [in] FocusEvent
	 */
	void jTextField6_focusLost(FocusEvent e) {

		// Same reset rule as the request queue field, with the fixed minimum of 1 second.
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// An empty field or "0" restores the previous interval.
		if (jTextField6.getText().length() == 0 ||
				Integer.parseInt(jTextField6.getText()) < bmpIntMin ) {

			// reset the property
			if (wizard) {

				jTextField6.setText(ctClus.getPolicyProperty(xmlPathBmpTO));
			}
			else {

				jTextField6.setText(ctClus.getProperty(xmlPathBmpTO));
			}
		}
	}

	/**
	 * for Bitmap Update Interval caret update listener
	 *
	 * @param e : [in] CaretEvent
	 */
	void jTextField6_caretUpdate(CaretEvent e) {

		// Only user edits of the interval field affect Apply.
		if (! jTextField6.isFocusOwner()) {

			return;
		}

		if (wizard) {

			applyBtn.setEnabled(checkInputData());
		}
		else {

			// Compared against the interval text as last loaded or applied.
			if (! jTextField6BK.equals(jTextField6.getText())) {

				// enable Aplly button
				applyBtn.setEnabled(true);
			}
		}
	}

	/**
	 * for Bitmap Size focus lost listener
	 *
	 * @param e : [in] FocusEvent
	 */
	void jTextFieldBmpSize_focusLost(FocusEvent e) {

		// Same reset rule, with the fixed minimum of 1 MB.
		CalnotiaCfgClus ctClus = clpHead.getCfgCluster();

		// An empty field or "0" restores the previous bitmap size.
		if (jTextFieldBmpSize.getText().length() == 0 ||
				Integer.parseInt(jTextFieldBmpSize.getText()) < bmpSizeMin ) {

			// reset the property
			if (wizard) {

				jTextFieldBmpSize.setText(ctClus.getPolicyProperty(
				        xmlPathBmpSize));
			}
			else {

				jTextFieldBmpSize.setText(ctClus.getProperty(
				        xmlPathBmpSize));
			}
		}
	}

	/**
	 * for Bitmap Size caret update listener
	 *
	 * @param e : [in] CaretEvent
	 */
	void jTextFieldBmpSize_caretUpdate(CaretEvent e) {

	    // Only user edits of the bitmap size affect Apply.
	    if (! jTextFieldBmpSize.isFocusOwner()) {

	        return;
	    }

	    if (wizard) {

	        applyBtn.setEnabled(checkInputData());
	    }
	    else {

	        // Compared against the last loaded or applied size, the same copy used by the apply
	        // confirmation.
	        if (! jTextFieldBmpSizeBK.equals(jTextFieldBmpSize.getText())) {

	            // enable Aplly button
	            applyBtn.setEnabled(true);
	        }
	    }
	}

	/*
	 * paramaters
	 */
	private BorderLayout borderLayout1 = new BorderLayout();
	private Border border1;
	private JPanel jPanel3 = new JPanel();
	private JButton jButtonInitialize = new JButton();
	private FlowLayout flowLayout1 = new FlowLayout();
	private JLabel jLabelRequestQueueByte = new JLabel();
	private JPanel jPanel2 = new JPanel();
	private TitledBorder titledBorderAgent;
	private JPanel jPanel7 = new JPanel();
	private GridLayout gridLayout2 = new GridLayout();
	private GridLayout gridLayout3 = new GridLayout();
	private TitledBorder titledBorderDriver;
	private TitledBorder titledBorderErrOperation;
	private BorderLayout borderLayout2 = new BorderLayout();
	/**
	 * Holds the request queue size; its label is jLabelRequestQueue.
	 */
	private JTextField jTextField1 = new JTextField();
	private JLabel jLabelRequestQueue = new JLabel();
	private BorderLayout borderLayout10 = new BorderLayout();
	private BorderLayout borderLayout11 = new BorderLayout();
	private BorderLayout borderLayout12 = new BorderLayout();
	private BorderLayout borderLayout13 = new BorderLayout();
	private JPanel jPanel8 = new JPanel();
	private JPanel jPanel10 = new JPanel();
	private Border border3;
	private Border border4;
	private Border border24;
	private Border border25;
	private JPanel jPanel12 = new JPanel();
	private JPanel jPanel20 = new JPanel();
	private JPanel jPanel21 = new JPanel();
	private JPanel jPanel22 = new JPanel();
	private JPanel jPanel23 = new JPanel();
	private JPanel jPanel24 = new JPanel();
	private JPanel jPanel25 = new JPanel();
	private JLabel jLabelCpAction = new JLabel();
	private JLabel jLabelDpAction = new JLabel();
	/**
	 * Filled in init from the policy list of cluster partition actions.
	 */
	private JComboBox<String> jComboBoxClusterPartition = new JComboBox<String>();
	private JComboBox<String> jComboBoxDataPartition = new JComboBox<String>();
	private JLabel jLabelComboBoxCP = new JLabel();
	private JLabel jLabelComboBoxDP = new JLabel();

    BorderLayout borderLayout9 = new BorderLayout();
    BorderLayout borderLayout14 = new BorderLayout();

    BorderLayout borderLayout24 = new BorderLayout();
    BorderLayout borderLayout25 = new BorderLayout();

        private JPanel jPanel13 = new JPanel();
        JLabel jLabelBmpSize = new JLabel();
        JPanel jPanelBmpSizeTextMb = new JPanel();
        /**
         * Holds the bitmap size in MB, limited to 1 to 99 by the handlers and the apply check.
         */
        JTextField jTextFieldBmpSize = new JTextField();
        JLabel jLabelBmpSizeMb = new JLabel();
        JLabel jLabelBmpInt = new JLabel();
        JPanel jPanel19 = new JPanel();
        /**
         * Holds the bitmap update interval in seconds, limited to 1 to 600 by the handlers and the
         * apply check.
         */
        JTextField jTextField6 = new JTextField();
        JLabel jLabelBmpIntSec = new JLabel();
}
