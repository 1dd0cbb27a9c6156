package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of VxVM disk group (vxdg) resources written by older versions.
 */
public class TabResDetailvxdg {
	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).addPolicyItems();
	}
}
