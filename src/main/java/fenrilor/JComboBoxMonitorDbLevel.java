package fenrilor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;

import java.util.ArrayList;

import javax.swing.JComboBox;

/**
 * The monitor levels of a database monitor. The items are the display names of the policy list
 * basePath/monitorlevellist (listnum, list<i>/name and value); the configuration keeps the value.
 */
public class JComboBoxMonitorDbLevel extends JComboBox<String> {
	private ArrayList<String> values = new ArrayList<String>();

	public JComboBoxMonitorDbLevel() {
	}

	public void initComboBox(CalnotiaHead head, String monName, String monType, String basePath) {
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(head.getCfgCluster(), monName, monType);
		String list = basePath + "/monitorlevellist/";
		String num = mon.getPolicyProperty(list + "listnum");
		removeAllItems();
		values.clear();
		for (int i = 0; num != null && i < Integer.parseInt(num); i++) {
			values.add(mon.getPolicyProperty(list + "list" + i + "/value"));
			addItem(mon.getPolicyProperty(list + "list" + i + "/name"));
		}
	}

	/** Selects by stored value; an item shown (the user's choice) selects itself. */
	@Override
	public void setSelectedItem(Object item) {
		int i = values.indexOf(item);
		super.setSelectedItem(i >= 0 ? getItemAt(i) : item);
	}

	/** The stored value of the item selected, or null. */
	public String getSelectedValue() {
		int i = getSelectedIndex();
		return i < 0 ? null : values.get(i);
	}
}
