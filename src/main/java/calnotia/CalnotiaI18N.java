package calnotia;

import java.awt.Dialog;
import java.text.MessageFormat;
import java.util.MissingResourceException;
import java.util.ResourceBundle;

import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.border.TitledBorder;

/**
 * Sets component texts from the bundle. The key is the class name (getClass().toString() less
 * "class "), a dot and the component key; a missing key leaves the component as it is.
 */
public class CalnotiaI18N {

	public static void setBundle(Object comp, ResourceBundle rb, String cls, String key) {
		setBundle(comp, rb, cls, key, null);
	}

	/** Combo items, table columns and tab titles are comma lists; {0} takes insert. */
	public static void setBundle(Object comp, ResourceBundle rb, String cls, String key, String insert) {
		String value = getValue(rb, cls, key);
		if (value == null) return;
		if (insert != null) value = MessageFormat.format(value.replace("'", "''"), insert);
		if (comp instanceof JLabel) {
			((JLabel) comp).setText(value);
			((JLabel) comp).setDisplayedMnemonic(mnemonic(value));
		} else if (comp instanceof AbstractButton) {
			((AbstractButton) comp).setText(value);
			((AbstractButton) comp).setMnemonic(mnemonic(value));
		} else if (comp instanceof JComboBox) {
			JComboBox combo = (JComboBox) comp;
			combo.removeAllItems();
			for (String item : value.split(",")) combo.addItem(item);
		} else if (comp instanceof JTable) {
			String[] names = value.split(",");
			JTable table = (JTable) comp;
			for (int i = 0; i < names.length && i < table.getColumnCount(); i++) {
				table.getColumnModel().getColumn(i).setHeaderValue(names[i]);
			}
		} else if (comp instanceof JTabbedPane) {
			String[] names = value.split(",");
			JTabbedPane pane = (JTabbedPane) comp;
			for (int i = 0; i < names.length && i < pane.getTabCount(); i++) pane.setTitleAt(i, names[i]);
		} else if (comp instanceof Dialog) {
			((Dialog) comp).setTitle(value);
		} else if (comp instanceof TitledBorder) {
			((TitledBorder) comp).setTitle(value);
		}
	}

	/** The text of the key, or the key itself when the bundle lacks it. */
	public static String getLabel(ResourceBundle rb, String cls, String key) {
		String value = getValue(rb, cls, key);
		return value == null ? key : value;
	}

	static String getValue(ResourceBundle rb, String cls, String key) {
		try {
			return rb.getString(cls.replaceFirst("^class ", "") + "." + key);
		} catch (MissingResourceException e) {
			return null;
		}
	}

	/** The X of a trailing "(X)", or 0. */
	private static int mnemonic(String text) {
		int n = text.length();
		return (n > 3 && text.charAt(n - 1) == ')' && text.charAt(n - 3) == '(') ? text.charAt(n - 2) : 0;
	}
}
