package calnotia;

import java.util.Arrays;
import java.util.List;

/**
 * A group: group[@name='g1'] with its type, failover attribute, type@name resource entries and
 * server policy.
 */
public class CalnotiaCfgGrp extends CalnotiaCfg {
	private CalnotiaCfgClus cfgClus;

	public CalnotiaCfgGrp(CalnotiaCfgClus clus, String groupName) {
		cfgClus = clus;
		String path = CalnotiaXML.makeAttribPath("group", "name", groupName == null ? "" : groupName);
		init(clus, path, KIND_GROUP);
	}

	/** A group rename also renames the group in every exclusion rule. */
	@Override
	public int setName(String value, boolean send) {
		String old = CalnotiaXML.getAttribValue(getCurrentNode(), "name");
		int ret = super.setName(value, send);
		if (ret == 0 && old != null) CalnotiaCfgXclRule.renameGrpName(cfgClus, old, value);
		return ret;
	}

	/** True when the group starts on server group svg. */
	public boolean isStartupServerGroup(String svg) {
		return CalnotiaXML.getNode(getCurrentNode(), CalnotiaXML.makeAttribPath("servergroup", "name", svg)) != null;
	}

	public boolean hasStartupServerGroup(String svg) {
		return isStartupServerGroup(svg);
	}

	/** The server groups the group starts on, by their order. */
	public String[] getStartupServerGroupNamesByOrder() {
		return namesByOrder("servergroup");
	}

	/**
	 * Null when servers may make up server group svg for this group: none of them is in another
	 * server group the group starts on. Else the server and that server group, for message 4004.
	 */
	public String canCreateSvg(String[] servers, String svg) {
		for (String other : getStartupServerGroupNamesByOrder()) {
			if (other.equals(svg)) continue;
			List<String> taken = Arrays.asList(new CalnotiaCfgSvg(cfgClus, other).getServerNames());
			for (String s : servers) {
				if (taken.contains(s)) return s + " (" + other + ", " + CalnotiaXML.getAttribValue(getCurrentNode(), "name") + ")";
			}
		}
		return null;
	}

	/** The management group is the group of type cluster; null when there is none. */
	public static String getManagementGroupName(CalnotiaHead head) {
		org.w3c.dom.Node nd = CalnotiaXML.getNode(head.getCfgCluster().getConfigRoot(), "group[type='cluster']");
		return nd == null ? null : CalnotiaXML.getAttribValue(nd, "name");
	}
}
