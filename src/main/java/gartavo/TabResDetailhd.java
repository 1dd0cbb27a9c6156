package gartavo;

import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;

/**
 * Conversion of hybrid disk (hd) resources written by older versions.
 */
public class TabResDetailhd {
	/** L30.1: the resource loses its disk device settings. */
	public static void convert3001(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).removeProperty(".//diskdev");
	}
}
