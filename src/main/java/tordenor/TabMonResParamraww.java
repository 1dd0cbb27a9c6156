package tordenor;

import calnotia.CalnotiaCfgMonRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of raw device monitors written by older versions.
 */
public class TabMonResParamraww {
	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgMonRes(head.getCfgCluster(), name, type).addPolicyItems();
	}
}
