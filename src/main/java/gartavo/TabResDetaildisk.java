package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of disk resources written by older versions.
 */
public class TabResDetaildisk {
	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).addPolicyItems();
	}

	/**
	 * L30.1: a raw or vxvol resource becomes a disk resource; the old type is kept as its disk type.
	 */
	public static void convert3001(CalnotiaHead head, String name, String type) {
		CalnotiaCfgRes res = new CalnotiaCfgRes(head.getCfgCluster(), name, type);
		res.setType("disk");
		res.setProperty("parameters/disktype", type);
	}
}
