/*
 * Shows and edits the volume manager type of one resource, and opens a tuning dialog for the
 * chosen type. openCB binds the panel to its resource once and selects the stored type. In the
 * wizard that type is read from the type's policy, otherwise from the configuration. applyCB
 * writes the combo's choice back to parameters/type. In the wizard the tuning dialog is kept
 * across clicks, and its values are written only by applyCB, only after the dialog ended with OK;
 * convert3001 is a static conversion used apart from the panel.
 */
package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaPlugIF;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JPanel;

/**
 * Details of a volume manager (volmgr) resource: the volume manager type, and a Tuning button
 * that opens PropResDetailTurnVXDG for that type.
 */
public class TabResDetailvolmgr extends JPanel implements CalnotiaPlugIF {
  /**
   * This order is the combo's order; a newly built combo selects the first entry, and that entry
   * stays selected when the stored type matches none.
   */
  private static final String[] VOLMGR_TYPES = { PropResDetailTurnVXDG.VOLMGR_TYPE_VXVM, PropResDetailTurnVXDG.VOLMGR_TYPE_LVM,
      PropResDetailTurnVXDG.VOLMGR_TYPE_ZFSPOOL };
  private static final String PATH_TYPE = "parameters/type";

  private boolean wizard;
  private CalnotiaHead clpHead = null;
  private JButton applyBtn = null;
  private String resName = null;
  private String resType = null;
  /**
   * True until openCB has loaded the stored type, so the selection made while loading does not
   * enable Apply.
   */
  private boolean isFirst = true;
  /**
   * Null until the first Tuning click; in the wizard that same dialog is reused afterwards.
   */
  private PropResDetailTurnVXDG dlgTune = null;
  private JLabel jLabelType = new JLabel("Volume Manager(V)");
  private JComboBox<String> jComboBoxType = new JComboBox<String>(VOLMGR_TYPES);
  private JButton jButtonTuning = new JButton("Tuning(U)");

  public TabResDetailvolmgr(boolean wiz) {
    wizard = wiz;
    JPanel row = new JPanel(new BorderLayout(10, 0));
    row.setBorder(BorderFactory.createEmptyBorder(10, 10, 5, 10));
    row.add(jLabelType, BorderLayout.WEST);
    row.add(jComboBoxType, BorderLayout.CENTER);
    JPanel bottom = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    bottom.add(jButtonTuning);
    setLayout(new BorderLayout());
    add(row, BorderLayout.NORTH);
    add(bottom, BorderLayout.SOUTH);
    // Outside the wizard any change of type enables Apply; in the wizard Apply is left alone.
    jComboBoxType.addItemListener(e -> {
      if (!isFirst && !wizard) applyBtn.setEnabled(true);
    });
    jButtonTuning.addActionListener(e -> jButtonTuning_actionPerformed());
  }

  public void openCB(JButton btn, CalnotiaHead head, String name, String type, String serverName) {
    // A non-null applyBtn marks the panel as opened, so later calls keep the user's current choice
    // instead of reloading it.
    if (applyBtn != null) return;
    applyBtn = btn;
    clpHead = head;
    resName = name;
    resType = type;
    ResourceBundle rb = head.getI18N();
    CalnotiaI18N.setBundle(jLabelType, rb, getClass().toString(), "jLabelType");
    CalnotiaI18N.setBundle(jButtonTuning, rb, getClass().toString(), "jButtonTuning");
    CalnotiaCfgRes res = new CalnotiaCfgRes(head.getCfgCluster(), name, type);
    String stored = wizard ? res.getPolicyProperty(PATH_TYPE) : res.getProperty(PATH_TYPE);
    for (String t : VOLMGR_TYPES) {
      // No break is needed because the match ignores case, so a stored value that differs from an
      // entry only in case still selects that entry.
      if (t.equalsIgnoreCase(stored)) jComboBoxType.setSelectedItem(t);
    }
    isFirst = false;
  }

  /** The tuning of the type chosen; in the wizard one dialog keeps its values until apply. */
  private void jButtonTuning_actionPerformed() {
    // Outside the wizard each click builds a fresh dialog.
    if (!wizard || dlgTune == null) {
      dlgTune = new PropResDetailTurnVXDG(clpHead.getOwnerDialog(this), clpHead, resName, resType, wizard);
    }
    // The type is set on every click, so a reused wizard dialog follows a type changed since it
    // was last shown.
    dlgTune.setVolmgrType((String) jComboBoxType.getSelectedItem());
    clpHead.showDialog(clpHead.getOwnerDialog(this), dlgTune);
  }

  public boolean applyBeforeCB() { return true; }

  public void applyCB() {
    new CalnotiaCfgRes(clpHead.getCfgCluster(), resName, resType).setProperty(PATH_TYPE, (String) jComboBoxType.getSelectedItem());
    // Only in the wizard, and only once the dialog was closed with OK, are its tuning values
    // written under this resource's name and type.
    if (dlgTune != null && wizard && dlgTune.isOK()) dlgTune.setTuningData(resName, resType);
  }

  public boolean closeCB() { return true; }

  public String[] getTarget() { return null; }

  /** L30.1: a vxdg resource becomes a volmgr resource of type VxVM. */
  public static void convert3001(CalnotiaHead head, String name, String type) {
    CalnotiaCfgRes res = new CalnotiaCfgRes(head.getCfgCluster(), name, type);
    res.setType("volmgr");
    res.setProperty(PATH_TYPE, PropResDetailTurnVXDG.VOLMGR_TYPE_VXVM);
  }
}
