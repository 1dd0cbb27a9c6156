package gartavo;

import calnotia.CalnotiaCfgClus;
import calnotia.CalnotiaCfgRes;
import calnotia.CalnotiaHead;
import calnotia.CalnotiaXML;
import org.w3c.dom.Node;

/**
 * Conversion of mirror disk (md) resources written by older versions.
 */
public class TabResDetailmd {
	/** The cluster-wide settings that md resources take over at L10.1. */
	private static final String[] CLUSTER_ITEMS = { "mddriver/connecttimeout", "mddriver/sendtimeout", "mddriver/recvnormaltimeout",
			"mddriver/acktimeout", "mddriver/flushsleep", "mddriver/flushcount", "mddriver/port", "mdagent/mode" };

	/** L10.1, first for every md: the resource takes over the cluster-wide md driver and agent settings. */
	public static void convert1101_pre(CalnotiaHead head, String name, String type) {
		CalnotiaCfgClus clus = head.getCfgCluster();
		CalnotiaCfgRes res = new CalnotiaCfgRes(clus, name, type);
		for (String item : CLUSTER_ITEMS) {
			Node nd = CalnotiaXML.getNode(clus.getConfigRoot(), item);
			if (nd != null && CalnotiaXML.getNode(res.getCurrentNode(), "parameters/" + item) == null) {
				res.setProperty("parameters/" + item, nd.getTextContent());
			}
		}
	}

	/** L10.1: the object gets the items of its type's policy that it lacks. */
	public static void convert1101(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).addPolicyItems();
	}

	/** L30.1: the resource loses its disk device settings. */
	public static void convert3001(CalnotiaHead head, String name, String type) {
		new CalnotiaCfgRes(head.getCfgCluster(), name, type).removeProperty(".//diskdev");
	}
}
