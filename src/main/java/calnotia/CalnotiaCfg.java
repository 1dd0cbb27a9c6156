package calnotia;

import java.util.ArrayList;
import java.util.TreeMap;
import java.util.Vector;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.Node;
import org.w3c.dom.NodeList;

/**
 * Base of every configuration object: reads and writes the elements under the object's node
 * (paths relative to it), with the policy defaults of its kind as the fallback of getProperty.
 */
public abstract class CalnotiaCfg {
	/** Kinds of object, set by the subclass with setSubClassID. */
	public static final int KIND_CLUSTER = 1;
	public static final int KIND_GROUP = 8;
	public static final int KIND_RESOURCE = 16;
	public static final int KIND_MONITOR = 32;
	public static final int KIND_SERVER = 128;
	public static final int KIND_SERVERGROUP = 256;
	public static final int KIND_XCLRULE = 512;

	private static final Pattern STEP = Pattern.compile("([^\\[/]+)(?:\\[@([^=\\]]+)='([^']*)'\\])?");

	private CalnotiaHead head = null;
	private Node configRoot = null;
	private Document cfgBase = null;
	private Node currentNode = null;
	private String currentPath = "";
	private int subClassID = 0;
	private Vector<CalnotiaCfgListener> listeners = new Vector<CalnotiaCfgListener>();

//============================== set up by the subclass ==============================
	protected void setCalnotiaHead(CalnotiaHead h) { head = h; }
	protected void setConfigRoot(Node root) { configRoot = root; }
	protected void setCalnotiaCfgBase(Document base) { cfgBase = base; }
	protected void setCurrentNode(Node node) { currentNode = node; }
	protected void setCurrentPath(String path) { currentPath = path; }
	protected void setSubClassID(int id) { subClassID = id; }
	public void addCalnotiaCfgListener(CalnotiaCfgListener l) { if (l != null) listeners.add(l); }

	/** Sets up an object of kind at path (relative to the root) of clus's configuration. */
	protected void init(CalnotiaCfgClus clus, String path, int kind) {
		setCalnotiaHead(clus.getCalnotiaHead());
		setConfigRoot(clus.getConfigRoot());
		setCalnotiaCfgBase(clus.getCalnotiaCfgBase());
		setCurrentNode(CalnotiaXML.getNode(clus.getConfigRoot(), path));
		setCurrentPath(path);
		setSubClassID(kind);
		addCalnotiaCfgListener(clus.getCfgListener());
	}

	public CalnotiaHead getCalnotiaHead() { return head; }
	public Node getConfigRoot() { return configRoot; }
	public Document getCalnotiaCfgBase() { return cfgBase; }
	public Node getCurrentNode() { return currentNode; }

//============================== properties ==============================
	/** The element's text; where the configuration has none, the policy default; else null. */
	public String getProperty(String path) {
		Node nd = CalnotiaXML.getNode(currentNode, path);
		if (nd != null) return nd.getTextContent();
		return getPolicyProperty(path);
	}

	/** The value for server sv, else the common one; a null or empty server is the common value. */
	public String getProperty(String path, String server) {
		if (!CalnotiaUtil.isEmpty(server)) {
			Node nd = CalnotiaXML.getNode(currentNode, serverPath(server) + path);
			if (nd != null) return nd.getTextContent();
		}
		return getProperty(path);
	}

	public void setProperty(String path, String value) {
		makePath(path).setTextContent(value == null ? "" : value);
	}

	public void setProperty(String path, String value, String server) {
		setProperty(CalnotiaUtil.isEmpty(server) ? path : serverPath(server) + path, value);
	}

	public void removeProperty(String path) {
		NodeList list = CalnotiaXML.selectNode(currentNode, path);
		if (list == null) return;
		for (int i = list.getLength() - 1; i >= 0; i--) {
			list.item(i).getParentNode().removeChild(list.item(i));
		}
	}

	/** Adds the child elem[@attr='value'] unless it is there already. */
	public void setAttribute(String elem, String attr, String value) {
		makePath(CalnotiaXML.makeAttribPath(elem, attr, value));
	}

	/** The policy default for this object's kind and type, or null. */
	public String getPolicyProperty(String path) {
		String type = typeOfPath();
		switch (subClassID) {
		case KIND_GROUP: return head.getPolicy("group/" + path);
		case KIND_SERVER: return head.getPolicy("server/" + path);
		case KIND_SERVERGROUP: return head.getPolicy("servergroup/" + path);
		case KIND_XCLRULE: return head.getPolicy("xclrule/" + path);
		case KIND_RESOURCE:
		case KIND_MONITOR:
			String kind = currentPath.substring(0, currentPath.indexOf('/') + 1);
			String ret = head.getPolicy(kind + type + "/" + path);
			return ret != null ? ret : head.getPolicy(kind + path);
		default: return head.getPolicy(path);
		}
	}

//============================== conversion of older files ==============================
	/** Gives the object every item that its type's policy defines and it does not have. */
	public void addPolicyItems() {
		String kind = currentPath.substring(0, currentPath.indexOf('/') + 1);
		Node policy = CalnotiaXML.getNode(head.getPolicyRoot(), kind + typeOfPath());
		if (policy != null) merge(policy, makePath(""));
	}

	private void merge(Node policy, Node target) {
		for (Node c = policy.getFirstChild(); c != null; c = c.getNextSibling()) {
			if (c.getNodeType() != Node.ELEMENT_NODE) continue;
			Node have = CalnotiaXML.getNode(target, c.getNodeName());
			if (have == null) target.appendChild(target.getOwnerDocument().importNode(c, true));
			else merge(c, have);
		}
	}

