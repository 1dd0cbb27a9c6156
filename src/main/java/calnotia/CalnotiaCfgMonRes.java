package calnotia;

import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * A monitor: monitor/<type>[@name='m1'] with target, relation, polling and parameters; and the
 * rewriting of the monitors' references when a resource is renamed.
 */
public class CalnotiaCfgMonRes extends CalnotiaCfg {
	public CalnotiaCfgMonRes(CalnotiaCfgClus clus, String monitorName, String monitorType) {
		String path = "monitor/" + monitorType + "[@name='" + monitorName + "']";
		init(clus, path, KIND_MONITOR);
	}

//============================== renamers ==============================
	/** Monitors whose relation is of relationType and names oldName. */
	public static void renameRelationObject(CalnotiaCfgClus clus, String relationType, String oldName, String newName) {
		rename(clus, "monitor/*[relation/type='" + relationType + "']/relation/name", oldName, newName);
	}

	/** Monitors whose target (the resource that starts them) is oldName. */
	public static void renameTargetObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/*/target", oldName, newName);
	}

	/** Mirror disk monitors of the md resource. */
	public static void renameMDObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/mdw/parameters/object", oldName, newName);
	}

	/** Mirror connect monitors of the md resource. */
	public static void renameMDCObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/mdnw/parameters/object", oldName, newName);
	}

	public static void renameVIPObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/vipw/parameters/object", oldName, newName);
	}

	/** ARP monitors of a floating IP. */
	public static void renameARPFIPObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/arpw/parameters/object", oldName, newName);
	}

	/** ARP monitors of a virtual IP. */
	public static void renameARPVIPObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/arpw/parameters/object", oldName, newName);
	}

	/** Hybrid disk monitors of the hd resource. */
	public static void renameHDObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/hdw/parameters/object", oldName, newName);
	}

	/** Hybrid disk connect monitors of the hd resource. */
	public static void renameHDCObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/hdnw/parameters/object", oldName, newName);
	}

	/** Any other monitor whose parameters/object names the resource. */
	public static void renameParamObjObject(CalnotiaCfgClus clus, String oldName, String newName) {
		rename(clus, "monitor/*/parameters/object", oldName, newName);
	}

	private static void rename(CalnotiaCfgClus clus, String path, String oldName, String newName) {
		NodeList list = CalnotiaXML.selectNode(clus.getConfigRoot(), path);
		for (int i = 0; list != null && i < list.getLength(); i++) {
			Node nd = list.item(i);
			if (oldName.equals(nd.getTextContent())) nd.setTextContent(newName);
		}
	}
}
