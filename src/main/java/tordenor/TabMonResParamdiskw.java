package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of disk monitors written by older versions.
 */
public class TabMonResParamdiskw {
	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgMonRes(head.getCfgCluster(), name, type).addPolicyItems();
	}

	/**
	 * L30.1: a raww or vxvolw monitor becomes a diskw monitor; the old type is kept as its disk type.
	 */
	public static void convert3001(CalnotiaHead head, String name, String type) {
		CalnotiaCfgMonRes mon = new CalnotiaCfgMonRes(head.getCfgCluster(), name, type);
		mon.setType("diskw");
		mon.setProperty("parameters/disktype", type.substring(0, type.length() - 1));
	}
}
