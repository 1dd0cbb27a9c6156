package zaldeto;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgXclRule;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaUtil;
import calnotia.PropNameChange;
import calnotia.PropXclRuleName;
import calnotia.WinTable;
import calnotia.WizAddXclRule;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

/**
 * The <code>zaldeto.TabGrpsXclRule</code> class is a plug-in for the property window.
 * This class shows information of exclusive rule.
 */
public class TabGrpsXclRule extends JPanel implements CalnotiaPlugIF {
  /**
   * This is name column number for exclusive rule. 
   */
  public static final int COLUM_XCLRULE_NAME = 0;

  /**
   * This is type column number for exclusive rule. 
   */
  public static final int COLUM_XCLRULE_TYPE = 1;

  /**
   * This is exclusive group column number for exclusive rule. 
   */
  public static final int COLUM_XCLRULE_GROUP = 2;

  /**
   * This is comment column number for exclusive rule. 
   */
  public static final int COLUM_XCLRULE_COMMENT = 3;

  private BorderLayout borderLayoutPanelThis = new BorderLayout();
  private JPanel jPanelAll = new JPanel();
  private JPanel jPanelEast = new JPanel();
  private GridLayout gridLayoutPanelButton = new GridLayout();
  private JPanel jPanelButton = new JPanel();
  private JButton jButtonEdit = new JButton();
  private JButton jButtonRemove = new JButton();
  private JButton jButtonAdd = new JButton();
  private JButton jButtonRename = new JButton();
  private JPanel jPanelNorth = new JPanel();
  private JLabel jLabelGrplist = new JLabel();
  private JScrollPane jScrollPane1 = new JScrollPane();
  private BorderLayout borderLayoutPanelEast = new BorderLayout();
  private BorderLayout borderLayoutPanelAll = new BorderLayout();
  private BorderLayout borderLayoutPanelNorth = new BorderLayout();
  private Border borderPanelAll;
  private Border borderPanelNorth;
  private Border borderPanelButton;

  // Table model for view exclusive rule data
  private String[] colNameForShow = { "Name", "Type", "Group" };
  /**
   * Rows here always sit at the same index as in jDTaMForStore. Every add, remove and re-add below
   * is done on both models with the same arguments, and selection indexes from jTableForShow are
   * used on both. This model holds the localized type label. Cells are read-only, so every change
   * goes through the dialogs.
   */
  private DefaultTableModel jDTaMForShow = new DefaultTableModel(colNameForShow, 0) {
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  };

  // JTable for view exclusive rule data
  private JTable jTableForShow = new JTable(jDTaMForShow);

  // Table model for create and set down exclusive rule data
  private String[] colNameForStore = { "Name", "Type", "Group", "Comment" };
  /**
   * Holds the raw values that applyCB writes back: the type column has the stored type string,
   * such as "normal", not the label shown, and only this model has the comment.
   */
  private DefaultTableModel jDTaMForStore = new DefaultTableModel(colNameForStore, 0) {
    public boolean isCellEditable(int row, int column) {
      return false;
    }
  };

  // apply button for resource/Global
  private JButton applyBtn = null;

  // PC
  private CalnotiaHead clpHead = null;

  // Cluster information
  private CalnotiaCfgClus ctClus = null;

  /**
   * Constructor
   * 
   * @param clpHead   PC
   */
  public TabGrpsXclRule(CalnotiaHead clpHead) {
    // Any exception from building the components is printed and swallowed, so the panel can be
    // left partly built. Data loading waits for openCB.
    this.clpHead = clpHead;
    try {
      jbInit();
    } catch (Exception e) {
      e.printStackTrace();
    }
  }

