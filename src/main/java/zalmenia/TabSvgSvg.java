/*
 * A Swing panel, plugged in through CalnotiaPlugIF, lets the user choose and order the servers of
 * one server group (svgName). Chosen servers sit in jTable1 with 1-based order numbers, and the
 * cluster's other servers sit in jTable2. openCB must come first: its first call stores the apply
 * button and head and runs init, which loads both tables from the cluster configuration. The Add,
 * Remove, Up and Down handlers edit the tables and update the apply button. applyBeforeCB
 * validates the list; applyCB then compares it with the tmpSvNameVec snapshot and, on a change,
 * rewrites the group's policy entries and the policy lists of dependent groups.
 */
package zalmenia;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgGrp;
import calnotia.CalnotiaCfgSvg;
import calnotia.CalnotiaCfgSvr;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;
import calnotia.CalnotiaXML;
import calnotia.WinMsgBox;
import calnotia.WinTable;

import nortarex.TabResDetailWinhd;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.util.ArrayList;
import java.util.ResourceBundle;
import java.util.Vector;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.ListSelectionModel;
import javax.swing.border.Border;
import javax.swing.table.DefaultTableModel;

public class TabSvgSvg extends JPanel implements CalnotiaPlugIF
{
    private BorderLayout borderLayout1 = new BorderLayout();
    private JButton jButtonUp = new JButton();
    private JButton jButtonDown = new JButton();
    private JPanel jPanel4 = new JPanel();
    private JButton jButtonRemove = new JButton();
    private JButton jButtonAdd = new JButton();
    private JPanel jPanel16 = new JPanel();
    private JPanel jPanel3 = new JPanel();
    private JPanel jPanel5 = new JPanel();
    private JPanel jPanel6 = new JPanel();
    private GridLayout gridLayout3 = new GridLayout();
    private GridLayout gridLayout2 = new GridLayout();
    private JLabel jLabelServWhiCanBeStat = new JLabel();
    private JLabel jLabelAvailServ = new JLabel();
    private BorderLayout borderLayout3 = new BorderLayout();
    private BorderLayout borderLayout4 = new BorderLayout();
    private BorderLayout borderLayout5 = new BorderLayout();
    private Border border1;
    private Border border2;
    private Border border3;
    private Border border4;
    private Border border5;
    private JScrollPane jScrollPane1 = new JScrollPane();
    private JScrollPane jScrollPane2 = new JScrollPane();
    /**
     * Each of the four button handlers sets this to true.
     */
    private boolean bChanged = false;
    /**
     * jDTaM1 is the chosen list: column 0 is the displayed order starting at 1, and column 1 is
     * the server name. Cells refuse edits, so only the button handlers change the table.
     */
    private String[] colName = {"Order","Name"};
    private DefaultTableModel jDTaM1 = new DefaultTableModel(colName, 0)
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };
    private JTable jTable1 = new JTable(jDTaM1);
    /**
     * jDTaM2 is the available list, with one name column: every cluster server not in jDTaM1.
     */
    private String[] colName2 = {"Name"};
    private DefaultTableModel jDTaM2 = new DefaultTableModel(colName2, 0)
    {
        public boolean isCellEditable(int row, int column)
        {
            return false;
        }
    };
    private JTable jTable2 = new JTable(jDTaM2);
    /**
     * In wizard mode the apply button is enabled only while at least one server is chosen;
     * otherwise any edit enables it.
     */
    private boolean wizard = true;
    /**
     * Stays null until the first openCB, and openCB treats null as the sign that init has not yet
     * run.
     */
    private JButton applyBtn = null;
    private CalnotiaHead clpHead = null;
    private String svgName = null;
    private CalnotiaCfgClus ctClus = null;
    /**
     * Server names in order, as last loaded or saved. applyCB compares the table against it and
     * hands it to resetServerSurviveBySvgName as the old list.
     */
    private Vector tmpSvNameVec = new Vector();
    
    /**
     * Component that message dialogs are shown over: this panel in wizard mode, else the owner
     * dialog supplied by the head.
     */
    private Component parent;

    JPanel jPanel2 = new JPanel();
    BorderLayout borderLayout6 = new BorderLayout();

    /**
     * Builds only the widgets; no configuration is read here, because clpHead and svgName are
     * still unset until openCB.
     */
    public TabSvgSvg(boolean wiz)
    {
        wizard = wiz;
        try
        {
            jbInit();
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
    }

    /**
     * Chosen table at left-centre, a button column to its right (Add/Remove at the top, Up/Down at
     * the bottom), available table at the far right, and both labels in a row above.
     */
    private void jbInit() throws Exception
    {
        border1 = BorderFactory.createEmptyBorder(5,10,0,10);
        border2 = BorderFactory.createEmptyBorder(5,10,5,10);
        border3 = BorderFactory.createEmptyBorder(0,5,0,5);
        border4= BorderFactory.createEmptyBorder(0,5,0,25);
        border5 = BorderFactory.createEmptyBorder(0,0,5,0);
        jPanel4.setLayout(gridLayout2);
        jButtonDown.setText("Down(O)");
        jButtonDown.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonDown_actionPerformed(e);
            }
        });
        jButtonUp.setText("Up(U)");
        jButtonUp.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonUp_actionPerformed(e);
            }
        });
        jButtonUp.setActionCommand("Up(U)");
        this.setLayout(borderLayout1);
        jButtonRemove.setText("Remove(R) >");
        jButtonRemove.addActionListener(new java.awt.event.ActionListener()
        {

            public void actionPerformed(ActionEvent e)
            {
                jButtonRemove_actionPerformed(e);
            }
        });

        jButtonAdd.setText("< Add(D)");
        jButtonAdd.addActionListener(new java.awt.event.ActionListener()
        {
            public void actionPerformed(ActionEvent e)
            {
                jButtonAdd_actionPerformed(e);
            }
        });
        jPanel16.setLayout(gridLayout3);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(2);
        gridLayout3.setColumns(1);
        gridLayout3.setRows(2);
        gridLayout3.setVgap(5);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        gridLayout2.setColumns(1);
        gridLayout2.setRows(2);
        gridLayout2.setVgap(5);
        jLabelServWhiCanBeStat.setLabelFor(jTable1);
        jLabelServWhiCanBeStat.setText("Servers which can be started(S)");
        jPanel3.setLayout(borderLayout3);
        jPanel6.setLayout(borderLayout4);
        jPanel5.setLayout(borderLayout5);
        jPanel3.setBorder(border2);
        jPanel4.setBorder(border3);
        jPanel16.setBorder(border4);
        jTable1.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jTable2.setAutoResizeMode(JTable.AUTO_RESIZE_OFF);
        jScrollPane1.setPreferredSize(new Dimension(178, 404));
        jScrollPane2.setPreferredSize(new Dimension(186, 404));
        jPanel5.setBorder(border5);
        jLabelAvailServ.setLabelFor(jTable2);
        jLabelAvailServ.setText("Available servers(V)");
        jPanel2.setLayout(borderLayout6);
        jPanel3.add(jPanel6, BorderLayout.CENTER);
        jPanel4.add(jButtonAdd, null);
        jPanel4.add(jButtonRemove, null);
        jPanel6.add(jPanel2, BorderLayout.EAST);
        jPanel2.add(jPanel16, BorderLayout.SOUTH);
        jPanel2.add(jPanel4, BorderLayout.NORTH);
        jPanel16.add(jButtonUp, null);
        jPanel16.add(jButtonDown, null);
        jPanel3.add(jPanel5, BorderLayout.NORTH);
        jPanel5.add(jLabelServWhiCanBeStat, BorderLayout.WEST);
        jPanel5.add(jLabelAvailServ, BorderLayout.EAST);
        jPanel6.add(jScrollPane1, BorderLayout.CENTER);
        jScrollPane1.getViewport().add(jTable1, null);
        jPanel3.add(jScrollPane2, BorderLayout.EAST);
        jScrollPane2.getViewport().add(jTable2, null);
        this.add(jPanel3, BorderLayout.CENTER);
    }
    
    /**
     * Needs clpHead and svgName already set, which is why only openCB calls it.
     */
    private void init()
    {
        ResourceBundle rb = clpHead.getI18N();
        // i18n
        CalnotiaI18N.setBundle(jButtonAdd, rb, getClass().toString(), "jButtonAdd");
        CalnotiaI18N.setBundle(jButtonDown, rb, getClass().toString(), "jButtonDown");
        CalnotiaI18N.setBundle(jButtonRemove, rb, getClass().toString(), "jButtonRemove");
        CalnotiaI18N.setBundle(jButtonUp, rb, getClass().toString(), "jButtonUp");
        CalnotiaI18N.setBundle(jLabelAvailServ, rb, getClass().toString(), "jLabelAvailServ");
        CalnotiaI18N.setBundle(jLabelServWhiCanBeStat, rb, getClass().toString(), "jLabelServWhiCanBeStat");
        CalnotiaI18N.setBundle(jTable1, rb, getClass().toString(), "jTable1");
        CalnotiaI18N.setBundle(jTable2, rb, getClass().toString(), "jTable2");
        
        ctClus = clpHead.getCfgCluster();

        // Each policy entry carries a 0-based order property, shown plus one, so stored "0","1"
        // display as "1","2". A missing or non-numeric order makes Integer.parseInt throw.
        CalnotiaCfgSvg cfgSvg = new CalnotiaCfgSvg(ctClus, this.svgName);
        ArrayList enumPolicy = cfgSvg.openEnum("policy");
        for(int j=0; j<enumPolicy.size(); j++)
        {
            String[] row = {null, null};
            row[0] = cfgSvg.getEnumProperty(enumPolicy, j, "order");
            row[0] = Integer.toString(Integer.parseInt(row[0]) + 1);
            row[1] = cfgSvg.getEnumAttribute(enumPolicy, j, "name");
            WinTable.addRow(jDTaM1, row,0,WinTable.SORT_NUMERIC);
        }
        ctClus.closeEnum(enumPolicy);
        
        jTable1.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // temporarily save server info in group
        tmpSvNameVec.clear();
        // The snapshot is taken right after loading, so the first applyCB compares against the
        // configuration as read.
        for(int i=0; i<jDTaM1.getRowCount(); i++)
            tmpSvNameVec.add(jDTaM1.getValueAt(i,1).toString());
        
        // create table2
        ArrayList enumSv = ctClus.openEnum("server");
        // indexOf compares with equals, so a cluster server is hidden from the available list only
        // on an exact name match with a chosen one.
        for(int i=0; i<enumSv.size(); i++)
        {
            String[] row = {null};
            row[0] = ctClus.getEnumAttribute(enumSv, i, "name");
            if(tmpSvNameVec.indexOf(row[0]) < 0)
                WinTable.addRow(jDTaM2, row ,0);
        }
        ctClus.closeEnum(enumSv);

        jTable2.getSelectionModel().setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        
        // Preselecting the first row lets Add or Remove act without a click first.
        if(jDTaM1.getRowCount() > 0)
            jTable1.setRowSelectionInterval(0, 0);
        if(jDTaM2.getRowCount() > 0)
            jTable2.setRowSelectionInterval(0, 0);
        
        // set parent
        if(wizard)
            parent = this;
        else
            parent = clpHead.getOwnerDialog(this);
    }

    /**
     * openCB
     *
     * @param applyBtn JButton
     * @param head CalnotiaHead
     */
    public void openCB(JButton applyBtn, CalnotiaHead head, String resName, String gnic, String ownerServer)
    {
        // svgName is replaced on every call, but init runs only on the first, so tables are not
        // reloaded for a later name.
        svgName = resName;
        
        if(this.applyBtn == null)
        {
            this.applyBtn = applyBtn;
            this.clpHead = head;
            init();
        }

        // Wizard mode recomputes the apply state on every open and puts focus on Add.
        if (wizard)
        {
            this.applyBtn.setEnabled(wizardApplyCheck());
            jButtonAdd.requestFocusInWindow();
        }
    }

    /**
     * applyBeforeCB
     * 
     * @return boolean chech result
     * @return true: can call applyCB
     * @return false: cannot call applyCB
     */
    public boolean applyBeforeCB()
    {
        // check count
        if(jDTaM1.getRowCount() <= 0)
        {
            // An empty chosen list is refused with message 4000, shown over parent.
            WinMsgBox.showDialog(this.clpHead, parent, clpHead.getTabTitle(this.wizard, this), 4000);
            return false;
        }
        
        // check server repeat
        String [] msg = {null};
        // Names are collected in current row order; a non-null result from checkServerRep goes
        // into msg and is shown as message 4004.
        String[] servers = new String[jDTaM1.getRowCount()];
        for(int i=0; i<jDTaM1.getRowCount(); i++)
            servers[i] = jDTaM1.getValueAt(i, 1).toString();
             
        if((msg[0] = checkServerRep(this.clpHead, this.svgName, servers)) != null)
        {
            WinMsgBox.showDialog(this.clpHead, parent, clpHead.getTabTitle(this.wizard, this), msg, 4004);
            return false;
        }

        return true;
    }
    
    public void applyCB()
    {
        // A change is any count difference or any position whose name differs, so a pure reorder
        // counts: [a,b] to [b,a] differs at i=0.
        int sizeOld = tmpSvNameVec.size();
        int sizeNew = jDTaM1.getRowCount();

        boolean flagChange = false;
        if(sizeOld == sizeNew)
        {
            clpHead.LOG(8, "resource cont equals... check start");
            for(int i=0; i<sizeOld; i++)
            {
                clpHead.LOG(8, "checking  [" + tmpSvNameVec.get(i).toString() + "]  [" + jDTaM1.getValueAt(i,1).toString() + "]");
                if(!tmpSvNameVec.get(i).toString().equals(jDTaM1.getValueAt(i,1).toString()))
                {
                    clpHead.LOG(8, "change flag = true!!");
                    flagChange = true;
                    break;
                }
            }
        }
        else
            flagChange = true;
        
        clpHead.LOG(8, "change flag = " + flagChange);

        // With no change nothing is written, not even dependent group lists.
        if(!flagChange)
            return;
        
        // reset survive of old server.
        resetServerSurviveBySvgName(tmpSvNameVec, jDTaM1, svgName);

        // The survive reset above runs before the rewrite, while tmpSvNameVec still holds the old
        // names. Existing policy entries are then removed, and fresh ones are written below.
        CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clpHead.getCfgCluster(), svgName);
        
        ArrayList enumDel = svg.openEnum("policy");
        for(int i=0; i<enumDel.size(); i++)
            svg.removeEnumElement(enumDel, i);
        svg.closeEnum(enumDel);
        
        // Stored order is the 0-based row index, so row 0 displayed as "1" is saved with order
        // "0". Each entry's properties are addressed by a path built from its name attribute.
        for(int i=0; i<sizeNew; i++)
        {
            String svName = jDTaM1.getValueAt(i,1).toString();
            
            svg.setAttribute("policy", "name", svName);
            String key = CalnotiaXML.makeAttribPath("policy", "name", svName) + "/";
            svg.setProperty(key + "order", Integer.toString(i));
        }
        
        // Refreshing the snapshot means a second applyCB without further edits finds no change.
        tmpSvNameVec.clear();
        for(int i=0; i<jDTaM1.getRowCount(); i++)
            tmpSvNameVec.add(jDTaM1.getValueAt(i,1).toString());
        
        // On a Windows server, per-server parameters tied to this group are reset before dependent
        // groups are rebuilt.
        if(clpHead.isWindowsServer())
            TabResDetailWinhd.resetServerIndividualParamsBySvgName(clpHead, svgName);
        updateGrpSvList();
    }
    
    /**
     * For every cluster group whose startup server groups include svgName, the group's policy list
     * is cleared and rebuilt. It concatenates the policy lists of its startup server groups, in
     * getStartupServerGroupNamesByOrder sequence, numbering continuously: groups holding [a,b] and
     * [c] yield a=0, b=1, c=2.
     */
    private void updateGrpSvList()
    {
        // all group
        CalnotiaCfgClus clusCfg = clpHead.getCfgCluster();
        ArrayList grpNames = clusCfg.openEnum("group");

        for(int i=0; i<grpNames.size(); i++)
        {
            String grpName = clusCfg.getEnumAttribute(grpNames, i, "name");
            CalnotiaCfgGrp grp = new CalnotiaCfgGrp(clusCfg, grpName);
            boolean bFlag = grp.isStartupServerGroup(svgName);
            if(bFlag)
            {
                ArrayList grpSvNames = grp.openEnum("policy");
                // A null or empty list needs no removal, and this branch skips closeEnum.
                if(grpSvNames == null || (grpSvNames != null && grpSvNames.size() == 0))
                {
                }
                else
                {
                    // Entries are removed from the last index down to 0.
                    for(int k = grpSvNames.size() - 1; k>=0; k--)
                        grp.removeEnumElement(grpSvNames, k);
                    grp.closeEnum(grpSvNames);
                }

                String[] svgnames = grp.getStartupServerGroupNamesByOrder();
                int order = 0;
                for(int j=0; j<svgnames.length; j++)
                {
                    CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clusCfg, svgnames[j]);
                    ArrayList svgSvNames = svg.openEnum("policy");
                    // Servers of each server group are taken in the sequence openEnum returns, not
                    // sorted by their order property.
                    for(int k=0; k < svgSvNames.size(); k++)
                    {
                        String name = svg.getEnumAttribute(svgSvNames, k, "name");
                        grp.setAttribute("policy", "name", name);
                        String key = CalnotiaXML.makeAttribPath("policy", "name", name) + "/";
                        grp.setProperty(key + "order", Integer.toString(order));
                        order++;
                    }
                }
            }
        }
    }
    
    /** 
     * closeCB
     * 
     * @return true
     */
    public boolean closeCB()
    {
        // Empties the snapshot and both tables; applyBtn and clpHead keep their values.
        if(tmpSvNameVec != null)
            tmpSvNameVec.clear();
        
        WinTable.removeRowAll(jDTaM1);
        WinTable.removeRowAll(jDTaM2);
        
        return true;
    }
    
    /**
     * Returns null; no target list is offered.
     */
    public String[] getTarget()
    {
        return null;
    }

    /**
     * Moves the selected available server to the end of the chosen list with order count+1: with
     * two chosen, it gets "3".
     */
    void jButtonAdd_actionPerformed(ActionEvent e)
    {
        if(jDTaM2.getRowCount() == 0)
            return;

        int rowNo = jTable2.getSelectionModel().getMinSelectionIndex();
        if(rowNo < 0)
            return;
        
        String[] row = {null,null};
        row[0] = Integer.toString(jDTaM1.getRowCount() + 1);
        row[1] = jDTaM2.getValueAt(rowNo, 0).toString();
        WinTable.addRow(jDTaM1, row,0,WinTable.SORT_NUMERIC);

        jDTaM2.removeRow(rowNo);
        
        // Selection stays at the same index in the available list, or steps back one when the last
        // row was taken, so a row stays selected while any remain.
        if(jDTaM2.getRowCount() > 0)
        {
            if(rowNo >= jDTaM2.getRowCount())
                rowNo--;
            
            jTable2.setRowSelectionInterval(rowNo, rowNo);
        }

        // When the chosen list was empty before, its new single row is selected.
        if(jDTaM1.getRowCount() == 1)
            jTable1.setRowSelectionInterval(0, 0);

        if(wizard)
            applyBtn.setEnabled(wizardApplyCheck());
        else
            applyBtn.setEnabled(true);

        bChanged = true;
    }
    
    /**
     * Moves the selected chosen server back to the available list, with no order column there.
     */
    void jButtonRemove_actionPerformed(ActionEvent e)
    {
        if(jDTaM1.getRowCount() == 0)
            return;
        
        int rowNo = jTable1.getSelectionModel().getMinSelectionIndex();
        if(rowNo<0)
            return;
        
        String[] row = {null};
        row[0] = jDTaM1.getValueAt(rowNo, 1).toString();
        WinTable.addRow(jDTaM2, row,0);

        jDTaM1.removeRow(rowNo);
        
        // renumber the displayed order of the servers after the removed one
        for (int i = rowNo; i < jDTaM1.getRowCount(); i++) {
            int orderNo = Integer.parseInt(jDTaM1.getValueAt(i, 0).toString());
            orderNo = orderNo - 1;

            jDTaM1.setValueAt(Integer.toString(orderNo), i, 0);
        }
        
        // Same selection rule as in Add: keep the index, or step back when the last row went.
        if(jDTaM1.getRowCount() > 0)
        {
            if(rowNo >= jDTaM1.getRowCount())
                rowNo--;
            
            jTable1.setRowSelectionInterval(rowNo, rowNo);
        }

        // When the available list was empty before, its new single row is selected.
        if(jDTaM2.getRowCount() == 1)
            jTable2.setRowSelectionInterval(0, 0);

        if(wizard)
            applyBtn.setEnabled(wizardApplyCheck());
        else
            applyBtn.setEnabled(true);

        bChanged = true;
    }
    
    /**
     * Swaps only the name column with the row above; the order column stays, so numbers remain
     * 1..n in row order. Row 0 cannot move up.
     */
    void jButtonUp_actionPerformed(ActionEvent e)
    {
        if(jDTaM1.getRowCount() == 0)
            return;
            
        int rowNo = jTable1.getSelectionModel().getMinSelectionIndex();
        if(rowNo<=0)
            return;
        
        String selectType = jDTaM1.getValueAt(rowNo, 1).toString();
        jDTaM1.setValueAt(jDTaM1.getValueAt(rowNo-1, 1).toString(), rowNo, 1);
        jDTaM1.setValueAt(selectType,                               rowNo-1, 1);
        
        jTable1.setRowSelectionInterval(rowNo-1, rowNo-1);
        // In wizard mode the button is left alone, because a swap never changes the row count that
        // wizardApplyCheck tests.
        if(!wizard)
            applyBtn.setEnabled(true);
        
        bChanged = true;
    }
    
    /**
     * Swaps the name with the row below, mirroring Up. The last row cannot move down, and with no
     * selection nothing happens.
     */
    void jButtonDown_actionPerformed(ActionEvent e)
    {
        if(jDTaM1.getRowCount() == 0)
            return;
            
        int rowNo = jTable1.getSelectionModel().getMinSelectionIndex();
        if(rowNo<0 || rowNo == jDTaM1.getRowCount()-1)
            return;
        
        String selectType = jDTaM1.getValueAt(rowNo, 1).toString();
        jDTaM1.setValueAt(jDTaM1.getValueAt(rowNo+1, 1).toString(), rowNo,   1);
        jDTaM1.setValueAt(selectType,                               rowNo+1, 1);
                
        jTable1.setRowSelectionInterval(rowNo+1, rowNo+1);
        if(!wizard)
            applyBtn.setEnabled(true);
        
        bChanged = true;
    }
    
     /**
      * True only when at least one server is chosen; this decides the apply button in wizard mode.
      */
     boolean wizardApplyCheck()
     {
         if(jDTaM1.getRowCount() <= 0)
             return false;
         
         return true;
     }
     
    /**
     * checkServerRep
     *
     * @param head CalnotiaHead
     * @return String error's message. (null: no error)
     */
    private static String checkServerRep(CalnotiaHead head, String svgName, String[] servers)
    {
        // Asks each group that lists svgName among its startup server groups whether this server
        // list is acceptable. The first non-null message is returned; null means no such groups or
        // all accepted.
        String ret = null;
        
        // check group NULL
        String[] groups = CalnotiaCfgClus.getGroupNamesHasSvg(head);
        if(groups == null || groups.length == 0)
            return null;

        for(int i=0; i<groups.length; i++)
        {
            CalnotiaCfgGrp grp = new CalnotiaCfgGrp(head.getCfgCluster(), groups[i]);
            if(grp.hasStartupServerGroup(svgName))
            {
                ret = grp.canCreateSvg(servers, svgName);
                if(ret != null)
                    return ret;
            }
        }
        
        return null;
    }
    
    /**
     * resetServerSurviveBySvgName
     *  
     * @param oldSvNameVec old server name vector
     * @param jDTaM new server name table data model
     * @param svgName server group name
     */
    private void resetServerSurviveBySvgName(Vector oldSvNameVec,  DefaultTableModel jDTaM , String svgName)
    {
        // Acts only when the server group's survive property is "1". It then finds the first old
        // server whose survive is "1", and clears that flag to "0" if the server is missing from
        // the new list. For example, old [a,b] with b flagged and new [a,c] sets b's survive to
        // "0".
        clpHead.LOG(8, "reset server survive by svg(" + svgName + ") start.");
        if(svgName == null || svgName.length() == 0)
        {
            clpHead.LOG(32, "invalid svg name.");
            return;
        }
        
        CalnotiaCfgSvg svg = new CalnotiaCfgSvg(clpHead.getCfgCluster(), svgName);
        String surviveSvg = svg.getProperty("survive");
        if(surviveSvg == null || !"1".equals(surviveSvg))
        {
            clpHead.LOG(32, "survive is not 1 of svg(" + svgName + ").");
            return;
        }
        
        // get old server
        int sizeOld = oldSvNameVec.size();
        // An empty string marks that no old server carries the survive flag.
        String surviveServer = "";
        for(int i=0; i<sizeOld; i++)
        {
            String oldServerName = oldSvNameVec.get(i).toString();
            CalnotiaCfgSvr svr = new CalnotiaCfgSvr(clpHead.getCfgCluster(), oldServerName);
            String survive = svr.getProperty("survive");
            if(survive != null && "1".equals(survive))
            {
                surviveServer = oldServerName;
                break;
            }
        }

        if("".equals(surviveServer))
        {
            clpHead.LOG(32, "no have survive server.");
            return;
        }

        // check survive server
        int sizeNew = jDTaM.getRowCount(); 
        // Stays true unless the flagged server is found by exact name in column 1 of the new
        // table.
        boolean needChangeFlag = true;
        for(int i=0; i<sizeNew; i++)
        {
            if(surviveServer.equals(jDTaM.getValueAt(i,1).toString()))
            {
                needChangeFlag = false;
                break;
            }
        }
        
        // need change survive server
        if(needChangeFlag)
        {
            clpHead.LOG(32, "reset survive of server(" + surviveServer + ").");
            CalnotiaCfgSvr svr = new CalnotiaCfgSvr(clpHead.getCfgCluster(), surviveServer);
            svr.setProperty("survive", "0");
        }
        
        clpHead.LOG(8, "reset server survive by svg(" + svgName + ") end.");
        return;
    }
}
