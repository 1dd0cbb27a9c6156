package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of volume manager monitors written by older versions.
 */
public class TabMonResParamvolmgrw {
	/**
	 * L30.1: a vxdw monitor becomes a volmgrw monitor; the old type is kept as its volume manager type.
	 */
	public static void convert3001(CalnotiaHead head, String name, String type) {
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(head.getCfgCluster(), name, type);
		mon.setType("volmgrw");
		mon.setProperty("parameters/type", "VxVM");
	}
}
