package calnotia;

import java.awt.BorderLayout;
import java.awt.FlowLayout;
import java.awt.Frame;
import java.awt.GridLayout;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.util.ResourceBundle;

import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Edit > Add: asks the type (when there is a choice) and the name of a new object. A bad name or
 * one that an object of the kind has already gets its message and the dialog stays open.
 */
public class PropAddObject extends JDialog {
	private CalnotiaHead clpHead;
	private String kindPath;
	private int dupCode;
	private String name = null;
	private JLabel jLabelType = new JLabel("Type(T)");
	private JComboBox<String> jComboBoxType = new JComboBox<String>();
	private JLabel jLabelName = new JLabel("Name(N)");
	private JTextField jTextFieldName = new JTextField();
	private JButton jButtonOk = new JButton("Ok");
	private JButton jButtonCancel = new JButton("Cancel");

	/**
	 * kind names the dialog's texts (servergroup, resource, monitor); kindPath selects the objects
	 * whose names are taken, dupCode is the message for a taken name; types may be null.
	 */
	public PropAddObject(Frame parent, CalnotiaHead head, String kind, String kindPath, int dupCode, String[] types) {
		super(parent, true);
		clpHead = head;
		this.kindPath = kindPath;
		this.dupCode = dupCode;
		JPanel fields = new JPanel(new GridLayout(types == null ? 1 : 2, 2, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		if (types != null) {
			for (String t : types) jComboBoxType.addItem(t);
			fields.add(jLabelType);
			fields.add(jComboBoxType);
		}
		fields.add(jLabelName);
		fields.add(jTextFieldName);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(jButtonOk);
		buttons.add(jButtonCancel);
		getContentPane().add(fields, BorderLayout.NORTH);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		setResizable(false);
		ResourceBundle rb = head.getI18N();
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog" + kind);
		CalnotiaI18N.setBundle(jLabelType, rb, getClass().toString(), "jLabelType");
		CalnotiaI18N.setBundle(jLabelName, rb, getClass().toString(), "jLabelName");
		jTextFieldName.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtName, 31));
		jButtonOk.addActionListener(e -> ok());
		jButtonCancel.addActionListener(e -> close());
		getRootPane().setDefaultButton(jButtonOk);
		head.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				close();
			}
		});
	}

	private void ok() {
		String n = jTextFieldName.getText().trim();
		if (CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtName, n)) {
			WinMsgBox.showDialog(clpHead, this, 10);
			return;
		}
		if (CalnotiaXML.getNode(clpHead.getCfgCluster().getConfigRoot(), CalnotiaXML.makeAttribPath(kindPath, "name", n)) != null) {
			WinMsgBox.showDialog(clpHead, this, dupCode);
			return;
		}
		name = n;
		close();
	}

	private void close() {
		clpHead.removeAllListener((JPanel) getContentPane());
		dispose();
	}

	/** The name given, or null when cancelled. */
	public String getNewName() { return name; }

	public String getNewType() { return (String) jComboBoxType.getSelectedItem(); }
}
