/*
 * Builds a two-list editor for choosing the groups of an exclusion rule: the left table holds the
 * rule's exclusive groups and the right table holds the groups still free to add. The host drives
 * it through the plug-in callbacks. openCB stores the head and apply button and runs init once,
 * which fills both tables from the cluster configuration and the shared rule table model. The Add
 * and Remove buttons move one selected name between the two models, applyBeforeCB refuses an empty
 * selection, and getTarget returns the chosen names joined by commas.
 */
package zaldeto;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgGrp;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaUtil;
import calnotia.WinMsgBox;
import calnotia.WinTable;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridBagConstraints;
import java.awt.GridBagLayout;
import java.awt.Insets;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ArrayList;
import java.util.ResourceBundle;

import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.table.DefaultTableModel;

public class TabXclRuleGrp extends JPanel implements CalnotiaPlugIF {
    private JButton jButtonAdd = new JButton();
    private JButton jButtonRemove = new JButton();
    private JLabel jLabelXclGrp = new JLabel();
    private JLabel jLabelAvailableGrp = new JLabel();
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JScrollPane jScrollPane2 = new JScrollPane();
    private String[] colName = {"Name"};
    /**
     * Both list models are read-only, so names change lists only through the Add and Remove
     * buttons and never by in-place editing.
     */
    private DefaultTableModel jDTaM1 = new DefaultTableModel(colName, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private JTable jTable1 = new JTable(jDTaM1);
    private String[] colName2 = {"Name"};
    private DefaultTableModel jDTaM2 = new DefaultTableModel(colName2, 0) {
        public boolean isCellEditable(int row, int column) {
            return false;
        }
    };
    private JTable jTable2 = new JTable(jDTaM2);
    /**
     * Shared table of all exclusion rules, one row per rule, and may be null; column 2 holds a
     * rule's groups as one string that CalnotiaUtil.getStrsFromStr splits.
     */
    private DefaultTableModel jDTaM3 = null;

    /**
     * True when the panel runs inside a creation wizard and false when it edits an existing rule;
     * it decides whether the left table is prefilled and whether the apply button tracks the
     * selection live.
     */
    private boolean wiz = true;
    private JButton applyBtn = null;
    private CalnotiaHead clpHead = null;
    private Component parentComp;
    /**
     * Groups of the edited rule, set only in edit mode; init copies them into the left table.
     */
    private String[] xclGrps = null;
    /**
     * Property key read from each group's configuration, whose value is compared against 100, 200
     * and 201 when deciding availability.
     */
    private String xmlPathAutOverAttr = "failover";

    public TabXclRuleGrp(boolean wiz, DefaultTableModel jDTaM, int rowNo){
    	this.wiz = wiz;
    	jDTaM3 = jDTaM;
    	// In edit mode the rule at rowNo supplies the initial exclusive groups; a null or empty
    	// model leaves xclGrps null.
    	if (!wiz && jDTaM != null && jDTaM.getRowCount() > 0) {
    		xclGrps = CalnotiaUtil.getStrsFromStr(jDTaM.getValueAt(rowNo, 2).toString());
    	}
        try {
        	jbInit();
        }
        catch(Exception e) {
            e.printStackTrace();
        }
    }
    private void jbInit() throws Exception {
        jButtonAdd.setText("< Add(\u0044)");
        jButtonAdd.setMinimumSize(new Dimension(111, 27));
        jButtonAdd.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonAdd_actionPerformed(e);
            }
        });
        jButtonRemove.setText("Remove(\u0052) >");
        jButtonRemove.setMinimumSize(new Dimension(111, 27));
        jButtonRemove.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                jButtonRemove_actionPerformed(e);
            }
        });
        jLabelXclGrp.setLabelFor(jTable1);
        jLabelXclGrp.setText("Exclusive Group(\u0047)");
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jLabelAvailableGrp.setLabelFor(jTable2);
        jLabelAvailableGrp.setText("Available Group(\u0050)");
        jScrollPane1.getViewport().add(jTable1, null);
        jScrollPane2.getViewport().add(jTable2, null);
        jScrollPane1.setMinimumSize(new Dimension(100,10));
        jScrollPane2.setMinimumSize(new Dimension(100,10));
        // Three-column grid: the exclusive list at x 0, the button pair stacked at x 1 and the
        // available list at x 2; both lists span three rows and take all extra space through
        // weight 1.0.
        this.setLayout(new GridBagLayout());
        this.add(jLabelXclGrp, new GridBagConstraints(0, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 10, 0, 0), 0, 0));
        this.add(jLabelAvailableGrp, new GridBagConstraints(2, 0, 1, 1, 0.0, 0.0
            ,GridBagConstraints.WEST, GridBagConstraints.NONE, new Insets(10, 0, 0, 10), 0, 0));
        this.add(jScrollPane1, new GridBagConstraints(0, 1, 1, 3, 1.0, 1.0
            ,GridBagConstraints.WEST, GridBagConstraints.BOTH, new Insets(5, 10, 15, 0), 0, 0));
        this.add(jButtonAdd, new GridBagConstraints(1, 1, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(10, 5, 0, 5), 0, 0));
        this.add(jButtonRemove, new GridBagConstraints(1, 2, 1, 1, 0.0, 0.0
            ,GridBagConstraints.NORTH, GridBagConstraints.HORIZONTAL, new Insets(5, 5, 0, 5), 0, 0));
        this.add(jScrollPane2, new GridBagConstraints(2, 1, 1, 3, 1.0, 1.0
            ,GridBagConstraints.EAST, GridBagConstraints.BOTH, new Insets(5, 0, 15, 10), 0, 0));
    }
    /**
     * Runs once from openCB after clpHead is set, because every step here reads the head: bundle
     * texts, configuration groups and the owner dialog.
     */
    private void init() {
    	ResourceBundle rb = clpHead.getI18N();
    	CalnotiaI18N.setBundle(jButtonAdd       , rb, this.getClass().toString(), "jButtonAdd");
    	CalnotiaI18N.setBundle(jButtonRemove    , rb, this.getClass().toString(), "jButtonRemove");
    	CalnotiaI18N.setBundle(jLabelAvailableGrp  , rb, this.getClass().toString(), "jLabelAvailableGrp");
    	CalnotiaI18N.setBundle(jLabelXclGrp       , rb, this.getClass().toString(), "jLabelExcGrp");
    	CalnotiaI18N.setBundle(jTable1          , rb, this.getClass().toString(), "jTable1");
    	CalnotiaI18N.setBundle(jTable2          , rb, this.getClass().toString(), "jTable2");

    	String[] addItem = {null};
    	// A group already in this rule never shows up here, because getAvailableGroup skips every
    	// group named by any rule row.
    	String[] availableGroups = getAvailableGroup();
    	for (int i = 0; i < availableGroups.length; i++) {
    		addItem[0] = availableGroups[i];
    		WinTable.addRow(jDTaM2, addItem, 0);
    	}

    	if (!wiz) {
    		for (int i = 0; i < xclGrps.length; i++) {
    			addItem[0] = xclGrps[i];
    			WinTable.addRow(jDTaM1, addItem, 0);
    		}
    	}

        // Pre-selecting row 0 lets the buttons act at once; each button handler returns early when
        // nothing is selected.
        if (jDTaM1.getRowCount() > 0)
			jTable1.setRowSelectionInterval(0, 0);
        if (jDTaM2.getRowCount() > 0)
			jTable2.setRowSelectionInterval(0, 0);
		jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
		jTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

		// Message boxes are parented to this panel in the wizard and to the owning dialog in edit
		// mode.
		if (wiz)
	        parentComp = this;
		else
	        parentComp = clpHead.getOwnerDialog(this);

        // Before the dialog is laid out the scroll pane width may still be zero, so the listener
        // below repeats the sizing once the owner dialog is shown, fitting the single column to
        // its viewport.
        jTable1.getColumnModel().getColumn(0).setPreferredWidth(jScrollPane1.getWidth()-5);
        jTable2.getColumnModel().getColumn(0).setPreferredWidth(jScrollPane2.getWidth()-3);
        // add listener to change column size
        clpHead.getOwnerDialog(this).addComponentListener(new ComponentAdapter() {
        	public void componentShown(ComponentEvent e) {
                jTable1.getColumnModel().getColumn(0).setPreferredWidth(jScrollPane1.getWidth()-3);
                jTable2.getColumnModel().getColumn(0).setPreferredWidth(jScrollPane2.getWidth()-3);
        	}
        });
    }
