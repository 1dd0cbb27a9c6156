package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of floating IP (fip) resources written by older versions.
 */
public class TabResDetailfip {
	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).addPolicyItems();
	}
}
