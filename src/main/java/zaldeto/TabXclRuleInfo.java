/*
 * Provides the page of an exclusion rule editor that holds the rule's name, comment and exclusive
 * attribute. The constructor reads the current values from the shared rule table in edit mode.
 * openCB stores the head and apply button and runs init once, which applies the resource bundle,
 * installs the field formats and either shows the stored values locked or, in the wizard, narrows
 * the attribute choices. Caret and focus handlers keep the apply button and trimmed text current,
 * applyBeforeCB validates before the host applies, and getTarget hands back name, comment and
 * attribute.
 */
package zaldeto;

import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaTextFormat;
import calnotia.WinMsgBox;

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
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.border.Border;
import javax.swing.event.CaretEvent;
import javax.swing.event.CaretListener;
import javax.swing.table.DefaultTableModel;

public class TabXclRuleInfo extends JPanel implements CalnotiaPlugIF {
    private BorderLayout borderLayout1 = new BorderLayout();
    private Border border1;
    private JPanel jPanel1 = new JPanel();
    private JPanel jPanel2 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private JPanel jPanel4 = new JPanel();
    private JPanel jPanel5 = new JPanel();
    private JTextField jTextField1 = new JTextField();
    private JLabel jLabelName = new JLabel();
    private JTextField jTextField2 = new JTextField();
    private JLabel jLabelComment = new JLabel();
    private JLabel jLabelType = new JLabel();
    private JComboBox jComboBox1 = new JComboBox();
    private JLabel jLabel1 = new JLabel();
    private JLabel jLabel2 = new JLabel();
    private GridLayout gridLayout1 = new GridLayout();

    private Component parentComp;
	private CalnotiaHead clpHead = null;
	private boolean wiz = true;
	private String name = "";
	private String comment = "";
	private String type = "";
	/**
	 * Shared table of all exclusion rules, and may be null: column 0 is the name, 1 the attribute
	 * and 3 the comment; it is used for the duplicate-name and normal-attribute checks.
	 */
	private DefaultTableModel jDTaM = null;
    private JButton applyBtn=null;

    public TabXclRuleInfo(boolean wiz, DefaultTableModel jDTaM, int rowNo) {
    	this.wiz = wiz;
    	this.jDTaM = jDTaM;
    	// Edit mode copies the selected rule's values; in the wizard they stay empty strings.
    	if (!wiz && jDTaM != null && jDTaM.getRowCount() > 0) {
    		name    = jDTaM.getValueAt(rowNo, 0).toString();
    		comment = jDTaM.getValueAt(rowNo, 3).toString();
    		type    = jDTaM.getValueAt(rowNo, 1).toString();
    	}
        try {
        	jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        // One empty border gives every row panel the same padding of 5 by 10.
        border1 = BorderFactory.createEmptyBorder(5,10,5,10);
        this.setLayout(borderLayout1);
        jPanel4.setBorder(border1);
        jPanel4.setLayout(new BorderLayout());
        jPanel2.setBorder(border1);
        jPanel2.setLayout(new BorderLayout());
        jTextField2.setText("jTextField2");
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
        jLabelComment.setPreferredSize(new Dimension(128, 17));
        jLabelComment.setLabelFor(jTextField2);
        jLabelComment.setText("Comment(\u0043)");
        jLabel2.setPreferredSize(new Dimension(128, 17));
        // Four rows stacked in one column: a spare label pair, then name, comment and attribute.
        jPanel1.setLayout(gridLayout1);
        gridLayout1.setColumns(1);
        gridLayout1.setRows(4);
        jPanel3.setBorder(border1);
        jPanel3.setLayout(new BorderLayout());
        jTextField1.setText("jTextField1");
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
        jLabelName.setPreferredSize(new Dimension(128, 17));
        jLabelName.setLabelFor(jTextField1);
        jLabelName.setText("Name(\u004d)");
        jPanel5.setBorder(border1);
        jPanel5.setLayout(new BorderLayout());
        jLabelType.setPreferredSize(new Dimension(128, 17));
        jLabelType.setLabelFor(jComboBox1);
        jLabelType.setText("Exclusive Attribute(E)");
        jComboBox1.addItemListener(new ItemListener() {
            public void itemStateChanged(ItemEvent e) {
                jComboBox1_itemStateChanged(e);
            }
        });
        this.add(jPanel1, BorderLayout.NORTH);
        jPanel2.add(jLabel2, BorderLayout.WEST);
        jPanel2.add(jLabel1, BorderLayout.CENTER);
        jPanel1.add(jPanel2, null);
        jPanel1.add(jPanel3, null);
        jPanel3.add(jLabelName, BorderLayout.WEST);
        jPanel3.add(jTextField1, BorderLayout.CENTER);
        jPanel1.add(jPanel4, null);
        jPanel4.add(jLabelComment, BorderLayout.WEST);
        jPanel4.add(jTextField2, BorderLayout.CENTER);
        jPanel5.add(jLabelType, BorderLayout.WEST);
        jPanel5.add(jComboBox1, BorderLayout.CENTER);
        jPanel1.add(jPanel5, null);

        jPanel1.requestDefaultFocus();
    }
    /**
     * Runs once from openCB, after clpHead is available.
     */
    private void init() {
    	ResourceBundle rb = clpHead.getI18N();
    	CalnotiaI18N.setBundle(jLabelComment        , rb, this.getClass().toString(), "jLabelComment");
    	CalnotiaI18N.setBundle(jLabelName     , rb, this.getClass().toString(), "jLabelName");
    	CalnotiaI18N.setBundle(jLabelType    , rb, this.getClass().toString(), "jLabelType");
    	CalnotiaI18N.setBundle(jComboBox1   , rb, this.getClass().toString(), "jComboBox1");

        // text format
    	jTextField1.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtName ,   31));
    	jTextField2.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtComment ,127));

		// Edit mode shows the stored values and locks name and attribute, so only the comment can
		// change; the combo box follows the stored type "normal" or "high".
		if (!wiz) {
			jTextField1.setText(name);
			jTextField1.setEditable(false);
			jTextField2.setText(comment);
			if ("normal".equals(type))
				jComboBox1.setSelectedItem(0);
			else if ("high".equals(type))
				jComboBox1.setSelectedIndex(1);
			jComboBox1.setEnabled(false);
		}
		else if (hasNomalExclusion()) {
			jComboBox1.removeItemAt(0);
		}
		if (wiz)
	        parentComp = this;
		else
	        parentComp = clpHead.getOwnerDialog(this);

    }
    /**
     * True if any rule row has the attribute normal; a null model counts as none.
     */
    private boolean hasNomalExclusion() {
    	if (jDTaM != null) {
    		int count = jDTaM.getRowCount();
    		for (int i = 0; i < count; i++) {
    			if ("normal".equals(jDTaM.getValueAt(i, 1).toString()))
    				return true;
    		}
    	}
    	return false;
    }
