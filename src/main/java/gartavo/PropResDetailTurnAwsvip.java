/*
 * A modal tuning dialog with one numeric text field per configuration path: the public constructor
 * builds the single AWS CLI timeout row, the protected one any list of rows. Each field starts
 * from the resource's stored value, or in the wizard from the policy value, and fieldsBK keeps the
 * last accepted text: Ok and Apply validate and copy the fields into it, while Cancel copies it
 * back. Outside the wizard the accepted values are written at once through setTuningData; in the
 * wizard a later setTuningData call writes them from fieldsBK.
 */
package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;
import calnotia.CalnotiaTextFormat;
import calnotia.CalnotiaUtil;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.FlowLayout;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tuning of an AWS DNS resource: the timeout of the AWS CLI commands it runs. Outside the wizard
 * Ok and Apply save; in the wizard the values are kept until setTuningData.
 */
public class PropResDetailTurnAwsvip extends JDialog {
  private CalnotiaHead clpHead;
  private String resName;
  private String resType;
  private boolean wizard;
  private boolean selectOK = false;
  private String[] paths;
  private JTextField[] fields;
  /**
   * Last accepted text per row, at the same index as paths and fields; setTuningData writes these
   * values, not the fields.
   */
  private String[] fieldsBK;
  private JButton jButtonOk = new JButton("Ok");
  private JButton jButtonCancel = new JButton("Cancel");
  private JButton jButtonApply = new JButton("Apply(A)");
  private JButton jButtonInitialize = new JButton("Initialize(I)");

  public PropResDetailTurnAwsvip(Dialog parent, CalnotiaHead head, String name, String type, boolean wiz, String server) {
    // One row, for the path parameters/awsclito.
    this(parent, head, name, type, wiz, new String[] { "parameters/awsclito" }, new String[] { "AWS CLI Timeout (sec)(T)" });
  }

  /** A tuning dialog of one numeric row per path. */
  protected PropResDetailTurnAwsvip(Dialog parent, CalnotiaHead head, String name, String type, boolean wiz, String[] paths, String[] labels) {
    super(parent, true);
    clpHead = head;
    resName = name;
    resType = type;
    wizard = wiz;
    this.paths = paths;
    fields = new JTextField[paths.length];
    fieldsBK = new String[paths.length];
    ResourceBundle rb = head.getI18N();
    // One grid row per path, holding its label and field.
    JPanel rows = new JPanel(new GridLayout(paths.length, 2, 5, 5));
    rows.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
    CalnotiaCfgRes res = new CalnotiaCfgRes(head.getCfgCluster(), name, type);
    for (int i = 0; i < paths.length; i++) {
      JLabel label = new JLabel(labels[i]);
      // Label keys run "jLabel0", "jLabel1", and so on by row index.
      CalnotiaI18N.setBundle(label, rb, getClass().toString(), "jLabel" + i);
      fields[i] = new JTextField();
      // The numeric document is set before setText, so the initial value goes through the same
      // format as typing.
      fields[i].setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 4));
      fields[i].setText(wiz ? res.getPolicyProperty(paths[i]) : res.getProperty(paths[i]));
      // Fires on each caret move, typing included; changed decides whether it counts as an edit.
      fields[i].addCaretListener(e -> changed());
      rows.add(label);
      rows.add(fields[i]);
    }
    JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
    buttons.add(jButtonInitialize);
    buttons.add(jButtonOk);
    buttons.add(jButtonCancel);
    buttons.add(jButtonApply);
    getContentPane().add(rows, BorderLayout.NORTH);
    getContentPane().add(buttons, BorderLayout.SOUTH);
    setResizable(false);
    CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog");
    CalnotiaI18N.setBundle(jButtonInitialize, rb, getClass().toString(), "jButtonInitialize");
    jButtonApply.setEnabled(false);
    jButtonOk.addActionListener(e -> ok(true));
    jButtonApply.addActionListener(e -> ok(false));
    jButtonCancel.addActionListener(e -> cancel());
    jButtonInitialize.addActionListener(e -> {
      // Initialize puts back the policy values, but fieldsBK keeps the old text until Ok or Apply.
      for (int i = 0; i < paths.length; i++) fields[i].setText(res.getPolicyProperty(paths[i]));
      if (!wizard) jButtonApply.setEnabled(true);
    });
    getRootPane().setDefaultButton(jButtonOk);
    head.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
      public void keyPressed(KeyEvent e) {
        cancel();
      }
    });
    // The loaded values become the first backup, so an immediate Cancel restores them.
    dataReset();
  }

  public boolean isOK() {
    return selectOK;
  }

  private void changed() {
    for (int i = 0; i < fields.length; i++) {
      // Only a focused field with text differing from its backup counts, so setText calls while no
      // field has focus do not enable Apply here; in the wizard it never does.
      if (fields[i].isFocusOwner() && !fields[i].getText().equals(fieldsBK[i]) && !wizard) jButtonApply.setEnabled(true);
    }
  }

  /** Ok (close) or Apply: in the wizard the values wait for setTuningData. */
  private void ok(boolean close) {
    for (JTextField f : fields) {
      // One field failing the numeric check returns with the dialog open and the backups
      // untouched.
      if (!CalnotiaUtil.checkNumeric(clpHead, this, getTitle(), f)) return;
    }
    // The backup is taken first because setTuningData writes fieldsBK.
    dataReset();
    // Apply sets it too, so isOK is true after an Apply even if the dialog is then cancelled.
    selectOK = true;
    if (!wizard) setTuningData(resName, resType);
    jButtonApply.setEnabled(false);
    if (close) {
      clpHead.removeAllListener((JPanel) getContentPane());
      dispose();
    }
  }

  private void cancel() {
    // Edits since the last Ok or Apply are dropped before closing, and selectOK is left as it was.
    dataReload();
    clpHead.removeAllListener((JPanel) getContentPane());
    dispose();
  }

  protected void processWindowEvent(WindowEvent e) {
    // The close box behaves exactly like Cancel.
    if (e.getID() == WindowEvent.WINDOW_CLOSING) cancel();
    else super.processWindowEvent(e);
  }

  /** Writes the tuning values to the resource. */
  public void setTuningData(String name, String type) {
    CalnotiaCfgRes res = new CalnotiaCfgRes(clpHead.getCfgCluster(), name, type);
    // Writes the backups, so text typed after the last Ok or Apply is not stored.
    for (int i = 0; i < paths.length; i++) res.setProperty(paths[i], fieldsBK[i]);
  }

  public void dataReset() {
    for (int i = 0; i < fields.length; i++) fieldsBK[i] = fields[i].getText();
  }

  public void dataReload() {
    for (int i = 0; i < fields.length; i++) fields[i].setText(fieldsBK[i]);
  }
}
