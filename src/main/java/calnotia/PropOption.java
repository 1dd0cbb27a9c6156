/*
 * Edits the client settings that CalnotiaDataTrek stores. The constructor fills the fields through
 * show with the stored values; Initialize calls show with the static defaults and stores nothing.
 * Ok checks each numeric field and writes all five values back before closing; Cancel and Escape
 * close without writing. Every path out goes through close.
 */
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
import javax.swing.JCheckBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;

/**
 * Tool > Option: the client's settings kept by CalnotiaDataTrek (log level, console output,
 * connect timeout, popup size). Ok stores them; Initialize shows the defaults.
 */
public class PropOption extends JDialog {
	private CalnotiaHead clpHead;
	private JLabel jLabelLogLevel = new JLabel("Log Level(L)");
	private JTextField jTextFieldLogLevel = new JTextField();
	private JCheckBox jCheckBoxLogConsole = new JCheckBox("Log to the console(C)");
	private JLabel jLabelTimeout = new JLabel("Connect Timeout (sec)(T)");
	private JTextField jTextFieldTimeout = new JTextField();
	private JLabel jLabelPopupW = new JLabel("Popup Width(W)");
	private JTextField jTextFieldPopupW = new JTextField();
	private JLabel jLabelPopupH = new JLabel("Popup Height(H)");
	private JTextField jTextFieldPopupH = new JTextField();
	private JButton jButtonInitialize = new JButton("Initialize(I)");
	private JButton jButtonOk = new JButton("Ok");
	private JButton jButtonCancel = new JButton("Cancel");

	public PropOption(Frame parent, CalnotiaHead head) {
		super(parent, true);
		clpHead = head;
		// Five rows of label and field; the check box row gets an empty label for its left cell.
		JPanel fields = new JPanel(new GridLayout(5, 2, 5, 5));
		fields.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
		fields.add(jLabelLogLevel);
		fields.add(jTextFieldLogLevel);
		fields.add(new JLabel());
		fields.add(jCheckBoxLogConsole);
		fields.add(jLabelTimeout);
		fields.add(jTextFieldTimeout);
		fields.add(jLabelPopupW);
		fields.add(jTextFieldPopupW);
		fields.add(jLabelPopupH);
		fields.add(jTextFieldPopupH);
		JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttons.add(jButtonInitialize);
		buttons.add(jButtonOk);
		buttons.add(jButtonCancel);
		getContentPane().add(fields, BorderLayout.CENTER);
		getContentPane().add(buttons, BorderLayout.SOUTH);
		// Replaced by the bundle's jDialog text when that entry exists; ok passes the final title
		// to its messages.
		setTitle("Option");
		setResizable(false);

		ResourceBundle rb = head.getI18N();
		CalnotiaI18N.setBundle(jLabelLogLevel, rb, getClass().toString(), "jLabelLogLevel");
		CalnotiaI18N.setBundle(jCheckBoxLogConsole, rb, getClass().toString(), "jCheckBoxLogConsole");
		CalnotiaI18N.setBundle(jLabelTimeout, rb, getClass().toString(), "jLabelTimeout");
		CalnotiaI18N.setBundle(jLabelPopupW, rb, getClass().toString(), "jLabelPopupW");
		CalnotiaI18N.setBundle(jLabelPopupH, rb, getClass().toString(), "jLabelPopupH");
		CalnotiaI18N.setBundle(jButtonInitialize, rb, getClass().toString(), "jButtonInitialize");
		CalnotiaI18N.setBundle(this, rb, getClass().toString(), "jDialog");
		for (JTextField t : new JTextField[] { jTextFieldLogLevel, jTextFieldTimeout, jTextFieldPopupW, jTextFieldPopupH }) {
			// Set before show, so the values shown also go through this document. With five digits
			// at most a field holds up to 99999; typed or pasted text holding anything but digits,
			// "-1" or "12a" for example, is dropped whole.
			t.setDocument(new CalnotiaTextFormat(CalnotiaTextFormat.FmtNumeric, 5));
		}
		CalnotiaDataTrek data = head.getClpData();
		show(data.getLogLevel(head), data.getLogConsole(head), data.getConnectTimeout(), data.getPopupSizeW(head), data.getPopupSizeH(head));

		// Only fills the fields; nothing is kept unless Ok follows.
		jButtonInitialize.addActionListener(e -> show(CalnotiaDataTrek.getLogLevelDefault(head), CalnotiaDataTrek.getLogConsoleDefault(head),
				CalnotiaDataTrek.getConnectTimeoutDefault(), CalnotiaDataTrek.getPopupSizeWDefault(head), CalnotiaDataTrek.getPopupSizeHDefault(head)));
		jButtonOk.addActionListener(e -> ok());
		jButtonCancel.addActionListener(e -> close());
		getRootPane().setDefaultButton(jButtonOk);
		head.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
			public void keyPressed(KeyEvent e) {
				close();
			}
		});
	}

	private void show(int level, boolean console, int timeout, int w, int h) {
		jTextFieldLogLevel.setText(Integer.toString(level));
		jCheckBoxLogConsole.setSelected(console);
		jTextFieldTimeout.setText(Integer.toString(timeout));
		jTextFieldPopupW.setText(Integer.toString(w));
		jTextFieldPopupH.setText(Integer.toString(h));
	}

	private void ok() {
		for (JTextField t : new JTextField[] { jTextFieldLogLevel, jTextFieldTimeout, jTextFieldPopupW, jTextFieldPopupH }) {
			// The fields are enabled, so an empty one fails too; the first failing field shows
			// message 16, takes the focus, and nothing is written.
			if (!CalnotiaUtil.checkNumeric(clpHead, this, getTitle(), t)) return;
		}
		CalnotiaDataTrek data = clpHead.getClpData();
		// parseInt cannot fail here, because each field passed the digit check and holds at most
		// five digits.
		data.setLogLevel(clpHead, Integer.parseInt(jTextFieldLogLevel.getText()));
		data.setLogConsole(clpHead, jCheckBoxLogConsole.isSelected());
		data.setConnectTimeout(Integer.parseInt(jTextFieldTimeout.getText()));
		data.setPopupSizeW(clpHead, Integer.parseInt(jTextFieldPopupW.getText()));
		data.setPopupSizeH(clpHead, Integer.parseInt(jTextFieldPopupH.getText()));
		close();
	}

	private void close() {
		// Ok, Cancel and Escape all end here, so the listener set up by addEscapeKeyListener is
		// always handed back before dispose.
		clpHead.removeAllListener((JPanel) getContentPane());
		dispose();
	}
}
