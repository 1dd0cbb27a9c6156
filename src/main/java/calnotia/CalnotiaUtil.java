package calnotia;

import java.awt.Component;
import java.util.ArrayList;

import javax.swing.JTextField;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Small helpers: strings, numeric input and the policy's value lists.
 */
public class CalnotiaUtil {

	public static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}

	/** "g1,g2" gives {"g1","g2"}; an empty text gives none. */
	public static String[] getStrsFromStr(String s) {
		return isEmpty(s) ? new String[0] : s.split(",");
	}

	/**
	 * True when the field holds a number; an empty disabled field passes. Otherwise message 16
	 * is shown and the field takes the focus.
	 */
	public static boolean checkNumeric(CalnotiaHead head, Component parent, String title, JTextField field) {
		String text = field.getText();
		if (!field.isEnabled() && isEmpty(text)) return true;
		if (!isEmpty(text) && !CalnotiaTextFormat.isInvalid(CalnotiaTextFormat.FmtNumeric, text)) return true;
		WinMsgBox.showDialog(head, parent, title, 16);
		field.requestFocus();
		return false;
	}

	/** The display names of the policy list listPath (one child element per value). */
	public static String[] getListStrings(CalnotiaHead head, String listPath) {
		NodeList list = CalnotiaXML.selectNode(head.getPolicyRoot(), listPath + "/*");
		if (list == null) return null;
		ArrayList<String> ret = new ArrayList<String>();
		for (int i = 0; i < list.getLength(); i++) ret.add(CalnotiaXML.getNode(list.item(i), "name").getTextContent());
		return ret.toArray(new String[0]);
	}

	/** The display name of value in the policy list listPath, or null. */
	public static String getListString(CalnotiaHead head, String listPath, String value) {
		if (isEmpty(value)) return null;
		Node nd = CalnotiaXML.getNode(head.getPolicyRoot(), listPath + "/" + value + "/name");
		return nd == null ? null : nd.getTextContent();
	}

	/** The value whose display name is display in the policy list listPath, or null. */
	public static String getListFromListString(CalnotiaHead head, String listPath, String display) {
		Node nd = CalnotiaXML.getNode(head.getPolicyRoot(), listPath + "/*[name='" + display + "']");
		return nd == null ? null : nd.getNodeName();
	}
}
