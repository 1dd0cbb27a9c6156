package calnotia;

import java.awt.Component;
import java.text.MessageFormat;

import javax.swing.JOptionPane;

/**
 * The program's messages: one bundle text per code, with {0}, {1}, ... for the replacements.
 * A code whose caller reads the answer asks Yes/No; the others show an error with Ok.
 */
public class WinMsgBox {
	private static final int[] QUESTIONS = { 2029, 5501 };

	public static int showDialog(CalnotiaHead head, Component parent, int code) {
		return showDialog(head, parent, null, null, code);
	}

	public static int showDialog(CalnotiaHead head, Component parent, String title, int code) {
		return showDialog(head, parent, title, null, code);
	}

	public static int showDialog(CalnotiaHead head, Component parent, String[] args, int code) {
		return showDialog(head, parent, null, args, code);
	}

	public static int showDialog(CalnotiaHead head, Component parent, String title, String[] args, int code) {
		String text = getMessage(head, code, args);
		if (title == null) title = CalnotiaI18N.getLabel(head.getI18N(), "calnotia.CalnotiaTrek", "title");
		head.LOG(4, "message " + code + ": " + text);
		for (int q : QUESTIONS) {
			if (q == code) {
				return JOptionPane.showConfirmDialog(parent, text, title, JOptionPane.YES_NO_OPTION, JOptionPane.QUESTION_MESSAGE);
			}
		}
		JOptionPane.showMessageDialog(parent, text, title, JOptionPane.ERROR_MESSAGE);
		return JOptionPane.OK_OPTION;
	}

	/** The text of code with args put in; the code alone when the bundle lacks it. */
	public static String getMessage(CalnotiaHead head, int code, String[] args) {
		String text = CalnotiaI18N.getValue(head.getI18N(), "calnotia.WinMsgBox", Integer.toString(code));
		if (text == null) return "(" + code + ")";
		return args == null ? text : MessageFormat.format(text.replace("'", "''"), (Object[]) args);
	}
}