//------------------------------------------------------
// Plug In Interface methods
//------------------------------------------------------
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
		// applyBtn marks initialisation: only the first call stores the head and runs init.
		if (applyBtn == null) {
			clpHead = head;
			applyBtn = btn;
	        init();
		}
    	// An empty name, as on a fresh wizard page, disables apply until typing re-enables it
    	// through the caret handler.
    	if (jTextField1.getText().trim().length() == 0) {
    		applyBtn.setEnabled(false);
    	}
		jTextField1.requestFocus();
	}
	public boolean applyBeforeCB() {
		// Calls the focus handlers directly so trimmed text is validated even if the fields never
		// lost focus; both handlers ignore the null event.
		jTextField1_focusLost(null);
		jTextField2_focusLost(null);
		// The wizard checks the name format (message 10) and uniqueness (message 23); edit mode,
		// where the name is locked, checks only the comment format.
		if (wiz) {
	        if (CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtName, jTextField1.getText())) {
				WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(false, this), 10);
				return false;
			}
	        if (checkExistName(jTextField1.getText())) {
				WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(false, this), 23);
				return false;
			}
			return true;
		}
		else {
	        if (CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtComment, jTextField2.getText())) {
				WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(false, this), 10);
				return false;
			}
		}
		return true;
	}
	/**
	 * Case-insensitive match on column 0, so a new name Rule1 clashes with an existing rule1.
	 */
	private boolean checkExistName(String text) {
		if (jDTaM != null) {
			int count = jDTaM.getRowCount();
			for (int i = 0; i < count; i++) {
				if (0 == jDTaM.getValueAt(i,0).toString().compareToIgnoreCase(text))
					return true;
			}
		}
		return false;
	}
	public void applyCB() {
	}
	public boolean closeCB() {
		return true;
	}
//------------------------------------------------------
// Event Process 
//------------------------------------------------------
    void jTextField1_focusLost(FocusEvent e) {
        jTextField1.setText(jTextField1.getText().trim());
    }
    void jTextField1_caretUpdate(CaretEvent e) {
        // Reacts only to typing; caret moves caused by setText while the field is unfocused, as in
        // init, are ignored.
        if(!jTextField1.isFocusOwner())return;
        if (wiz)
        	applyBtn.setEnabled(checkInputData());
    }
    /**
     * Apply is allowed once the trimmed name is non-empty; format and uniqueness are checked later
     * in applyBeforeCB.
     */
    private boolean checkInputData() {
    	if (jTextField1.getText().trim().length() == 0)
    		return false;
    	return true;
    }
    void jTextField2_focusLost(FocusEvent e) {
        jTextField2.setText(jTextField2.getText().trim());
    }
    void jTextField2_caretUpdate(CaretEvent e) {
    }
    void jComboBox1_itemStateChanged(ItemEvent e) {
    }
	/**
	 * Returns name, comment and attribute; the attribute defaults to high and becomes normal only
	 * when the combo box still has more than one item and the first one is selected.
	 */
	public String[] getTarget() {
		String[] ret = {"", "", ""};
		ret[0] = jTextField1.getText();
		ret[1] = jTextField2.getText();
		ret[2] = "high";
		if (jComboBox1.getItemCount() > 1) {
			if (jComboBox1.getSelectedIndex() == 0)
				ret[2] = "normal";
		}
		return ret;
	}
}