	/**
	 * Moves a resource or monitor to another type: the element and its group entry take the new
	 * type; the name, settings and references by name stay.
	 */
	public void setType(String newType) {
		String oldType = typeOfPath();
		String name = CalnotiaXML.getAttribValue(currentNode, "name");
		currentNode = cfgBase.renameNode(currentNode, null, newType);
		currentPath = currentPath.substring(0, currentPath.indexOf('/') + 1) + newType + currentPath.substring(currentPath.indexOf('['));
		NodeList entries = CalnotiaXML.selectNode(configRoot, "group/resource[@name='" + oldType + "@" + name + "']");
		for (int i = 0; subClassID == KIND_RESOURCE && entries != null && i < entries.getLength(); i++) {
			CalnotiaXML.setAttribValue(entries.item(i), "name", newType + "@" + name);
		}
	}

//============================== enumeration ==============================
	/** The child elements that childPath selects; removing one from the document leaves the list as it is. */
	public ArrayList openEnum(String childPath) {
		ArrayList<Node> ret = new ArrayList<Node>();
		NodeList list = CalnotiaXML.selectNode(currentNode, childPath);
		for (int i = 0; list != null && i < list.getLength(); i++) ret.add(list.item(i));
		return ret;
	}

	public String getEnumAttribute(ArrayList list, int index, String attr) {
		return CalnotiaXML.getAttribValue((Node) list.get(index), attr);
	}

	public String getEnumProperty(ArrayList list, int index, String path) {
		Node nd = CalnotiaXML.getNode((Node) list.get(index), path);
		return nd == null ? null : nd.getTextContent();
	}

	public void setEnumAttribute(ArrayList list, int index, String attr, String value) {
		CalnotiaXML.setAttribValue((Node) list.get(index), attr, value);
	}

	public void removeEnumElement(ArrayList list, int index) {
		Node nd = (Node) list.get(index);
		if (nd.getParentNode() != null) nd.getParentNode().removeChild(nd);
	}

	public void closeEnum(ArrayList list) {
		if (list != null) list.clear();
	}

	/** The name attributes of the children at childPath, by their order element. */
	protected String[] namesByOrder(String childPath) {
		ArrayList list = openEnum(childPath);
		TreeMap<Long, String> byOrder = new TreeMap<Long, String>();
		for (int i = 0; i < list.size(); i++) {
			byOrder.put(Long.parseLong(getEnumProperty(list, i, "order")) * 10000 + i, getEnumAttribute(list, i, "name"));
		}
		return byOrder.values().toArray(new String[0]);
	}

//============================== name and events ==============================
	public int setName(String value) {
		return setName(value, true);
	}

	/**
	 * Renames this object's element: 3 when it has none, 1 when another object of its kind has
	 * the name, 0 when done. send tells whether the rename event goes to the listeners.
	 */
	public int setName(String value, boolean send) {
		if (currentNode == null) return 3;
		String oldName = CalnotiaXML.getAttribValue(currentNode, "name");
		if (value.equals(oldName)) return 0;
		String kindPath = currentPath.substring(0, currentPath.lastIndexOf('['));
		if (subClassID == KIND_RESOURCE || subClassID == KIND_MONITOR) {
			kindPath = kindPath.substring(0, kindPath.indexOf('/') + 1) + "*";
		}
		if (CalnotiaXML.getNode(configRoot, CalnotiaXML.makeAttribPath(kindPath, "name", value)) != null) return 1;
		CalnotiaXML.setAttribValue(currentNode, "name", value);
		currentPath = currentPath.substring(0, currentPath.lastIndexOf('[')) + "[@name='" + value + "']";
		if (send) sendEvent(new CalnotiaCfgEvent(this, subClassID << 14 | 16, value, oldName, "name"));
		return 0;
	}

	public void sendEvent(CalnotiaCfgEvent e) {
		for (CalnotiaCfgListener l : new ArrayList<CalnotiaCfgListener>(listeners)) l.cfgChanged(e);
	}

//============================== private ==============================
	private static String serverPath(String server) {
		return CalnotiaXML.makeAttribPath("server", "name", server) + "/";
	}

	/** The type of a resource or monitor, from its path: resource/fip[@name='fip1'] gives fip. */
	private String typeOfPath() {
		int s = currentPath.indexOf('/'), e = currentPath.indexOf('[');
		return (s < 0 || e < s) ? "" : currentPath.substring(s + 1, e);
	}

	/** The element at path under this object's node, created with every missing step. */
	private Element makePath(String path) {
		if (currentNode == null) currentNode = walk(configRoot, currentPath);
		return walk(currentNode, path);
	}

	private Element walk(Node from, String path) {
		Node nd = from;
		for (String step : path.split("/(?![^\\[]*\\])")) {
			if (step.length() == 0) continue;
			Matcher m = STEP.matcher(step);
			m.matches();
			String query = m.group(2) == null ? m.group(1) : CalnotiaXML.makeAttribPath(m.group(1), m.group(2), m.group(3));
			Node next = CalnotiaXML.getNode(nd, query);
			if (next == null) {
				Element el = nd.getOwnerDocument().createElement(m.group(1));
				if (m.group(2) != null) el.setAttribute(m.group(2), m.group(3));
				next = nd.appendChild(el);
			}
			nd = next;
		}
		return (Element) nd;
	}
}
