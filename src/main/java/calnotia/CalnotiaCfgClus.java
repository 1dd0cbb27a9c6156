/*
 * Wraps a parsed configuration document as the cluster-level object, rooted at its document
 * element with an empty path, and keeps the listener that each object set up through
 * CalnotiaCfg.init from this cluster registers. Instance methods look up, create and remove
 * monitors and exclusion rules under the root, and find the type of a resource or monitor by name.
 * The cluster's own name lives in the cluster/name element rather than a name attribute. The
 * static lists read through head.getCfgCluster(), so they need the head to have loaded a
 * configuration first.
 */
package calnotia;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collection;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * The whole configuration: the cluster object at the root element, and the lists of its objects.
 */
public class CalnotiaCfgClus extends CalnotiaCfg {
	private CalnotiaCfgListener cfgListener = null;

	public CalnotiaCfgClus(CalnotiaHead head, Document doc, CalnotiaCfgListener listener) {
		cfgListener = listener;
		setCalnotiaHead(head);
		setConfigRoot(doc.getDocumentElement());
		setCalnotiaCfgBase(doc);
		setCurrentNode(doc.getDocumentElement());
		// An empty path makes typeOfPath give an empty type, so getPolicyProperty looks up the
		// policy at the bare path for this kind.
		setCurrentPath("");
		setSubClassID(KIND_CLUSTER);
		addCalnotiaCfgListener(listener);
	}

	public CalnotiaCfgListener getCfgListener() { return cfgListener; }

	/** The cluster's name is cluster/name. */
	@Override
	public int setName(String value, boolean send) {
		// Read before the write so the event carries the previous value; when the file has no
		// cluster/name this can be the policy default.
		String old = getProperty("cluster/name");
		setProperty("cluster/name", value);
		if (send) sendEvent(new CalnotiaCfgEvent(this, KIND_CLUSTER << 14 | 16, value, old, "name"));
		// Unlike CalnotiaCfg.setName, no clash with another name is checked, so the result is 0.
		return 0;
	}

//============================== objects ==============================
	public String getTypeFromResource(String name) {
		return typeOf("resource/*", name);
	}

	public String getTypeFromMonitor(String name) {
		return typeOf("monitor/*", name);
	}

	public boolean isExistMonitor(String name) {
		return getTypeFromMonitor(name) != null;
	}

	public void createMonitor(String name, String type) {
		// makePath builds monitor and monitor/<type>[@name='<name>'] where they are missing.
		setProperty("monitor/" + CalnotiaXML.makeAttribPath(type, "name", name), "");
	}

	public void createXclRule(String name) {
		setAttribute("xclrule", "name", name);
	}

	public void deleteXclRule(String name) {
		removeProperty(CalnotiaXML.makeAttribPath("xclrule", "name", name));
	}

	/** The cluster's servers. */
	public DataCenter getDataCenter() {
		return new DataCenter();
	}

	public class DataCenter {
		public Collection<String> getAllServers() {
			return Arrays.asList(getServerNames(getCalnotiaHead()));
		}
	}

	private String typeOf(String kindPath, String name) {
		Node nd = CalnotiaXML.getNode(getConfigRoot(), CalnotiaXML.makeAttribPath(kindPath, "name", name));
		return nd == null ? null : nd.getNodeName();
	}

//============================== static lists ==============================
	public static String[] getGroupNames(CalnotiaHead head) {
		return names(head, "group");
	}

	/** The groups that start on a server group. */
	public static String[] getGroupNamesHasSvg(CalnotiaHead head) {
		return names(head, "group[servergroup]");
	}

	/** Never null: CalnotiaConvertXml.addDiskNPInfo reads its length. */
	public static String[] getServerNames(CalnotiaHead head) {
		String[] ret = names(head, "server");
		return ret == null ? new String[0] : ret;
	}

	public static String[] getServerGroupNames(CalnotiaHead head) {
		return names(head, "servergroup");
	}

	public static String[] getXclRuleNames(CalnotiaHead head) {
		return names(head, "xclrule");
	}

	public static String[] getMonitorNamesByType(CalnotiaHead head, String type) {
		return names(head, "monitor/" + type);
	}

	public static String[] getResourceNamesByType(CalnotiaHead head, String type) {
		return names(head, "resource/" + type);
	}

	/** The names of the resources of type in group, from its type@name entries. */
	public static String[] getResNameFromResType(CalnotiaHead head, String group, String type) {
		CalnotiaCfgGrp grp = new CalnotiaCfgGrp(head.getCfgCluster(), group);
		ArrayList<String> ret = new ArrayList<String>();
		ArrayList list = grp.openEnum("resource");
		for (int i = 0; i < list.size(); i++) {
			String entry = grp.getEnumAttribute(list, i, "name");
			// Entry fip@fip1 with type fip gives fip1; the '@' after the type keeps type fi from
			// matching fip entries.
			if (entry != null && entry.startsWith(type + "@")) ret.add(entry.substring(type.length() + 1));
		}
		// Null rather than an empty array when the group has no entry of that type, as names does.
		return ret.isEmpty() ? null : ret.toArray(new String[0]);
	}

	/** The name attributes of the elements that path selects, in document order; null for none. */
	private static String[] names(CalnotiaHead head, String path) {
		// The [@name] predicate leaves out elements that have no name attribute.
		NodeList list = CalnotiaXML.selectNode(head.getCfgCluster().getConfigRoot(), path + "[@name]");
		if (list == null || list.getLength() == 0) return null;
		String[] ret = new String[list.getLength()];
		for (int i = 0; i < ret.length; i++) ret[i] = ((Element) list.item(i)).getAttribute("name");
		return ret;
	}
}
