package calnotia;

import javax.swing.table.DefaultTableModel;

/**
 * Table helpers: rows go in sorted by one column, so two models given the same rows keep them at
 * the same index; and the count of the configuration's monitors.
 */
public class WinTable {
	/** Sorting of addRow: mode 0 by number, mode 1 by text ignoring case. */
	public static final int SORT_NUMERIC = 0;
	public static final int SORT_TEXT = 1;

	private CalnotiaHead clpHead;

	public WinTable(CalnotiaHead head) {
		clpHead = head;
	}

	public int getMonitorCount() {
		org.w3c.dom.NodeList list = CalnotiaXML.selectNode(clpHead.getCfgCluster().getConfigRoot(), "monitor/*[@name]");
		return list == null ? 0 : list.getLength();
	}

	public static void addRow(DefaultTableModel model, Object[] row, int col) {
		addRow(model, row, col, SORT_TEXT);
	}

	/** Inserts row before the first row whose column col sorts after it. */
	public static void addRow(DefaultTableModel model, Object[] row, int col, int mode) {
		int i = 0;
		while (i < model.getRowCount() && compare(model.getValueAt(i, col), row[col], mode) <= 0) i++;
		model.insertRow(i, row);
	}

	public static void removeRowAll(DefaultTableModel model) {
		while (model.getRowCount() > 0) model.removeRow(model.getRowCount() - 1);
	}

	private static int compare(Object a, Object b, int mode) {
		String sa = a == null ? "" : a.toString(), sb = b == null ? "" : b.toString();
		if (mode == SORT_NUMERIC) {
			try {
				return Long.compare(Long.parseLong(sa), Long.parseLong(sb));
			} catch (NumberFormatException e) {
				// not numbers: sorted as text
			}
		}
		return sa.compareToIgnoreCase(sb);
	}
}