//------------------------------------------------------
// Plug In Interface methods
//------------------------------------------------------
	public void openCB(JButton btn, CalnotiaHead head, String name, String type, String svName) {
		// applyBtn doubles as an initialised flag: the first call stores the head and button and
		// fills the tables, while later calls skip init so the lists keep the user's moves.
		if (applyBtn == null) {
			clpHead = head;
			applyBtn = btn;
	        init();
		}
    	// Only the wizard ties the apply button to the selection; in edit mode its state is left
    	// to the host.
    	if (wiz) {
        	applyBtn.setEnabled(wizardApplyCheck());
    		jButtonAdd.requestFocusInWindow();
    	}
	}
	boolean wizardApplyCheck() {
		if (jDTaM1.getRowCount() <= 0)
			return false;
		return true;
	}
	/**
	 * Final guard before applying: an empty exclusive list shows message 9300 under this tab's
	 * title and vetoes the apply.
	 */
	public boolean applyBeforeCB() {
		if (jDTaM1.getRowCount() <= 0) {
			WinMsgBox.showDialog(clpHead, parentComp, clpHead.getTabTitle(false, this), 9300);
			return false;
		}
		return true;
	}
	public void applyCB() {
	}
	/**
	 * Empties both models when the host closes the tab, and always allows the close.
	 */
	public boolean closeCB() {
		WinTable.removeRowAll(jDTaM1);
		WinTable.removeRowAll(jDTaM2);
		return true;
	}
