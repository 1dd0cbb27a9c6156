package calnotia;

/**
 * A group: group[@name='g1'] with its type, failover attribute, type@name resource entries and
 * server policy.
 */
public class CalnotiaCfgGrp extends CalnotiaCfg {
	private CalnotiaCfgClus cfgClus;

	public CalnotiaCfgGrp(CalnotiaCfgClus clus, String groupName) {
		cfgClus = clus;
		String path = CalnotiaXML.makeAttribPath("group", "name", groupName == null ? "" : groupName);
		setCalnotiaHead(clus.getCalnotiaHead());
		setConfigRoot(clus.getConfigRoot());
		setCalnotiaCfgBase(clus.getCalnotiaCfgBase());
		setCurrentNode(CalnotiaXML.getNode(clus.getConfigRoot(), path));
		setCurrentPath(path);
		setSubClassID(KIND_GROUP);
		addCalnotiaCfgListener(clus.getCfgListener());
	}

	/** A group rename also renames the group in every exclusion rule. */
	@Override
	public int setName(String value, boolean send) {
		String old = CalnotiaXML.getAttribValue(getCurrentNode(), "name");
		int ret = super.setName(value, send);
		if (ret == 0 && old != null) CalnotiaCfgXclRule.renameGrpName(cfgClus, old, value);
		return ret;
	}

	/** The management group is the group of type cluster; null when there is none. */
	public static String getManagementGroupName(CalnotiaHead head) {
		org.w3c.dom.Node nd = CalnotiaXML.getNode(head.getCfgCluster().getConfigRoot(), "group[type='cluster']");
		return nd == null ? null : CalnotiaXML.getAttribValue(nd, "name");
	}
}
