/*
 * Supplies the shared frame and button handling of small modal settings dialogs. A subclass adds
 * its fields to the content pane and implements save. actionPerformed calls save for OK and Apply,
 * and disposes on OK and Cancel; Escape and the window's close box dispose without saving.
 */
package lanlera;

import calnotia.CalnotiaHead;
import calnotia.CalnotiaI18N;

import java.awt.BorderLayout;
import java.awt.Dialog;
import java.awt.Dimension;
import java.awt.FlowLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.WindowEvent;

import javax.swing.JButton;
import javax.swing.JDialog;
import javax.swing.JPanel;

/**
 * Base of the small modal dialogs of the cluster tabs that save themselves: OK, Cancel and Apply
 * below the subclass's fields; Escape and closing cancel.
 */
abstract class PropClusSubDialog extends JDialog implements ActionListener {
	protected final CalnotiaHead clpHead;
	protected JButton okButton = new JButton("OK");
	protected JButton cancelButton = new JButton("Cancel");
	protected JButton applyButton = new JButton("Apply");

	PropClusSubDialog(final Dialog parent, final CalnotiaHead clpHead) {
		super(parent, true);
		this.clpHead = clpHead;
		final JPanel buttonPane = new JPanel(new FlowLayout(FlowLayout.RIGHT));
		buttonPane.add(okButton);
		buttonPane.add(cancelButton);
		buttonPane.add(applyButton);
		getContentPane().setPreferredSize(new Dimension(420, 150));
		setLayout(new BorderLayout());
		add(buttonPane, BorderLayout.SOUTH);
		// OK is the default button, so pressing Enter saves and closes just like a click.
		getRootPane().setDefaultButton(okButton);
		setResizable(false);
		// The title key is looked up under the runtime class name, so each subclass gets its own
		// title.
		setTitle(CalnotiaI18N.getLabel(clpHead.getI18N(), getClass().toString(), "title"));
		// Apply starts disabled; subclasses enable it when a field changes, and a successful save
		// disables it again.
		applyButton.setEnabled(false);
		okButton.addActionListener(this);
		cancelButton.addActionListener(this);
		applyButton.addActionListener(this);
		clpHead.addEscapeKeyListener((JPanel) getContentPane(), new KeyAdapter() {
			public void keyPressed(final KeyEvent e) {
				dispose();
			}
		});
	}

	/** Writes the fields to the configuration; false keeps the dialog open. */
	abstract boolean save();

	protected void processWindowEvent(final WindowEvent e) {
		if (e.getID() == WindowEvent.WINDOW_CLOSING) dispose();
		else super.processWindowEvent(e);
	}

	void preDispose() {
		clpHead.removeAllListener((JPanel) getContentPane());
	}

	public void dispose() {
		// Listeners registered on the content pane are removed before the window goes, on every
		// path that closes it.
		preDispose();
		super.dispose();
	}

	public void actionPerformed(final ActionEvent e) {
		if (e.getSource() != cancelButton) {
			// A failed save returns at once, so the dialog stays open and Apply stays enabled.
			if (!save()) return;
			applyButton.setEnabled(false);
		}
		if (e.getSource() != applyButton) dispose();
	}
}