//------------------------------------------------------
// Button Action
//------------------------------------------------------
    void jButtonAdd_actionPerformed(ActionEvent e) {
        // Moves the selected available group into the exclusive list, then keeps a selection in
        // the source list; for example, removing the last of three rows (selNo 2) leaves two rows,
        // so selNo drops to 1.
        if(jDTaM2.getRowCount()<=0) return;
        int selNo =jTable2.getSelectionModel().getMinSelectionIndex();
        if(selNo<0) return;
        String[] addItem={null};

        addItem[0]=jDTaM2.getValueAt(selNo,0).toString();
        WinTable.addRow(jDTaM1, addItem, 0);
        jDTaM2.removeRow(selNo);
        if(jDTaM2.getRowCount()>0) {
        	if(selNo>=jDTaM2.getRowCount()) selNo--;
            jTable2.setRowSelectionInterval(selNo,selNo);
        }
        // When the target list was empty before, its only row gets selected so Remove works
        // without a click.
        if(jDTaM1.getRowCount()==1){
            jTable1.setRowSelectionInterval(0,0);
        }

        if (wiz)
        	applyBtn.setEnabled(wizardApplyCheck());
    }
    void jButtonRemove_actionPerformed(ActionEvent e) {
        // Mirror of the Add handler in the other direction, so a removed group becomes available
        // again.
        if(jDTaM1.getRowCount()<=0) return;
        int selNo =jTable1.getSelectionModel().getMinSelectionIndex();
        if(selNo<0) return;
        String[] addItem={null};

        addItem[0]=jDTaM1.getValueAt(selNo,0).toString();
        WinTable.addRow(jDTaM2, addItem, 0);
        jDTaM1.removeRow(selNo);
        if(jDTaM1.getRowCount()>0) {
        	if(selNo>=jDTaM1.getRowCount()) selNo--;
            jTable1.setRowSelectionInterval(selNo,selNo);
        }
        if(jDTaM2.getRowCount()==1) {
            jTable2.setRowSelectionInterval(0,0);
        }

        if (wiz)
        	applyBtn.setEnabled(wizardApplyCheck());
    }
    /**
     * Builds the right-hand list from the cluster configuration rather than from the tables.
     */
    private String[] getAvailableGroup() {
    	ArrayList<String> grpsInXclRule = new ArrayList<String>();
    	ArrayList<String> grpsIsAvailable = new ArrayList<String>();

    	// Exclusive groups in the exclusion rule
    	if (jDTaM3 != null) {
    		// Every rule row counts, including the one being edited, so a group already used by
    		// any rule is never offered.
    		for (int i = 0; i < jDTaM3.getRowCount(); i++) {
    			String[] grps = CalnotiaUtil.getStrsFromStr(jDTaM3.getValueAt(i, 2).toString()); 
    			for (int j = 0; j < grps.length; j++) {
    				grpsInXclRule.add(grps[j]);
    			}
    		}
    	}
    	// Check groups
    	String[] grpsInCfg = CalnotiaCfgClus.getGroupNames(clpHead);
    	if (grpsInCfg != null) {
        	for (int i = 0; i < grpsInCfg.length; i++) {
        		String grpName  = grpsInCfg[i];
        		CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clpHead.getCfgCluster(), grpName);
        		String grpType = grp.getProperty("type");
        		String autOverAttr = grp.getProperty(xmlPathAutOverAttr);
        		// A group qualifies only when its type is failover or cluster and its failover
        		// property parses to a number other than 100, 200 or 201; a non-numeric value
        		// makes parseInt throw NumberFormatException.
        		if ((grpType.equals("failover") || grpType.equals("cluster")) &&
        		    (!(Integer.parseInt(autOverAttr) == 100 ||
        		       Integer.parseInt(autOverAttr) == 200 ||
        		       Integer.parseInt(autOverAttr) == 201
        		    ))) {
        			if (!grpsInXclRule.contains(grpName))
        				grpsIsAvailable.add(grpName);
        		}
        	}
    	}
    	// Copies the list into an array, keeping configuration order.
    	String[] ret = new String[grpsIsAvailable.size()];
    	for (int i = 0; i < ret.length; i++) {
    		ret[i] = grpsIsAvailable.get(i); 
    	}
    	return ret;
    }
	/**
	 * Returns one element holding the exclusive names joined by commas in table order; for
	 * example, rows g1 and g2 give "g1,g2", and with no rows the element stays null.
	 */
	public String[] getTarget() {
		int count = jDTaM1.getRowCount();
		String[] ret = {null};
		if (count > 0)
			ret[0] = jDTaM1.getValueAt(0, 0).toString();
		for (int i = 1; i < count; i++) {
			ret[0] = ret[0] + "," + jDTaM1.getValueAt(i, 0).toString();
		}
		return ret;
	}
}