  //initialize this class
  private void jbInit() throws Exception {
    // Window border display setting
    borderPanelAll = BorderFactory.createEmptyBorder(0, 10, 5, 10);
    // Empty borders are given as top, left, bottom, right in pixels.
    borderPanelNorth = BorderFactory.createEmptyBorder(10, 0, 5, 0);
    borderPanelButton = BorderFactory.createEmptyBorder(0, 15, 0, 15);

    //
    // Create window
    //
    this.setLayout(borderLayoutPanelThis);

    // create Add button
    jButtonAdd.setText("Add(D)");
    jButtonAdd.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonAdd_actionPerformed(e);
      }
    });

    // create Remove button
    jButtonRemove.setText("Remove(R)");
    jButtonRemove.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonRemove_actionPerformed(e);
      }
    });

    // create Rename button
    jButtonRename.setText("Rename(M)");
    jButtonRename.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonRename_actionPerformed(e);
      }
    });

    // create Property button
    jButtonEdit.setText("Property(P)");
    jButtonEdit.addActionListener(new java.awt.event.ActionListener() {
      public void actionPerformed(ActionEvent e) {
        jButtonEdit_actionPerformed(e);
      }
    });

    // create button display array
    jPanelButton.setLayout(gridLayoutPanelButton);
    // Four rows in one column, one per button, 5 pixels apart.
    gridLayoutPanelButton.setColumns(1);
    gridLayoutPanelButton.setRows(4);
    gridLayoutPanelButton.setVgap(5);

    // create button display panel
    jPanelEast.setLayout(borderLayoutPanelEast);
    jPanelEast.add(jPanelButton, BorderLayout.NORTH);
    jPanelButton.setBorder(borderPanelButton);
    jPanelButton.add(jButtonAdd, null);
    jPanelButton.add(jButtonRemove, null);
    jPanelButton.add(jButtonRename, null);
    jPanelButton.add(jButtonEdit, null);

    // create panel for JTable north position
    jPanelNorth.setLayout(borderLayoutPanelNorth);
    jLabelGrplist.setLabelFor(jTableForShow);
    jLabelGrplist.setText("Exclusive Rule List(L)");
    jPanelNorth.add(jLabelGrplist, BorderLayout.CENTER);
    jPanelNorth.setBorder(borderPanelNorth);

    // create whole panel
    jPanelAll.setLayout(borderLayoutPanelAll);
    jPanelAll.setBorder(borderPanelAll);

    // create JTable
    jTableForShow.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
    jPanelAll.add(jPanelNorth, BorderLayout.NORTH);
    jPanelAll.add(jPanelEast, BorderLayout.EAST);
    jPanelAll.add(jScrollPane1, BorderLayout.CENTER);
    jScrollPane1.getViewport().add(jTableForShow, null);
    jScrollPane1.setMinimumSize(new Dimension(100, 10));

    // add whole panel
    this.add(jPanelAll, BorderLayout.CENTER);
  }

  // initialization data
  private void init() {
    //
    // Message file
    //
    ResourceBundle rb = clpHead.getI18N();
    CalnotiaI18N.setBundle(jButtonAdd, rb, this.getClass().toString(), "jButtonAdd");
    CalnotiaI18N.setBundle(jButtonRename, rb, this.getClass().toString(), "jButtonRename");
    CalnotiaI18N.setBundle(jButtonEdit, rb, this.getClass().toString(), "jButtonEdit");
    CalnotiaI18N.setBundle(jButtonRemove, rb, this.getClass().toString(), "jButtonRemove");
    CalnotiaI18N.setBundle(jLabelGrplist, rb, this.getClass().toString(), "jLabelGrplist");
    CalnotiaI18N.setBundle(jTableForShow, rb, this.getClass().toString(), "jTableForShow");

    //
    // Initialize cluster information
    //
    ctClus = clpHead.getCfgCluster();

    //
    // create cclrulelist
    //
    jTableForShow.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
    // Runs after ctClus is assigned, because each CalnotiaCfgXclRule is built from ctClus.
    setTable();
    // Initialize column width
    setTableColumnSize();

    //
    // Handler for acquisition status change
    //
    clpHead.getOwnerDialog(this).addComponentListener(
        new ComponentAdapter() {
          // Widths are first set before the dialog is laid out, when the scroll pane width may
          // still be 0. Recomputing when the dialog is shown uses the real width.
          public void componentShown(ComponentEvent e) {
            setTableColumnSize();
          }
        }
    );
  }

  /**
   * Set data at table
   * 
   * <p>
   * It is acquired the information of exclusive rule, and the information is set at Jtable.
   * </p>
   */
  private void setTable() {
    // Both models are cleared first so a repeated call does not duplicate rows. A null name list
    // leaves both tables empty.
    WinTable.removeRowAll(jDTaMForShow);
    WinTable.removeRowAll(jDTaMForStore);

    String[] xclRuleNames = CalnotiaCfgClus.getXclRuleNames(clpHead);
    if (xclRuleNames == null) return;
    for (int i = 0; i < xclRuleNames.length; i++) {
      String[] rowShow = { null, null, null };
      String[] rowStore = { null, null, null, null };
      CalnotiaCfgXclRule cfgXclRule = new CalnotiaCfgXclRule(ctClus, xclRuleNames[i]);
      String type = "";
      type = cfgXclRule.getProperty("type");
      String excGroup = "";
      excGroup = cfgXclRule.getGroupName();
      //
      // Set data of show
      //
      rowShow[COLUM_XCLRULE_NAME] = xclRuleNames[i];
      // The shown type is the localized label, while the store row keeps the raw string.
      rowShow[COLUM_XCLRULE_TYPE] = getColTypeString(type);
      rowShow[COLUM_XCLRULE_GROUP] = excGroup;
      //
      // Set data of store
      //
      rowStore[COLUM_XCLRULE_NAME] = xclRuleNames[i];
      rowStore[COLUM_XCLRULE_TYPE] = type;
      rowStore[COLUM_XCLRULE_GROUP] = excGroup;
      rowStore[COLUM_XCLRULE_COMMENT] = cfgXclRule.getProperty("comment");

      WinTable.addRow(jDTaMForShow, rowShow, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);
      WinTable.addRow(jDTaMForStore, rowStore, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);
    }

    // The first row is selected so Remove, Rename and Property have a target without a click.
    if (jDTaMForShow.getRowCount() >= 1) {
      jTableForShow.setRowSelectionInterval(0, 0);
    }
  }

  /**
   * Plug-in is called back, when this class is selected.
   * 
   * @param btn        Apply button
   * @param head       PC(CalnotiaHead)
   * @param name       Selected target name
   * @param type       target type
   * @param serverName server name
   */
  public void openCB(JButton btn, CalnotiaHead head, String name,
                     String type, String serverName) {
    // Data is loaded only on the first call. Later calls keep the first button and head and do not
    // reload the table.
    if (applyBtn == null) {
      applyBtn = btn;
      clpHead = head;
      init();
    }
  }

  /**
   * Plug-in is called back, when it changes to other TAB.
   * 
   * @return    true fixed
   */
  public boolean applyBeforeCB() {
    // Switching tabs is never refused.
    return true;
  }

  /**
   * Plug-in is called back, when apply button is gushed.
   * 
   * <p>
   * It is retained information of exclusive rule.
   * </p>
   * 
   * @see calnotia.CalnotiaCfgClus#createXclRule(String xclRuleName)
   */
  public void applyCB() {
    // Apply replaces the configuration. Every existing rule is deleted, then each store row is
    // recreated in table order, so rules removed or renamed in the table disappear from the
    // configuration. "order" is counted separately for "normal" and for all other types, each from
    // 0 in row order. For example, rows typed x, normal, x, normal get orders 0, 0, 1, 1.
    int orderHigh = 0;
    int orderNormal = 0;
    String type = "";
    String xclName = "";

    // delete all exclusive rule information
    deleteAllXclRule();

    // exclusive rule adds
    for (int i = 0; i < jDTaMForStore.getRowCount(); i++) {
      xclName = jDTaMForStore.getValueAt(i, COLUM_XCLRULE_NAME).toString();
      // create new exclusive rule
      ctClus.createXclRule(xclName);

      // The rule object is made after createXclRule so its properties go to the new entry.
      CalnotiaCfgXclRule cfgXclRule = new CalnotiaCfgXclRule(ctClus, xclName);

      // set data
      type = jDTaMForStore.getValueAt(i, COLUM_XCLRULE_TYPE).toString();
      cfgXclRule.setProperty("type", type);
      cfgXclRule.setProperty("comment", jDTaMForStore.getValueAt(i, COLUM_XCLRULE_COMMENT).toString());
      if (type.equals("normal")) {
        cfgXclRule.setProperty("order", Integer.toString(orderNormal));
        orderNormal++;
      } else {
        cfgXclRule.setProperty("order", Integer.toString(orderHigh));
        orderHigh++;
      }
      String grpList = jDTaMForStore.getValueAt(i, COLUM_XCLRULE_GROUP).toString();
      // The group cell is a comma-separated list, and each name becomes its own group attribute,
      // so "g1,g2" gives two. An empty cell adds none. Splitting is on "," only, so spaces next to
      // a comma stay part of the name.
      if (!CalnotiaUtil.isEmpty(grpList)) {
        String[] grpNames = grpList.split(",");
        for (int index = 0; index < grpNames.length; index++) {
          cfgXclRule.setAttribute("group", "name", grpNames[index]);
        }
      }
    }
  }

  /**
   * Plug-in is called back, when property window is closed.
   * 
   * @return    true fixed
   */
  public boolean closeCB() {
    // Closing is never refused.
    return true;
  }

  /**
   * Plug-in is called back; return the managed target.
   * 
   * @return    always null
   */
  public String[] getTarget() {
    return null;
  }

  //--------------------------------------------------------------------------
  // Button processing
  //--------------------------------------------------------------------------

  /**
   * Add button was gushed.
   * 
   * <p>
   * It is a processing when Add button is gushed.
   * It is displayed wizard window of exclusive rule information.
   * It is made to be input information of exclusive rule to wizard window.
   * If it is not canceled wizard window, the information is set at Jtable.
   * </p>
   * 
   * @param e   information of ActionEvent
   */
  private void jButtonAdd_actionPerformed(ActionEvent e) {
    Dialog owner = clpHead.getOwnerDialog(this);

    // Create Add wizard window
    WizAddXclRule dlgAddXclRule = new WizAddXclRule(owner, clpHead, jDTaMForStore);

    // display Add wizard window
    clpHead.showDialog(owner, dlgAddXclRule);

    // Rows are added only when the wizard ends with OK. Cancel leaves both tables and the Apply
    // button unchanged.
    if (dlgAddXclRule.isOK()) {
      // acquisition setting data
      String[] dlgGetText = dlgAddXclRule.getText();
      // The dialog text order is 0 name, 1 raw type, 2 group list, 3 comment.
      String[] rowShow = { null, null, null };
      String[] rowStore = { null, null, null, null };

      // Set data of show
      rowShow[COLUM_XCLRULE_NAME] = dlgGetText[0];
      rowShow[COLUM_XCLRULE_TYPE] = getColTypeString(dlgGetText[1]);
      rowShow[COLUM_XCLRULE_GROUP] = dlgGetText[2];

      // Set data of store
      rowStore[COLUM_XCLRULE_NAME] = dlgGetText[0];
      rowStore[COLUM_XCLRULE_TYPE] = dlgGetText[1];
      rowStore[COLUM_XCLRULE_GROUP] = dlgGetText[2];
      rowStore[COLUM_XCLRULE_COMMENT] = dlgGetText[3];

      WinTable.addRow(jDTaMForShow, rowShow, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);
      WinTable.addRow(jDTaMForStore, rowStore, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);

      // Enabling Apply marks unsaved table changes. Nothing reaches the configuration until
      // applyCB.
      applyBtn.setEnabled(true);

      // If data was first added, that data is selected.
      if (jDTaMForShow.getRowCount() == 1) {
        // Only a first row is selected automatically. With more rows the current selection stays.
        jTableForShow.setRowSelectionInterval(0, 0);
      }
    }
  }

  /**
   * Remove button was gushed.
   * 
   * <p>
   * It is a processing when Remove button is gushed.
   * The selected information is removed from JTable.
   * </p>
   * 
   * @param e   information of ActionEvent
   */
  private void jButtonRemove_actionPerformed(ActionEvent e) {
    // If there is not data, a processing finishes.
    if (jDTaMForShow.getRowCount() == 0) return;

    // If data is not selected, a processing finishes.
    int rowNo = jTableForShow.getSelectionModel().getMinSelectionIndex();
    // Under single selection, the minimum index is the selected row.
    if (rowNo < 0) return;

    // Delete data
    jDTaMForShow.removeRow(rowNo);
    jDTaMForStore.removeRow(rowNo);

    // Set landing in case of longer row than 1
    if (jDTaMForShow.getRowCount() > 0) {
      // Keeps the selection at the same index, or moves it to the new last row when the last row
      // was removed. Removing index 2 of 3 rows selects index 1.
      if (rowNo >= jDTaMForShow.getRowCount()) rowNo--;
      jTableForShow.setRowSelectionInterval(rowNo, rowNo);
    }

    applyBtn.setEnabled(true);
  }

  /**
   * Rename button was gushed.
   * 
   * <p>
   * It is a processing when Rename button is gushed.
   * It is displayed rename window of exclusive rule.
   * If it does not cancel rename window, modify the changed information on JTable.
   * </p>
   * 
   * @param e   information of ActionEvent
   */
  private void jButtonRename_actionPerformed(ActionEvent e) {
    // When does not set data, a processing finishes.
    int rowCount = jDTaMForShow.getRowCount();
    if (rowCount == 0) return;

    // When does not select data, a processing finishes.
    int rowNo = jTableForShow.getSelectionModel().getMinSelectionIndex();
    if (rowNo < 0) return;

    // Display window for change data name
    PropNameChange dlg = new PropNameChange(clpHead.getOwnerDialog(this),
                                            clpHead, (String) jDTaMForShow.getValueAt(rowNo, COLUM_XCLRULE_NAME),
                                            11,
                                            jDTaMForShow, COLUM_XCLRULE_NAME);
    clpHead.showDialog(clpHead.getOwnerDialog(this), dlg);

    // It is canceled?
    String changedName = dlg.getChangedName();
    // A null name means the dialog was cancelled, and nothing changes.
    if (changedName != null) {
      clpHead.LOG(16, "rename: " + changedName);
      // Set data of show
      String[] rowShow = { null, null, null };
      // Set data of store
      String[] rowStore = { null, null, null, null };

      // Old values are copied before the row is removed. They are read from each model separately
      // because only the show model has the localized type.
      rowShow[COLUM_XCLRULE_NAME] = changedName;
      rowShow[COLUM_XCLRULE_TYPE] = (String) jDTaMForShow.getValueAt(rowNo, COLUM_XCLRULE_TYPE);
      rowShow[COLUM_XCLRULE_GROUP] = (String) jDTaMForShow.getValueAt(rowNo, COLUM_XCLRULE_GROUP);

      rowStore[COLUM_XCLRULE_NAME] = changedName;
      rowStore[COLUM_XCLRULE_TYPE] = (String) jDTaMForStore.getValueAt(rowNo, COLUM_XCLRULE_TYPE);
      rowStore[COLUM_XCLRULE_GROUP] = (String) jDTaMForStore.getValueAt(rowNo, COLUM_XCLRULE_GROUP);
      rowStore[COLUM_XCLRULE_COMMENT] = (String) jDTaMForStore.getValueAt(rowNo, COLUM_XCLRULE_COMMENT);

      // delete display information before changes
      jDTaMForShow.removeRow(rowNo);
      jDTaMForStore.removeRow(rowNo);

      // The renamed row is re-added rather than edited in place, so it may land at a different
      // index.
      WinTable.addRow(jDTaMForShow, rowShow, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);
      WinTable.addRow(jDTaMForStore, rowStore, COLUM_XCLRULE_NAME, WinTable.SORT_TEXT);
      // Select changing row
      for (int i = 0; i < rowCount; i++) {
        // rowCount was taken before the rename and still equals the count after remove and re-add.
        // The new name is matched ignoring case. If nothing matches, the old index stays selected.
        String nm = jDTaMForShow.getValueAt(i, COLUM_XCLRULE_NAME).toString();
        if (nm.compareToIgnoreCase(changedName) == 0) {
          rowNo = i;
          break;
        }
      }
      jTableForShow.setRowSelectionInterval(rowNo, rowNo);
      applyBtn.setEnabled(true);
    }
  }

  /**
   * Property button was gushed.
   * 
   * <p>
   * It is a processing when Property button is gushed.
   * It is displayed window of exclusive rule information.
   * </p>
   * 
   * @param e   information of ActionEvent
   */
  private void jButtonEdit_actionPerformed(ActionEvent e) {
    // When does not set data, a processing finishes.
    if (jDTaMForShow.getRowCount() == 0) return;

    // When does not select data, a processing finishes.
    int rowNo = jTableForShow.getSelectionModel().getMinSelectionIndex();
    if (rowNo < 0) return;

    Dialog owner = clpHead.getOwnerDialog(this);

    // Create window exclusive rule information
    PropXclRuleName dlgPropXclRuleName = new PropXclRuleName(owner, clpHead, jDTaMForStore, rowNo);
    // display window exclusive rule information
    clpHead.showDialog(owner, dlgPropXclRuleName);

    // Only group (text 2) and comment (text 3) change here. Name and raw type stay as they were.
    if (dlgPropXclRuleName.isOK()) {
      // acquisition setting data
      String[] dlgGetText = dlgPropXclRuleName.getText();
      // data display
      jDTaMForShow.setValueAt(dlgGetText[2], rowNo, COLUM_XCLRULE_GROUP);
      // data store
      jDTaMForStore.setValueAt(dlgGetText[3], rowNo, COLUM_XCLRULE_COMMENT);
      jDTaMForStore.setValueAt(dlgGetText[2], rowNo, COLUM_XCLRULE_GROUP);
      applyBtn.setEnabled(true);
    }
  }

  //--------------------------------------------------------------------------
  // internal processing
  //--------------------------------------------------------------------------

  /**
   * Get String of acquisition type
   * <p>
   * It is replaced character string of type with character string of language.
   * </p>
   * 
   * @param type      type string
   * @return string as well as character string of column
   */
  private String getColTypeString(String type) {
    ResourceBundle resourceBundle = clpHead.getI18N();
    //
    // get type string
    //
    String colType = "jTableForShowColType";
    // type must have at least one character. The label key is "jTableForShowColType" plus the
    // first character of type, so "normal" gives "jTableForShowColTypen". Types sharing a first
    // letter share one label.
    colType += type.substring(0, 1);
    String colTypeString = CalnotiaI18N.getLabel(resourceBundle, this.getClass().toString(), colType);

    return colTypeString;
  }

  /**
   * All delete of exclusive rule
   * <p>
   * delete all information of exclusive rule.
   * </p>
   * 
   * @see #applyCB
   */
  private void deleteAllXclRule() {
    // Names are read from the configuration, not from the tables, so rules already removed in the
    // table are deleted as well.
    String[] xclRuleNames = CalnotiaCfgClus.getXclRuleNames(clpHead);
    if (xclRuleNames == null || xclRuleNames.length == 0) return;

    for (int i = 0; i < xclRuleNames.length; i++) {
      ctClus.deleteXclRule(xclRuleNames[i]);
    }
  }

  /**
   * Column resize
   * <p>
   * A width resizes according to column.
   * </p>
   */
  private void setTableColumnSize() {
    // With auto-resize off, these preferred widths are used as given: a quarter, a quarter, and
    // half minus 3 of the scroll pane width. A width of 400 gives 100, 100 and 197.
    jTableForShow.getColumnModel().getColumn(COLUM_XCLRULE_NAME).setPreferredWidth(jScrollPane1.getWidth() / 4);
    jTableForShow.getColumnModel().getColumn(COLUM_XCLRULE_TYPE).setPreferredWidth(jScrollPane1.getWidth() / 4);
    jTableForShow.getColumnModel().getColumn(COLUM_XCLRULE_GROUP).setPreferredWidth(jScrollPane1.getWidth() / 2 - 3);
  }

}
